package net.fennora.sytaren.navi.utils;

public class NavigationUtil {
}
