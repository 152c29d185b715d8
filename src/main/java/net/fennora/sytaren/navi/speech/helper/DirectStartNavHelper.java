package net.fennora.sytaren.navi.speech.helper;

/**
 * Starting a navigation straight from a voice or the car, which first needs the navigation
 * agreement: while its page is shown, the voice may not be woken.
 */
public final class DirectStartNavHelper {
    private static volatile boolean showingProtocol;

    private DirectStartNavHelper() {
    }

    public static boolean isShowingProtocol() {
        return showingProtocol;
    }

    public static void setShowingProtocol(boolean showing) {
        showingProtocol = showing;
    }
}
