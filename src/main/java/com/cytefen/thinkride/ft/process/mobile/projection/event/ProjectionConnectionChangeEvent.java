package com.cytefen.thinkride.ft.process.mobile.projection.event;

/**
 * The projection link changed: status 1 connected, 2 disconnected.
 */
public class ProjectionConnectionChangeEvent {

    private final int status;

    public ProjectionConnectionChangeEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
