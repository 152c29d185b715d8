/*
 * Stand-in for the Baidu speech SDK (com.baidu.speech), a vendor jar that no registry serves.
 * Receives the engine's events by name with JSON parameters.
 */
package com.baidu.speech;

public interface EventListener {
    void onEvent(String name, String params, byte[] data, int offset, int length);
}
