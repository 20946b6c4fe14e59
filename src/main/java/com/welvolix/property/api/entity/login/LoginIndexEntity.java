package com.welvolix.property.api.entity.login;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The "Login" object of /Api/User/Login: the session key and the staff's company and modules.
 */
public class LoginIndexEntity {

    @JSONField(name = "appKey")
    private String appKey;
    @JSONField(name = "companyId")
    private String companyId;
    @JSONField(name = "hasComplain")
    private String hasComplain;
    @JSONField(name = "hasRepair")
    private String hasRepair;

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getHasComplain() {
        return hasComplain;
    }

    public void setHasComplain(String hasComplain) {
        this.hasComplain = hasComplain;
    }

    public String getHasRepair() {
        return hasRepair;
    }

    public void setHasRepair(String hasRepair) {
        this.hasRepair = hasRepair;
    }
}
