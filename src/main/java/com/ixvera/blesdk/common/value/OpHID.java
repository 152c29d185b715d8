/*
 * Open and close commands, plus a deprecated open variant with auto-lock.
 */
package com.ixvera.blesdk.common.value;

public enum  OpHID {
    Close, Open,
    /**
     * @deprecated 不携带timeout的打开函数无法发挥设计。改用open，然后再次发送getState来修改置timeout来实现锁车
     */
    @Deprecated
    OpenWithAutolock
}
