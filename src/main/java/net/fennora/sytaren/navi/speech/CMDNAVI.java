package net.fennora.sytaren.navi.speech;

/**
 * The spoken navigation commands. Their order is their number: the voice pages and the map
 * pages dispatch by it, and {@link #getValue()} is what a page is asked to do by a bundle.
 */
public enum CMDNAVI {
    /** 0 退出导航 */
    EXIT_NAVI,
    /** 1 详细播报 */
    DETAIL_BROADCAST,
    /** 2 简洁播报 */
    SIMPLE_BROADCAST,
    /** 3 打开路况 */
    OPEN_TRAFFIC,
    /** 4 关闭路况 */
    CLOSE_TRAFFIC,
    /** 5 重新规划 */
    AGAIN_PLAN,
    /** 6 放大地图 */
    MAP_ENLARGE,
    /** 7 缩小地图 */
    MAP_REDUCE,
    /** 8 夜间模式 */
    SWITCH_NIGHT,
    /** 9 白天模式 */
    SWITCH_DAY,
    /** 10 还有多远 (remaining distance and time spoken) */
    REMAIN_INFO,
    /** 11 导航声音大一点 */
    VOLUME_UP,
    /** 12 导航声音小一点 */
    VOLUME_DOWN,
    /** 13 车头朝上 */
    HEAD_UP,
    /** 14 正北朝上 */
    NORTH_UP,
    /** 15 3D 模式 */
    MODEL_3D,
    /** 16 全览 */
    PREVIEW_ROUTE,
    /** 17 躲避拥堵 */
    AGAIN_PLAN_AVOID_JAM,
    /** 18 不走高速 */
    AGAIN_PLAN_AVOID_HIGH_SPEED,
    /** 19 高速优先 */
    AGAIN_PLAN_HIGH_SPEED,
    /** 20 避免收费 */
    AGAIN_PLAN_AVOID_COST,
    /** 21 还要多久 */
    REMAIN_TIME,
    /** 22 播报路况 (the guidance read out again) */
    READ_NAVI_INFO,
    /** 23 前方路况 */
    FRONT_TRAFFIC,
    /** 24 我在哪 */
    WHERE_AM_I,
    /** 25 收藏当前位置 */
    COLLECT_CURRENT_POI,
    /** 26 收藏终点 */
    COLLECT_END_POI,
    /** 27 智能推荐 */
    INTE_RECOMM,
    /** 28 时间优先 */
    TIME_PRIORITY;

    public int getValue() {
        return ordinal();
    }

    /** The command with the number, or null. */
    public static CMDNAVI fromValue(int value) {
        CMDNAVI[] all = values();
        return value >= 0 && value < all.length ? all[value] : null;
    }
}
