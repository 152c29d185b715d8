/*
 * Event carrying a single int status that is set once in the constructor.
 */
package com.lorrilin.map.common.event;

public class BroadcastEvent {

    int status;

    public BroadcastEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
