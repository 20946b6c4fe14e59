/*
 * Binds ConnectGroupActivity's views: inject finds llSearch and rvGroup in the source by id,
 * stores them in the activity's fields, and routes clicks on llSearch to the activity's
 * no-argument onClick. reset sets both fields back to null.
 */
package com.welvolix.property.ui.activity.home_connector;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.welvolix.property.R;

public class ConnectGroupActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.welvolix.property.ui.activity.home_connector.ConnectGroupActivity target, Object source) {
        View view;
        // The description string tells ButterKnife what needs this view, and it appears in the
        // error raised when the id is not found.
        view = finder.findRequiredView(source, R.id.llSearch, "field 'llSearch' and method 'onClick'");
        target.llSearch = (LinearLayout) view;
        view.setOnClickListener(
          new View.OnClickListener() {
            @Override public void onClick(
              android.view.View p0
            ) {
              target.onClick(
              );
            }
          }
        );
        target.rvGroup = (RecyclerView) finder.findRequiredView(source, R.id.rvGroup, "field 'rvGroup'");
    }

    public static void reset(ConnectGroupActivity target) {
        target.llSearch = null;
        target.rvGroup = null;
    }
}
