package net.fennora.sytaren.thirdapp.util;

public class AppCommonUtils {
}
