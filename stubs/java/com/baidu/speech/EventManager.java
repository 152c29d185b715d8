/*
 * Stand-in for the Baidu speech SDK (com.baidu.speech), a vendor jar that no registry serves.
 * Commands are sent by name with JSON parameters; events come back through registered listeners.
 */
package com.baidu.speech;

public interface EventManager {
    void registerListener(EventListener listener);

    void unregisterListener(EventListener listener);

    void send(String name, String params, byte[] data, int offset, int length);
}
