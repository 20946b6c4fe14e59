/*
 * Holds one app-wide status integer in a lazily created singleton.
 */
package com.welvolix.mylibrary.global;

public class AppStatusTracker {
	
	/**
	 * Starts at -1, the same value as ConstantValues.STATUS_FORCE_KILLED.
	 */
	private int mAppStatus = -1;
	
	private static AppStatusTracker mTracker;
	
	private AppStatusTracker() {
	}
	
	public static AppStatusTracker getInstance() {
		if (mTracker == null) {
			if (mTracker == null) {
				mTracker = new AppStatusTracker();
			}
		}
		return mTracker;
	}
	
	public void setAppStatus(int status) {
		mAppStatus = status;
	}
	
	public int getAppStatus() {
		return mAppStatus;
	}
}
