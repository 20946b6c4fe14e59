/*
 * Gathers the string keys used when passing data, the module names, and the storage paths for
 * images.
 */
package com.welvolix.property.global;

/**
 * 数据传递时字段配置
 * 
 * 
 */
public final class StrConfig {

	public static final String park = "park"; // 停车管理

	public static final String repair = "repair"; // 报修管理
	public static final String fangke = "fangke"; // 访客管理
	public static final String saoma = "saoma"; // 扫码管理
	public static final String shoufei = "shoufei"; // 手机收费

	public final static String complain = "complain"; // 投诉
	public final static String letter = "letter";// 居民信函
	public final static String notice = "notice"; // 公告

	/**
	 * The field is named sid, but the key it holds is "appKey".
	 */
	public final static String sid = "appKey"; // 会话id

	public static final String page = "page"; // 页码
	public static final String msgs = "msgs"; // 返回信息
	public static final String status = "status"; // 返回状态

//---------------------------------------------------------------------------------------------

	/**
	 * 返回的数据实体
	 */
	public static final String datas = "datas";

	public final static String savePathName = "xkproperty"; // 存储路径名

	/**
	 * Prefixing a slash gives "/xkproperty". The image folders below then resolve to
	 * "/xkproperty/ImgCahe" and "/xkproperty/ImgOpen", so changing savePathName moves all three
	 * paths.
	 */
	public static final String savePath = "/" + savePathName;// 存储路径

	public final static String imgCahePath = savePath + "/ImgCahe";// 缓存图片存放

	public final static String imgOpenPath = savePath + "/ImgOpen";// 浏览大图打开的图片

}
