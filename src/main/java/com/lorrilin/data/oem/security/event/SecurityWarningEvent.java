package com.lorrilin.data.oem.security.event;

/**
 * Tells the warning list which item, by position, was changed on the map screen.
 */
public class SecurityWarningEvent {
    private final int position;

    public SecurityWarningEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
