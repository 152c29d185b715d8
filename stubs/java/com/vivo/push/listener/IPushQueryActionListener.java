/*
 * Stand-in for vivo push's IPushQueryActionListener (not served): the answer of getRegId.
 */
package com.vivo.push.listener;

public interface IPushQueryActionListener {
    void onSuccess(String regId);

    void onFail(Integer errorCode);
}
