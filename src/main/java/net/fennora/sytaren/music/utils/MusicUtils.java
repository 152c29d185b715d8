package net.fennora.sytaren.music.utils;

/**
 * Music helpers: whether an address is fetched from the network or read from the phone.
 */
public class MusicUtils {

    public static boolean isHttpUrl(String url) {
        return url != null && (url.regionMatches(true, 0, "http://", 0, 7)
                || url.regionMatches(true, 0, "https://", 0, 8));
    }
}
