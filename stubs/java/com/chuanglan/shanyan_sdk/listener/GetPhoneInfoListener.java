/*
 * Stand-in for Shanyan's GetPhoneInfoListener (com.chuanglan:shanyan, not served): the answer of
 * the phone-number pre-fetch.
 */
package com.chuanglan.shanyan_sdk.listener;

public interface GetPhoneInfoListener {
    void getPhoneInfoStatus(int code, String result);
}
