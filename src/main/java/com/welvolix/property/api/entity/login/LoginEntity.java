/*
 * Holds a login response, where the fastjson annotation binds the JSON key "Login" to one nested
 * LoginIndexEntity.
 */
package com.welvolix.property.api.entity.login;

import com.alibaba.fastjson.annotation.JSONField;
import com.welvolix.property.api.entity.base.IBeanAbs;

/**
 * 登录的Entity
 */
public class LoginEntity extends IBeanAbs {
    @JSONField(name = "Login")
    private LoginIndexEntity Login;

    public LoginIndexEntity getLogin() {
        return Login;
    }

    public void setLogin(LoginIndexEntity Login) {
        this.Login = Login;
    }
}
