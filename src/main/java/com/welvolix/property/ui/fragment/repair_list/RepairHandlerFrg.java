/*
 * Subclasses the shared paged-list fragment base and answers false to the event-bus binding
 * question; its data, item-layout and item-binding hooks are overrides that do no work.
 */
package com.welvolix.property.ui.fragment.repair_list;

import com.welvolix.mylibrary.adapter_helper.recyclerview.BaseAdapterHelper;
import com.welvolix.mylibrary.eventbus.EventCenter;
import com.welvolix.property.base.BasePageListFragment;

public class RepairHandlerFrg extends BasePageListFragment {

	@Override
	protected boolean isBindEventBusHere() {
		// False asks the base class not to register this fragment with the event bus.
		return false;
	}

	@Override
	protected void onEventComming(EventCenter eventCenter) {

	}

	@Override
	public void initData() {

	}

	@Override
	public int getItemLayoutId() {
		return 0;
	}

	@Override
	public void setItemData(BaseAdapterHelper helper, Object obj) {
	}
}
