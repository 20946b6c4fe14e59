/*
 * Mirrors the Android Activity callbacks for lifecycle, state saving, back press and activity
 * result as plain interface methods, so a non-Activity object can implement them.
 */
package com.welvolix.property.uiblock.iface;

import android.content.Intent;
import android.os.Bundle;

public interface Lifecycle {
    void onRestoreInstanceState(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onRestart();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onBackPressed();

    void onActivityResult(int requestCode, int resultCode, Intent data);

}
