package net.fennora.sytaren.common.utils;

public class CheckFrontAppUtils {
}
