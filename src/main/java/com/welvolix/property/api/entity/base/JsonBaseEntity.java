/*
 * Reads the status, msgs and datas fields of a response object through org.json. The string
 * constructor parses the text; on bad JSON it prints the error and leaves jsonObject null, so the
 * getters fall back to -1 and "". Every lookup catches JSONException, so a missing key yields ""
 * for text and 0 for the status.
 */
package com.welvolix.property.api.entity.base;

import com.welvolix.property.utils.Tools;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json 解析辅助类，使用JSONObject 获取请求的状态、msg和数据信息，已经实现过滤 keyword null 字符串的处理
 */
public class JsonBaseEntity extends IBeanAbs {

    private String datas     = "datas";
    private String msgs      = "msgs";
    private String status    = "status";

    JSONObject     jsonObject = null;

    public JsonBaseEntity(String result) {
        try {
            jsonObject = new JSONObject(result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public JsonBaseEntity(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    /**
     * 请求的状态码status
     *
     * @return
     */
    public int getStatus() {
        // Example: {"status":1} gives 1, {} gives 0 through the caught exception, and unparseable
        // text gives -1.
        return isNull(jsonObject) ? -1 : getJNum(jsonObject, status);
    }

    /**
     * 请求的信息msgs
     *
     * @return
     */
    public String getMsg() {
        return isNull(jsonObject) ? "" : getJStr(jsonObject, msgs);
    }

    /**
     * 请求的数据datas
     *
     * @return
     */
    public String getDatas() {
        return isNull(jsonObject) ? "" : getJStr(jsonObject, datas);
    }

    /**
     * 获取JSONObject中keyword对应的字符串value
     *
     * @param json
     * @param keyword
     * @return
     */
    private String getJStr(JSONObject json, String keyword) {
        String result = "";
        try {
            result = json.getString(keyword);
            // A value that is empty or the text "null" is turned into "".
            if (isNull(result)) {
                result = "";
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取JSONObject中keyword对应的数字value
     *
     * @param json
     * @param keyword
     * @return
     */
    private Integer getJNum(JSONObject json, String keyword) {
        Integer result = 0;
        try {
            result = json.getInt(keyword);
            if (isNull(result)) {
                result = Tools.toNumber(Tools.getJStr(json, keyword));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    private int toNumber(String str) {
        int num = 0;
        if (!isNull(str)) {
            try {
                num = Integer.parseInt(str);
            } catch (Exception e) {

            }
        }
        return num;
    }

    public boolean isNull(Object object) {
        // object.equals(null) catches org.json's JSONObject.NULL, which reports itself equal to
        // null; the string checks catch "null" and "" text.
        return object == null || object.equals(null) || "null".equals(object) || "".equals(object);
    }
}
