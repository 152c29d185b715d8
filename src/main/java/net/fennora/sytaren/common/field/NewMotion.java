package net.fennora.sytaren.common.field;

/** The usage statistics' event names. */
public final class NewMotion {
    public static final String GLOBAL_NAVIGATION = "global_navigation";
    public static final String GLOBAL_MIRROR = "global_mirror";
    public static final String GLOBAL_CONNECTED_USE_FUNCTION = "global_connected_use_function";
    public static final String HOME_CARD_CLICK = "home_card_click";
    public static final String NAVI_NAVIGATING_FINISHTYPE = "navi_navigating_finishtype";

    private NewMotion() {
    }
}
