package com.welvolix.property.base;

import android.content.Intent;
import android.os.Bundle;

import com.welvolix.property.uiblock.UiBlockManager;
import com.welvolix.property.uiblock.iface.UiBlockActivity;

/**
 * Activity made of UI blocks: holds their UiBlockManager and passes its lifecycle calls on to it.
 */
public abstract class BaseBlockUiActivity extends BaseActivity implements UiBlockActivity {

    private UiBlockManager mUiBlockManager;

    @Override
    public UiBlockManager getUiBlockManager() {
        if (mUiBlockManager == null) {
            mUiBlockManager = new UiBlockManager(this);
        }
        return mUiBlockManager;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        getUiBlockManager().onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getUiBlockManager().onSaveInstanceState(outState);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        getUiBlockManager().onRestart();
    }

    @Override
    public void onStart() {
        super.onStart();
        getUiBlockManager().onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        getUiBlockManager().onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        getUiBlockManager().onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        getUiBlockManager().onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getUiBlockManager().onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        getUiBlockManager().onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getUiBlockManager().onActivityResult(requestCode, resultCode, data);
    }
}
