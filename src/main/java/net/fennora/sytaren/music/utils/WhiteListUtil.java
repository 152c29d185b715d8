package net.fennora.sytaren.music.utils;

public class WhiteListUtil {
}
