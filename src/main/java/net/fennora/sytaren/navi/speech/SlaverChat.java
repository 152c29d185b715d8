package net.fennora.sytaren.navi.speech;

import java.util.regex.Pattern;

/** The group talk's spoken commands on the navigation page: show every member on the map, or stop. */
public final class SlaverChat {
    public static final Pattern PATTERN_SEE_ALL = Pattern.compile("(查看|显示|看看)(所有|全部)(人|成员|队友)");
    public static final Pattern PATTERN_EXIT_SEE_ALL = Pattern.compile("(退出|关闭)(查看)?(所有|全部)(人|成员|队友)");

    private SlaverChat() {
    }
}
