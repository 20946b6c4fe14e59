/*
 * Binds the five view fields of MailSearchInnerPersonActivity from its layout and routes clicks on
 * tvSure, llCancle and search_button to the activity's single onClick(View), which tells them
 * apart by view id; reset later clears those fields.
 */
package com.welvolix.property.ui.activity.mail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvolix.property.R;
import com.welvolix.property.widget.ClearEditText;
import com.welvolix.property.widget.SuperSwipeRefreshLayout;

public class MailSearchInnerPersonActivity$$ViewInjector {
	/**
	 * Each findRequiredView call fails at once if the id is missing from source, and the quoted
	 * description names the field or method so the error points to the binding at fault.
	 */
	public static void inject(ButterKnife.Finder finder, final MailSearchInnerPersonActivity target,
			Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.search_text_et, "field 'searchTextEt'");
		target.searchTextEt = (ClearEditText) view;

		view = finder.findRequiredView(source, R.id.history_lv, "field 'historyLv'");
		target.historyLv = (RecyclerView) view;

		view = finder.findRequiredView(source, R.id.slRefresh, "field 'slRefresh'");
		target.slRefresh = (SuperSwipeRefreshLayout) view;

		view = finder.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'onClick'");
		target.tvSure = (TextView) view;
		view.setOnClickListener(
			new android.view.View.OnClickListener() { 
				public void onClick(android.view.View view) { 
					target.onClick(view); 
				}
			});

		target.rvHead = (RecyclerView) finder.findRequiredView(source, R.id.rvHead, "field 'rvHead'");

		view = finder.findRequiredView(source, R.id.llCancle, "method 'onClick'");
		view.setOnClickListener(
			new android.view.View.OnClickListener() { 
				public void onClick(android.view.View view) { 
					target.onClick(view); 
				}
			});
		view = finder.findRequiredView(source, R.id.search_button, "method 'onClick'");
		view.setOnClickListener(
			new android.view.View.OnClickListener() { 
				public void onClick(android.view.View view) { 
					target.onClick(view); 
				}
			});
	}
	/**
	 * Only the five field references are cleared; the click listeners set in inject stay on their
	 * views.
	 */
	public static void reset(MailSearchInnerPersonActivity target) {
		target.searchTextEt = null;

		target.historyLv = null;

		target.slRefresh = null;

		target.tvSure = null;

		target.rvHead = null;

	}
}
