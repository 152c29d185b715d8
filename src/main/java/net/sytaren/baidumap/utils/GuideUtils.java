package net.sytaren.baidumap.utils;

/** The parts of a "value/unit" distance that the guide panels show apart. */
public final class GuideUtils {
    private GuideUtils() {
    }

    /**
     * For "A/B" gives A when isCrossDistance, else B; without "/" the words for a turn that is
     * here now ("现在" / "进入").
     */
    public static String getSpannable(String content, boolean isCrossDistance) {
        if (content != null && content.contains("/")) {
            String[] split = content.split("/");
            return isCrossDistance ? split[0] : split[1];
        }
        return isCrossDistance ? "现在" : "进入";
    }
}
