package com.pelvivo.enummanager;

/**
 * Only two values; anything that is not positioned is NO_POSITION.
 */
public enum GPSPositionState {
    NO_POSITION,//gps no signal
    POSITIONED,
}
