/*
 * Implemented by outside callers and queried for the current user token as a String.
 */
package com.lorrilin.map.common.listener;

/**
 * 供外界调用,返回userToken
 */
public interface UserInfoListener {

    String getUserToken();
}
