/*
 * Message carrying a status code, one of the int constants here, and an optional int extra that
 * defaults to 0.
 */
package com.lorrilin.data.bean;

public class ProjectionMessage {

    public static final int START_NAVI = 0;
    public static final int STOP_NAVI = 1;
    public static final int DEBUG_MODE = 2;
    public static final int ZOOM_LEVEL = 3;
    public static final int CHANGE_SHOW_TYPE = 4;
    public static final int CONNECT = 10;
    public static final int DISCONNECT = 11;


    private int extra;
    public int status;

    public ProjectionMessage(int status, int extra) {
        this.status = status;
        this.extra = extra;
    }

    /**
     * Shorthand for messages with no extra; for example, new ProjectionMessage(STOP_NAVI) has
     * extra 0.
     */
    public ProjectionMessage(int status) {
        this(status, 0);
    }

    public int getExtra() {
        return extra;
    }

    public int getStatus() {
        return status;
    }
}
