package net.fennora.sytaren.common.orientation;

/**
 * Whether the phone's screen orientation was changed for the split mirror: {@link #STATE_CHANGED}
 * while the mirror holds the phone in its orientation, {@link #STATE_NORMAL} otherwise.
 */
public final class ChangeOrientationHandle {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_CHANGED = 100;
    private static volatile int state = STATE_NORMAL;

    private ChangeOrientationHandle() {
    }

    public static int getState() {
        return state;
    }

    public static void setState(int newState) {
        state = newState;
    }
}
