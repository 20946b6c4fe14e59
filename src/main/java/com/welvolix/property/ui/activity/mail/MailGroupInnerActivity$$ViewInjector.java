/*
 * Binds the activity's view fields and click handlers to the views of an already inflated layout,
 * and unbinds them again. inject looks up each view by id, casts it to the field's type and stores
 * it, then routes clicks on llSearch, tvSure and llAllGroup to the one shared target.onClick.
 * reset clears only the stored fields.
 */
package com.welvolix.property.ui.activity.mail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvolix.property.R;
import com.welvolix.property.widget.SideBar;
import com.welvolix.property.widget.SuperSwipeRefreshLayout;

public class MailGroupInnerActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final MailGroupInnerActivity target, Object source)
    {
        View view;
        
        // The description string names the field or method that needs this id, so the finder can
        // report it if the view is absent from the layout.
        view = finder.findRequiredView(source, R.id.llSearch, "field 'llSearch' and method 'onClick'");
        target.llSearch = (LinearLayout) view;
        // Each listener just forwards the clicked view, so target.onClick tells the three buttons
        // apart by view id.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(
                android.view.View p0)
            {
                target.onClick(p0);
            }
        });
        
        view = finder.findRequiredView(source, R.id.rvContactor, "field 'rvContactor'");
        target.rvContactor = (RecyclerView) view;
        
        view = finder.findRequiredView(source, R.id.sbContact, "field 'sbContact'");
        target.sbContact = (SideBar) view;
        
        view = finder.findRequiredView(source, R.id.tvContactDialog, "field 'tvContactDialog'");
        target.tvContactDialog = (TextView) view;
        
        view = finder.findRequiredView(source, R.id.rvHead, "field 'rvHead'");
        target.rvHead = (RecyclerView) view;
        
        view = finder.findRequiredView(source, R.id.slRefresh, "field 'slRefresh'");
        target.slRefresh = (SuperSwipeRefreshLayout) view;
        
        view = finder.findRequiredView(source, R.id.llGroup, "field 'llGroup'");
        target.llGroup = (LinearLayout) view;
        
        view = finder.findRequiredView(source, R.id.tvGroup, "field 'tvGroup'");
        target.tvGroup = (TextView) view;
        
        view = finder.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'onClick'");
        target.tvSure = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(
                android.view.View p0)
            {
                target.onClick(p0);
            }
        });
        
        // llAllGroup has a click handler but no field, so it is looked up only to attach the
        // listener and gets no assignment here or in reset.
        view = finder.findRequiredView(source, R.id.llAllGroup, "method 'onClick'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(
                android.view.View p0)
            {
                target.onClick(p0);
            }
        });
    }
    
    /**
     * Sets the nine injected fields to null; the click listeners set on the views in inject are
     * not removed here.
     */
    public static void reset(MailGroupInnerActivity target)
    {
        target.llSearch = null;
        target.rvContactor = null;
        target.sbContact = null;
        target.tvContactDialog = null;
        target.rvHead = null;
        target.slRefresh = null;
        target.llGroup = null;
        target.tvGroup = null;
        target.tvSure = null;
    }
}
