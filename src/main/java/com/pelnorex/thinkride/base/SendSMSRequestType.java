/*
 * Lists the allowed string values for an SMS request type, one each for login, register, cancel,
 * change user, forgotten password and phone update.
 */
package com.pelnorex.thinkride.base;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SOURCE retention means the annotation is gone after compiling; only lint checks that annotated
 * strings are one of these six.
 */
@Retention(RetentionPolicy.SOURCE)
@StringDef(value = {SendSMSRequestType.LOGIN, SendSMSRequestType.REG, SendSMSRequestType.LOGOUT,
        SendSMSRequestType.CHANGE, SendSMSRequestType.PWD_FORGET, SendSMSRequestType.UPDATE
})
public @interface SendSMSRequestType {
    /**
     * 登录
     */
    String LOGIN = "login";
    /**
     * 注册
     */
    String REG = "register";
    /**
     * 注销
     */
    String LOGOUT = "cancel";
    /**
     * 切换用户
     */
    String CHANGE = "change";
    /**
     * 忘记密码
     */
    String PWD_FORGET = "forget";
    /**
     * 更新手机
     */
    String UPDATE = "update";
}
