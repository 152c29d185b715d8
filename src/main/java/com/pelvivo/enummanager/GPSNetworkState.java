/*
 * Immutable pair of a state code, meant to be one of the five int constants 0 to 4, and an app id.
 * The constructor does not check the code.
 */
package com.pelvivo.enummanager;

public class GPSNetworkState {
    public static final int NOT_READY = 0;
    /**
     * 01 is an octal literal whose value is 1.
     */
    public static final int NOT_ENABLE = 01;
    public static final int CONNECTING = 2;
    public static final int CONNECTED = 3;
    public static final int WAIT_RECONNECT = 4;

    public final int state;
    public final int appId;

    public GPSNetworkState(int state, int appId) {
        this.state = state;
        this.appId = appId;
    }
}
