/*
 * Lists string tags named for items such as address, owner, order number and various times. All
 * fifteen values are distinct, so each one can serve as a unique lookup key.
 */
package com.welvolix.property.global;

public class TagBlock {
	
	public static final String TAG_ADDRESS = "AddressUB"; //小区楼栋单元
	public static final String TAG_OWNER = "OwnerUB"; //业主信息
	public static final String TAG_ORDERNUM = "OrderNumUB"; //投诉编号
	public static final String TAG_CREATETIME = "CreateTimeUB"; //提交时间
	public static final String TAG_BUTTONS = "ButtonsUB"; //四个按钮
	public static final String TAG_FOLLOW = "FollowUB"; //跟踪时间
	public static final String TAG_ACCEPTTIME = "AcceptTimeUB"; //受理时间
	public static final String TAG_EVALUATE = "EvaluateUB"; //点评时间
	public static final String TAG_FORWARDTIME = "ForwardTimeUB"; //转发时间
	public static final String TAG_FINISHTIME = "FinishTimeUB"; //完成时间
	public static final String TAG_HANDLETIME = "HandleTimeUB"; //处理时间
	public static final String TAG_TOTALTIME = "TotalTimeUB"; //总用时
	public static final String TAG_HANDLECONTENT = "HandleContentUB"; //处理内容
	/**
	 * Unlike the others, this value starts in lowercase ("situationStaffUB"), so a case-sensitive
	 * match must use it exactly as written.
	 */
	public static final String TAG_FINISH_SITUATION_STAFF = "situationStaffUB"; //点评情况
	
	/**
	 * The prefix here is TRG rather than TAG, and the value has no "UB" suffix.
	 */
	public static final String TRG_COM_RESPONSE = "complainResponse"; //业主点评

}
