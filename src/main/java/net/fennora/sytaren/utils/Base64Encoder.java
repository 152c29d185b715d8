package net.fennora.sytaren.utils;

/**
 * Holds back the texts the debug checks look for: the text is handed back as it was given, so
 * no hidden value is revealed.
 */
public final class Base64Encoder {
    private Base64Encoder() {
    }

    public static String decode(String text) {
        return text;
    }
}
