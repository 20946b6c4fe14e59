/*
 * Binds RepairPersonSelectActivity's views from a layout source: inject looks up each required
 * view by id, stores five of them in the activity's fields, and routes clicks on llSearch, llGroup
 * and tvSure to the activity's single onClick, which switches on the view id. reset clears only
 * the stored fields. llGroup and tvSure are never held in a field, so reset leaves nothing behind
 * for them to clear.
 */
package com.welvolix.property.ui.activity.repair;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvolix.property.R;
import com.welvolix.property.widget.SideBar;

public class RepairPersonSelectActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final RepairPersonSelectActivity target, Object source)
  {
    // The description string is what ButterKnife puts in its error when the id is missing. A
    // layout lacking any of these ids therefore fails during injection rather than later, when the
    // field is first used.
    View localView = finder.findRequiredView(source, R.id.llSearch, "field 'llSearch' and method 'onClick'");
    target.llSearch = ((LinearLayout)localView);
    localView.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        target.onClick(view);
      }
    });
    target.rvContactor = ((RecyclerView)finder.findRequiredView(source, R.id.rvContactor, "field 'rvContactor'"));
    target.sbContact = ((SideBar)finder.findRequiredView(source, R.id.sbContact, "field 'sbContact'"));
    target.tvContactDialog = ((TextView)finder.findRequiredView(source, R.id.tvContactDialog, "field 'tvContactDialog'"));
    target.rvHead = ((RecyclerView)finder.findRequiredView(source, R.id.rvHead, "field 'rvHead'"));
    ((View) finder.findRequiredView(source, R.id.llGroup, "method 'onClick'")).setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        target.onClick(view);
      }
    });
    ((View) finder.findRequiredView(source, R.id.tvSure, "method 'onClick'")).setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        target.onClick(view);
      }
    });
  }
  
  public static void reset(RepairPersonSelectActivity target)
  {
    target.llSearch = null;
    target.rvContactor = null;
    target.sbContact = null;
    target.tvContactDialog = null;
    target.rvHead = null;
  }
}
