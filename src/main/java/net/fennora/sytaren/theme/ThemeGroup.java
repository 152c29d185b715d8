/*
 * Lists the theme groups, each with a numeric code, a description, a forced theme code and a
 * fixed-wallpaper flag. convert maps stored codes back to groups. forceDark and forceLight compare
 * the forced code with 2 and 4, the same numbers ThemeMode uses for DARK and LIGHT.
 */
package net.fennora.sytaren.theme;

/**
 * 主题种类
 */
public enum ThemeGroup {

    /**
     * 自定义主题组
     */
    CUSTOM(100, "自定义主题组", -1, false),
    /**
     * 默认主题组
     */
    DEFAULT(200, "默认组", -1, false),
    /**
     * WL主题组
     */
    WL(300, "WL组", -1, true),
    /**
     * APFU02主题组
     */
    APFU02(400, "APFO02组", -1, false),
    /**
     * JD主题组, 强制深色
     */
    JD(500, "JD组", 2, true),

    /**
     * Code 600; its forced code of -1 matches neither 2 nor 4, so it forces no theme.
     */
    FORD(600, "partner组", -1, true),
    ;

    ThemeGroup(int value, String desc, int forceTheme, boolean fixWallpaper) {
        this.value = value;
        this.desc = desc;
        this.forceTheme = forceTheme;
        this.fixWallpaper = fixWallpaper;
    }

    private final int value;
    private final String desc;
    private final int forceTheme;
    private final boolean fixWallpaper;

    /**
     * Any code not listed, including CUSTOM's own 100, returns CUSTOM; e.g. convert(700) gives
     * CUSTOM.
     */
    public static ThemeGroup convert(int value) {
        if (value == DEFAULT.value) {
            return DEFAULT;
        }
        if (value == WL.value) {
            return WL;
        }
        if (value == APFU02.value) {
            return APFU02;
        }
        if (value == JD.value) {
            return JD;
        }
        if (value == FORD.value) {
            return FORD;
        }
        return CUSTOM;
    }

    public int value() {
        return value;
    }

    public String desc() {
        return desc;
    }

    public boolean fixWallpaper() {
        return fixWallpaper;
    }

    public boolean forceLight() {
        return forceTheme == 4;
    }

    public boolean forceDark() {
        return forceTheme == 2;
    }
}
