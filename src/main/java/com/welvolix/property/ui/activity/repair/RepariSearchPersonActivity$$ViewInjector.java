/*
 * Binds RepariSearchPersonActivity's views to its fields. inject looks up each id in source
 * through the finder, casts the view to the field's type and stores it on target. It also wires
 * three of the views to forward clicks to target.onClick, which tells them apart by id. reset sets
 * the five view fields back to null and leaves the click listeners on their views.
 */
package com.welvolix.property.ui.activity.repair;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvolix.property.R;
import com.welvolix.property.widget.ClearEditText;
import com.welvolix.property.widget.SuperSwipeRefreshLayout;

public class RepariSearchPersonActivity$$ViewInjector {
    public static void inject(final ButterKnife.Finder finder,final RepariSearchPersonActivity target, Object source) {
        target.searchTextEt = (ClearEditText) finder.findRequiredView(source, R.id.search_text_et, "field 'searchTextEt'");
        target.historyLv = (RecyclerView) finder.findRequiredView(source, R.id.history_lv, "field 'historyLv'");
        target.slRefresh = (SuperSwipeRefreshLayout) finder.findRequiredView(source, R.id.slRefresh, "field 'slRefresh'");
        // tvSure is looked up once and serves both as a field and as a click source, so its
        // description string names both.
        View sureView = (View) finder.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'onClick'");
        target.tvSure = (TextView) sureView;
        sureView.setOnClickListener(new View.OnClickListener() {
            public void onClick(android.view.View view) {
                target.onClick(view);
            }
        });
        target.rvHead = (RecyclerView) finder.findRequiredView(source, R.id.rvHead, "field 'rvHead'");
        ((View)finder.findRequiredView(source,R.id.llCancle,"method 'onClick'")).setOnClickListener(new View.OnClickListener() {
            public void onClick(android.view.View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.search_button, "method 'onClick'")).setOnClickListener(new View.OnClickListener() {
            public void onClick(android.view.View view) {
                target.onClick(view);
            }
        });
    }

    public static void reset(RepariSearchPersonActivity target) {
        target.searchTextEt = null;
        target.historyLv = null;
        target.slRefresh = null;
        target.tvSure = null;
        target.rvHead = null;
    }
}
