/*
 * Holds the integer event codes as interface constants, which are implicitly public static final,
 * so any class can read them or implement the interface to use them unqualified. The values run
 * from 1 to 24 with no repeats, so every code can be told apart in one switch.
 */
package com.welvolix.property.eventcode;

/**
 * 上下文菜单事件返回码
 * 
 */
public interface EventCode {
	// 选择收件人控制器
	int select_receive_person = 1;
	int select_receive_group = 2;
	int select_finish = 3;
	// 抄送
	int copy_receive_person = 4;
	int copy_receive_group = 5;
	
	// 分组选择
	int select_inner_group = 6;
	
	// 报修模块
	int select_repair_group = 7;
	int select_repair_group_refresh = 8;

	// 请求更新数据
	// 报修主页及抢单四个列表的刷新
	int complainHomeList_refreshPendList = 9;
	int complainHomeList_refreshHandList =10;
	int complainHomeList_refreshFinishList =11;
	int complainHomeList_refreshCancelList = 12;
	
	//word_index弹出框
	int write_address = 13;
	
	// 报修主页原来需要刷新的地方
	int exit_code = 14;
	int repairHomeList_refreshPendList = 15;
	int repairHomeList_refreshHandList = 16;
	int repairHomeList_refreshExchangeList = 17;
	int repairHomeList_refreshFinishList = 18;
	int repairHomeList_refreshCancelList = 19;
	
	//通用订单更新
	int refresh_head = 20; //刷新左侧栏
	int refresh_draft = 21; //刷新草稿箱
	int select_area_refresh = 22;//以图文方式通知报修主界面
	int refresh_mail = 23; //刷新公告站内信
	int refresh_public = 24;	//刷新公用站内信
}
