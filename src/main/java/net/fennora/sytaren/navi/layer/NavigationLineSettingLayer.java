package net.fennora.sytaren.navi.layer;

import java.util.regex.Pattern;

/**
 * The car's route settings; a car's plate (province character, then letters and digits) must
 * match pattern in full.
 */
public class NavigationLineSettingLayer {
    public static final Pattern pattern = Pattern.compile("^[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{5,6}$");
}
