package net.fennora.sytaren.common.debug;

public class AppUtil {
}
