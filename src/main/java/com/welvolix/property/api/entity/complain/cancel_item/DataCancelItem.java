/*
 * Wraps a response whose UserDeleteList key, with that exact capitalisation, holds one
 * ComCancelIndexEntity.
 */
package com.welvolix.property.api.entity.complain.cancel_item;

import com.google.gson.annotations.SerializedName;
import com.welvolix.property.api.entity.base.IBeanAbs;

public class DataCancelItem extends IBeanAbs {
	@SerializedName("UserDeleteList")
	private ComCancelIndexEntity UserDeleteList;

	public ComCancelIndexEntity getUserDeleteList() {
		return UserDeleteList;
	}

	public void setUserDeleteList(ComCancelIndexEntity UserDeleteList) {
		this.UserDeleteList = UserDeleteList;
	}
}
