/*
 * Translates a lane pair into one integer from 0 to 42 for the older lane message. The pair is
 * written as the background code followed by the recommended code in decimal. Keys ending in "255"
 * mean nothing is recommended, and they map back to the background code itself for codes 0 through
 * 12. The other keys take codes 13 to 42. Pairs not in the map yield -1, equal to UNKNOWN_LANE.
 */
package com.lorrilin.map.gaode.manager;

import java.util.HashMap;
import java.util.Map;

public class LaneInfoConstant {
    public static final String LANE = "lane";
    public static final String LIST_LANE = "list_lane";

    public static final int UNKNOWN_LANE = -1;

    /**
     * Filled once in the static block and afterwards only read, through lookup.
     */
    private static final Map<String, Integer> laneMap = new HashMap<>();

    static {
        // 无推荐车道（推荐值 255）
        laneMap.put("0255", 0);
        laneMap.put("1255", 1);
        laneMap.put("2255", 2);
        laneMap.put("3255", 3);
        laneMap.put("4255", 4);

        laneMap.put("5255", 5);
        laneMap.put("6255", 6);
        laneMap.put("7255", 7);
        laneMap.put("8255", 8);
        laneMap.put("9255", 9);
        laneMap.put("10255", 10);

        laneMap.put("11255", 11);
        laneMap.put("12255", 12);

        // 原车道 + 推荐车道
        laneMap.put("00", 13);
        laneMap.put("11", 14);
        laneMap.put("20", 15);
        laneMap.put("21", 16);
        laneMap.put("22", 17);

        laneMap.put("33", 18);
        laneMap.put("40", 19);
        laneMap.put("43", 20);
        laneMap.put("44", 21);
        laneMap.put("55", 22);

        laneMap.put("61", 23);
        laneMap.put("63", 24);
        laneMap.put("66", 25);
        laneMap.put("70", 26);
        laneMap.put("71", 27);

        laneMap.put("73", 28);
        laneMap.put("77", 29);
        laneMap.put("88", 30);
        laneMap.put("90", 31);
        laneMap.put("95", 32);

        laneMap.put("99", 33);
        laneMap.put("100", 34);
        laneMap.put("108", 35);
        laneMap.put("1010", 36);
        laneMap.put("111", 37);

        laneMap.put("115", 38);
        laneMap.put("1111", 39);
        laneMap.put("123", 40);
        laneMap.put("128", 41);
        laneMap.put("1212", 42);

    }

    /**
     * @param keyStr 查询key value值，形式为 原车道 + 推荐车道
     * @return int -1表示未找到，其他表示原有车道对应值
     */
    public static int lookup (String keyStr) {
        // Checks first so an absent key returns -1 instead of unboxing a null Integer. For
        // example, "23" gives -1 while "22" gives 17.
        if (!laneMap.containsKey(keyStr)) {
            return -1;
        }
        return laneMap.get(keyStr);
    }
}
