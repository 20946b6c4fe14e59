/*
 * Holds a string key plus two separate integer code sets, home actions 0 to 3 and app statuses -1
 * to 3; the sets overlap in value, so a code means nothing without knowing its set.
 */
package com.welvolix.mylibrary.global;

public class ConstantValues {
	// 从首页发出的action
	public static final String KEY_HOME_ACTION = "key_home_action";
	// --返回主界面
	public static final int ACTION_BACK_TO_HOME = 0;
	// --重启应用
	public static final int ACTION_RESTART_APP = 1;
	// --重新登录
	public static final int ACTION_LOGOUT = 2;
	// --被踢下线
	public static final int ACTION_KICK_OUT = 3;

	// app当前状态应用
	// --未登录
	public static final int STATUS_LOGOUT = 0;
	// --离线
	public static final int STATUS_OFFLINE = 1;
	// --在线
	public static final int STATUS_ONLINE = 2;
	// --被踢下线
	public static final int STATUS_KICK_OUT = 3;
	// -- 强制杀死--最高优先级
	public static final int STATUS_FORCE_KILLED = -1;
}
