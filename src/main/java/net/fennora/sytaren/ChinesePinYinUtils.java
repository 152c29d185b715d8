package net.fennora.sytaren;

public class ChinesePinYinUtils {
}
