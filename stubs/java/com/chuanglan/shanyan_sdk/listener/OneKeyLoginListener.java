/*
 * Stand-in for Shanyan's OneKeyLoginListener (com.chuanglan:shanyan, not served): the answer of the
 * one-key sign-in.
 */
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getLoginTokenStatus(int code, String result);
}
