package com.xkproperty.dialoglibrary.listdialog.listener;

import android.view.View;
import android.widget.AdapterView;

/**
 * A row of a list dialog was clicked.
 */
public interface OnOperItemClickL {
    /**
     * The parameters are those of AdapterView.OnItemClickListener. position is the row's index in
     * the list's adapter.
     */
    void onOperItemClick(AdapterView<?> parent, View view, int position, long id);
}
