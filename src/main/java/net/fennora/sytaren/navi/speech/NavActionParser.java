package net.fennora.sytaren.navi.speech;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Finds the navigation command in what was said. The recogniser's operation name (a command's
 * name, e.g. "OPEN_TRAFFIC") wins; then the route condition; then the words of the text, first
 * match in the table's order. Route words are only taken while the map has the focus or
 * navigation words were said.
 */
public final class NavActionParser {
    private static final Map<Pattern, CMDNAVI> TEXT = new LinkedHashMap<>();
    private static final Map<String, CMDNAVI> ROUTE_CONDITIONS = new LinkedHashMap<>();

    static {
        TEXT.put(Pattern.compile("(退出|结束|关闭|停止|取消)导航"), CMDNAVI.EXIT_NAVI);
        TEXT.put(Pattern.compile("详细播报"), CMDNAVI.DETAIL_BROADCAST);
        TEXT.put(Pattern.compile("(简洁|简单)播报"), CMDNAVI.SIMPLE_BROADCAST);
        TEXT.put(Pattern.compile("(打开|开启|显示)(实时)?路况"), CMDNAVI.OPEN_TRAFFIC);
        TEXT.put(Pattern.compile("(关闭|隐藏)(实时)?路况"), CMDNAVI.CLOSE_TRAFFIC);
        TEXT.put(Pattern.compile("躲避拥堵|避开拥堵|避免拥堵"), CMDNAVI.AGAIN_PLAN_AVOID_JAM);
        TEXT.put(Pattern.compile("不走高速|避开高速|躲避高速"), CMDNAVI.AGAIN_PLAN_AVOID_HIGH_SPEED);
        TEXT.put(Pattern.compile("高速优先|走高速"), CMDNAVI.AGAIN_PLAN_HIGH_SPEED);
        TEXT.put(Pattern.compile("避免收费|少收费|不走收费"), CMDNAVI.AGAIN_PLAN_AVOID_COST);
        TEXT.put(Pattern.compile("智能推荐"), CMDNAVI.INTE_RECOMM);
        TEXT.put(Pattern.compile("时间优先|最快"), CMDNAVI.TIME_PRIORITY);
        TEXT.put(Pattern.compile("重新规划|重新算路"), CMDNAVI.AGAIN_PLAN);
        TEXT.put(Pattern.compile("放大地图|地图放大"), CMDNAVI.MAP_ENLARGE);
        TEXT.put(Pattern.compile("缩小地图|地图缩小"), CMDNAVI.MAP_REDUCE);
        TEXT.put(Pattern.compile("(夜间|夜晚|黑夜)模式"), CMDNAVI.SWITCH_NIGHT);
        TEXT.put(Pattern.compile("(白天|日间)模式"), CMDNAVI.SWITCH_DAY);
        TEXT.put(Pattern.compile("还有多远|还剩多少(公里|路)"), CMDNAVI.REMAIN_INFO);
        TEXT.put(Pattern.compile("还要多久|还需要多长时间"), CMDNAVI.REMAIN_TIME);
        TEXT.put(Pattern.compile("(导航)?声音(大|调大|大一点)"), CMDNAVI.VOLUME_UP);
        TEXT.put(Pattern.compile("(导航)?声音(小|调小|小一点)"), CMDNAVI.VOLUME_DOWN);
        TEXT.put(Pattern.compile("车头朝上"), CMDNAVI.HEAD_UP);
        TEXT.put(Pattern.compile("正北朝上|北向朝上"), CMDNAVI.NORTH_UP);
        TEXT.put(Pattern.compile("3D|三D|立体"), CMDNAVI.MODEL_3D);
        TEXT.put(Pattern.compile("全览|预览(全程|路线)|查看全程"), CMDNAVI.PREVIEW_ROUTE);
        TEXT.put(Pattern.compile("播报(路况|导航信息)|再说一遍"), CMDNAVI.READ_NAVI_INFO);
        TEXT.put(Pattern.compile("前方路况"), CMDNAVI.FRONT_TRAFFIC);
        TEXT.put(Pattern.compile("我在哪|当前位置在哪"), CMDNAVI.WHERE_AM_I);
        TEXT.put(Pattern.compile("收藏(当前|这个)(位置|地点)"), CMDNAVI.COLLECT_CURRENT_POI);
        TEXT.put(Pattern.compile("收藏(终点|目的地)"), CMDNAVI.COLLECT_END_POI);

        ROUTE_CONDITIONS.put("avoid_jam", CMDNAVI.AGAIN_PLAN_AVOID_JAM);
        ROUTE_CONDITIONS.put("no_highway", CMDNAVI.AGAIN_PLAN_AVOID_HIGH_SPEED);
        ROUTE_CONDITIONS.put("highway_first", CMDNAVI.AGAIN_PLAN_HIGH_SPEED);
        ROUTE_CONDITIONS.put("no_toll", CMDNAVI.AGAIN_PLAN_AVOID_COST);
        ROUTE_CONDITIONS.put("recommend", CMDNAVI.INTE_RECOMM);
        ROUTE_CONDITIONS.put("time_first", CMDNAVI.TIME_PRIORITY);
    }

    private NavActionParser() {
    }

    /**
     * @param rawText        what was said
     * @param operation      the recogniser's operation name, or ""
     * @param naviInfo       the recogniser's navigation detail, or ""
     * @param routeCondition the route condition said, or ""
     * @param isMapFocus     whether the map had the voice focus
     * @return the command, or null when none was said
     */
    public static CMDNAVI parseNavAction(String rawText, String operation, String naviInfo, String routeCondition, boolean isMapFocus) {
        if (!TextUtils.isEmpty(operation)) {
            try {
                return CMDNAVI.valueOf(operation.trim().toUpperCase(Locale.ROOT));
            } catch (IllegalArgumentException ignored) {
                // not a command name; read the words
            }
        }
        if (!TextUtils.isEmpty(routeCondition)) {
            CMDNAVI byCondition = ROUTE_CONDITIONS.get(routeCondition.trim().toLowerCase(Locale.ROOT));
            if (byCondition != null) {
                return byCondition;
            }
        }
        String text = TextUtils.isEmpty(rawText) ? naviInfo : rawText;
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        for (Map.Entry<Pattern, CMDNAVI> entry : TEXT.entrySet()) {
            if (entry.getKey().matcher(text).find()) {
                CMDNAVI cmd = entry.getValue();
                if (isRoutePreference(cmd) && !isMapFocus && !text.contains("导航") && !text.contains("路线")) {
                    continue;
                }
                return cmd;
            }
        }
        return null;
    }

    private static boolean isRoutePreference(CMDNAVI cmd) {
        return cmd == CMDNAVI.AGAIN_PLAN_HIGH_SPEED || cmd == CMDNAVI.TIME_PRIORITY;
    }
}
