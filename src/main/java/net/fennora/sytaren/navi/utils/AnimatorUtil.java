package net.fennora.sytaren.navi.utils;

public class AnimatorUtil {
}
