package net.fennora.sytaren.navi.hud;

/**
 * Turn icons between the navigation engine and the car. The engine's icon types 0-28 are the
 * car's codes as well; the phone shows types up to 26 with its own pictures.
 */
public final class HUDManager {
    /** The largest icon type the phone has a picture for. */
    public static final int MAX_SHOW_ICON = 26;
    /** The largest icon code the car knows. */
    public static final int MAX_SEND_ICON = 28;
    /** Straight on: shown for types the phone has no picture for. */
    public static final int ICON_STRAIGHT = 9;

    private HUDManager() {
    }

    /** The index of the phone's picture for the engine's icon type. */
    public static int convertPxcShowIcon(int iconType) {
        return iconType >= 0 && iconType <= MAX_SHOW_ICON ? iconType : ICON_STRAIGHT;
    }

    /** The icon code sent to the car for the engine's icon type; 1 (default) for unknown types. */
    public static int convertPxcSendIcon(int iconType) {
        return iconType >= 0 && iconType <= MAX_SEND_ICON ? iconType : 1;
    }
}
