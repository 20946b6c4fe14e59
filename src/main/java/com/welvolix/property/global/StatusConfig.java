/*
 * Defines the int status codes: success is 100, and the codes 1, 3, 4, 98 and 99 are all distinct.
 */
package com.welvolix.property.global;

public class StatusConfig {

	public static final int success = 100; // 数据完整
	public static final int expired = 1; // 超时
	public static final int no_records = 3; // 无记录
	public static final int no_more = 4; // 没有更多的数据
	public static final int error = 99;// 错误
	public static final int appkey_empty = 98;// appkey
}
