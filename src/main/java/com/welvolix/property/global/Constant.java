/*
 * Collects shared constants of two kinds: string keys under which values are stored and read back,
 * and the small int or string codes placed under some of those keys. Most are static final strings
 * or primitives, so they are inlined at compile time, and changing a value means rebuilding every
 * class that uses it.
 */
package com.welvolix.property.global;

public class Constant {
	public final static String responseType = "responseType";
	public final static int allResponse = 2;
	public final static int singleResponse = 1;
	
	// 报修详情
	public final static String repairGroupSectionId = "repairGroupSectionId";
	public final static String repairGroupSectionName = "repairGroupSectionName";
	/**
	 * not_has_repair and repair_appoint are both "0", so comparing a value with the string alone
	 * cannot tell these two apart.
	 */
	public final static String not_has_repair = "0";
	public final static String repair_exchange = "1";
	public final static String repair_appoint = "0";
	public final static String repair_appoint_type = "repair_appoint_type";
	/**
	 * The stored key is "finish_time", not the field name. The same holds for repair_point_person,
	 * select_person_type and head_img, so code that uses the raw string must match these values.
	 */
	public final static String repair_finish_time = "finish_time";

	public final static String repair_point_person = "repair_point";
	public final static String showResponse = "showResponse";
	public final static String select_person_type = "selecttype";
	public final static String noticePush = "noticePush";
	public final static String repairPush = "repairPush";
	public final static String complainPush = "complainPush";
	public final static String letterPush = "letterPush";

	public final static String wuyeNoticeId = "wuyeNoticeId"; //公告Id
	public final static String goGroupInnerData = "goGroupInnerData";
	public final static String repairId = "repairId";
	public final static String repairOrdersId = "repairOrdersId";
	public final static String staffId = "staffId"; // 员工Id
	public final static String head_img ="headImg";
	public final static String isImage = "1"; // 已点评是否回复了内容
	public final static String letterReceiveId = "letterReceiveId";
	public final static String letterSendId = "letterSendId";
	
	public final static String complainId = "complainId";
	public final static String not_has_complain = "0";
	/**
	 * complain_appoint is "2", while repair_appoint is "0".
	 */
	public final static String complain_appoint = "2";
	
	// 确定发布界面简短描述
	public static String repair_simple_des = "repair_simple_des";
	public static String complain_simple_des = "complain_simple_des";


	// 密码长度
	public static final int PWD_LENGTH = 6;

	/**
	 * select_person and copy_person are 0 and 1, two distinct modes.
	 */
	public final static int select_person = 0;
	public final static int copy_person = 1;
	
	
	
	/**
	 * The four tab indices run from 0 to 3 without gaps, so they can be used directly as positions
	 * among four tabs.
	 */
	public static final int TAB_MAIN = 0;//首页
	public static final int TAB_NEWS = 1;//新闻
	
	public static final int TAB_CONTACT = 2;//通讯录
	public static final int TAB_ME = 3;//我的
	
	
	//选择图片
		public final static int max_pic_size = 9;//最大选择图片个数
	
}
