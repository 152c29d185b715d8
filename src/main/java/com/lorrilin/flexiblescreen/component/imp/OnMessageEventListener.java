/*
 * Listener for module events; only onMessageEvent is required, and the other callbacks default to
 * doing nothing.
 */
package com.lorrilin.flexiblescreen.component.imp;

public interface OnMessageEventListener {

    void onMessageEvent(String cmd, Object tag);

    default void onBleConnect(String mac, int connect, int error){}

    default void onOrderBuy() {}

    default void onSpeechVoice(String format, String speech) {}
}
