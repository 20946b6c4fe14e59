/*
 * One attachment of a repair detail, read from the repairpic array: an isImage marker plus name
 * and URL strings.
 */
package com.welvolix.property.api.entity.repair.penddetail;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 详情中的图片
 * */
public class RepairDetailPicEntity {

	/**
	 * 是否是图片  非1不是图片 1 是图片
	 * */
	@JSONField(name = "isImage")
	private String isImage;

	/**
	 * 图片信息
	 * */
	@JSONField(name = "letterFujianName")
	private String letterFujianName;

	/**
	 *图片地址
	 * */
	@JSONField(name = "letterSendUrl")
	private String letterSendUrl;

	public String getLetterFujianName() {
		return letterFujianName;
	}

	public void setLetterFujianName(String letterFujianName) {
		this.letterFujianName = letterFujianName;
	}

	public String getLetterSendUrl() {
		return letterSendUrl;
	}

	public void setLetterSendUrl(String letterSendUrl) {
		this.letterSendUrl = letterSendUrl;
	}

	/**
	 * The marker is a string, so test it with "1".equals(getIsImage()), which returns false for
	 * null instead of throwing.
	 */
	public String getIsImage() {
		return isImage;
	}

	public void setIsImage(String isImage) {
		this.isImage = isImage;
	}
}
