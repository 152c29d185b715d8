/*
 * Reads an AMapLaneInfo's per-lane background and front codes and turns them into the lane list
 * for the newer message and into a single turn action. Both public methods first trim the lane
 * count with getRealLaneCount, then walk the two arrays by the same index. getCarNoJson maps each
 * background code to an icon through getCarNo and each background/front pair to a selection number
 * through getSelectCarNo, keeping a lane only when both succeed. getActionTurn inspects the front
 * codes instead, and getLaneContent only supplies text for its log lines.
 */
package com.lorrilin.map.gaode.manager;

import com.amap.api.navi.model.AMapLaneInfo;
import com.pelnorex.thinkride.util.LogWrapper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LaneUtils {
    private static final String TAG = "LaneUtils";

    /**
     * JSON key for each lane's icon number from getCarNo.
     */
    private static String LANE_ICON = "laneIcon";

    /**
     * JSON key for each lane's selection number from getSelectCarNo.
     */
    private static String LANE_TYPE = "laneType";

    /**
     * 获取转向车道, 这里获取转向车道是第一个，有的设备可以考虑可对转向车道数
     */
    public static int getActionTurn(AMapLaneInfo laneInfo) {
        // laneInfo must be non-null here, unlike in getCarNoJson, which checks for null.
        int laneCount = getRealLaneCount(laneInfo);
        LogWrapper.e(TAG, "车道数::" + laneCount);
        // Every front code from 0 to 25, plus 255, has a case that returns. So the loop decides on
        // the first lane holding such a code and only moves past lanes with other values. With no
        // lanes, or none matching, the result is -1.
        for (int i = 0; i < laneCount; i++) {
            LogWrapper.e(TAG, "转向车道::" + String.format("back:%d:%s ,front:%d:%s", laneInfo.backgroundLane[i], getLaneContent(laneInfo.backgroundLane[i]), laneInfo.frontLane[i], getLaneContent(laneInfo.frontLane[i])));
            int turn = laneInfo.frontLane[i];
            switch (turn) {
                case 0:
                    //走直行
                    return -1;
                case 25:
                case 24:
                case 23:
                case 22:
                case 21:
                case 20:
                case 19:
                case 18:
                case 17:
                case 16:
                case 15:
                case 14:
                case 13:
                case 12:
                case 11:
                case 10:
                case 9:
                case 7:
                case 6:
                case 4:
                    return -1;
                // Only the single turns 1, 3, 5 and 8 are returned as themselves. A first lane
                // with front 3 returns 3, while front 2 on the first lane returns -1 even if a
                // later lane has 1.
                case 1:
                    //左转
                case 3:
                    //右转
                case 5:
                    //左转掉头
                case 8:
                    //右转掉头
                    return turn;
                case 255:
                    return -1;
                case 2:
                    //直行+左转
                    return -1;
            }
        }
        return -1;
    }


    /**
     * 获取车道线信息
     */
    public static JSONArray getCarNoJson(AMapLaneInfo info) {
        // AMapJsonManager.sendLaneInfo turns this null into an empty array.
        if (info == null) {
            return null;
        }
        int realCount = getRealLaneCount(info);
        try {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < realCount; i++) {
                int backIcon = info.backgroundLane[i];
                int frontIcon = info.frontLane[i];
                // A lane is left out when its background has no icon (15, or 24 and above) or when
                // its pair has no selection number. So the array can be shorter than the lane
                // count, and positions need not match lane indices. Example: background 2 with
                // front 1 gives {"laneIcon":2,"laneType":2}, and background 4 with front 255 gives
                // {"laneIcon":4,"laneType":0}.
                if (getCarNo(info.backgroundLane[i]) != -1) {
                    JSONObject object = new JSONObject();
                    object.put(LANE_ICON, getCarNo(info.backgroundLane[i]));
                    int selectCarNo = getSelectCarNo(info.backgroundLane[i], info.frontLane[i]);
                    if (selectCarNo != -1) {
                        object.put(LANE_TYPE, selectCarNo);
                        jsonArray.put(object);
                    }
                }
            }
            return jsonArray;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only if a put throws, so the caller gets null instead of a partial list.
        return null;
    }

    /**
     * 获取候选车道数，部分导航软件 如果车道数 如果后续返回车道线，车道线是无效车道，就导致返回车道数错误情况
     * 这里做了处理
     */
    private static int getRealLaneCount(AMapLaneInfo mapLaneInfo) {
        // Cuts the count at the first lane whose background is 255 or 24, dropping every lane
        // after it. Example: laneCount 4 with backgrounds [1, 0, 255, 3] gives 2. Assumes
        // backgroundLane holds at least laneCount entries.
        int laneCount = mapLaneInfo.laneCount;
        for (int i = 0; i < laneCount; i++) {
            if (mapLaneInfo.backgroundLane[i] == 255 || mapLaneInfo.backgroundLane[i] == 24) {
                laneCount = i;
                break;
            }
        }
        return laneCount;
    }

    /**
     * 获取基本车道线
     */
    private static int getCarNo(int lane) {
        // Codes below 15 pass through unchanged. Codes 16 to 21 move down by one to close the gap
        // at 15, so 16 becomes 15 and 21 becomes 20. Codes 22 and 23 both become 21, while 15 and
        // anything above 23 give -1.
        if (lane < 15) {
            return lane;
        } else if (lane > 15 && lane < 22) {
            return lane - 1;
        }
        if (lane == 23) {
            //可变车道
            return 21;
        }
        if (lane == 22) {
            return 21;
        }
        return -1;
    }


    /**
     * 针对车道线，返回选中信息
     */
    private static int getSelectCarNo(int lane, int selectLane) {
        // A front of 255 means nothing is selected and gives 0 before the background is checked.
        // This holds for any background, even one without a case below.
        if (selectLane == 255) {
            return 0;
        }
        // For a multi-direction background, the number ranks which direction the front code picks:
        // 1 for the first listed, rising to 3 or 4 when the front equals the background itself.
        // Example: background 7 with front 3 returns 3, and with front 7 returns 4. Backgrounds 0,
        // 1, 5, 8, 13, 21, 22 and 23 return 1 for any front. Background 3 returns 1 only for front
        // 3 and 0 otherwise.
        switch (lane) {
            case 0:
                return 1;
            case 1:
                return 1;
            case 2:
                //直行+左转
                switch (selectLane) {
                    case 0:
                        return 1;
                    case 1:
                        return 2;
                    case 2:
                        return 3;
                }
                break;
            case 3:
                //右转
                return selectLane == 3 ? 1 : 0;
            case 4:
                //直行+右转
                switch (selectLane) {
                    case 0:
                        return 1;
                    case 3:
                        return 2;
                    case 4:
                        return 3;
                }
                break;
            case 5:
                return 1;
            case 6:
                //左转+右转
                switch (selectLane) {
                    case 1:
                        return 1;
                    case 3:
                        return 2;
                    case 6:
                        return 3;
                }
                break;
            case 7:
                switch (selectLane) {
                    case 0:
                        return 1;
                    case 1:
                        return 2;
                    case 3:
                        return 3;
                    case 7:
                        return 4;
                }
                break;
            case 8:
                return 1;
            case 9:
                //直行+左转掉头
                switch (selectLane) {
                    case 0:
                        return 1;
                    case 5:
                        return 2;
                    case 9:
                        return 3;
                }
                break;
            case 10:
                //直行+右转掉头
                switch (selectLane) {
                    case 0:
                        return 1;
                    case 8:
                        return 2;
                    case 10:
                        return 3;
                }
                break;
            case 11:
                switch (selectLane) {
                    case 1:
                        return 1;
                    case 5:
                        return 2;
                    case 11:
                        return 3;
                }
                break;
            case 12:
                switch (selectLane) {
                    case 3:
                        return 1;
                    case 8:
                        return 2;
                    case 12:
                        return 3;
                }
                break;
            case 13:
                return 1;
            case 14:
                switch (selectLane) {
                    case 1:
                        return 1;
                    case 5:
                        return 2;
                    case 14:
                        return 3;
                }
                break;
            case 16:
                switch (selectLane) {
                    case 0:
                        return 1;
                    case 1:
                        return 2;
                    case 5:
                        return 3;
                    case 16:
                        return 4;
                }
                break;
            case 17:
                switch (selectLane) {
                    case 3:
                        return 1;
                    case 5:
                        return 2;
                    case 17:
                        return 3;
                }
                break;
            case 18:
                switch (selectLane) {
                    case 1:
                        return 1;
                    case 3:
                        return 2;
                    case 5:
                        return 3;
                    case 18:
                        return 4;
                }
                break;
            case 19:
                switch (selectLane) {
                    case 0:
                        return 1;
                    case 3:
                        return 2;
                    case 5:
                        return 3;
                    case 19:
                        return 4;
                }
                break;
            case 20:
                switch (selectLane) {
                    case 1:
                        return 1;
                    case 8:
                        return 2;
                    case 20:
                        return 3;
                }
                break;
            case 21:
                //公交车道
                return 1;
            case 22:
                //空车道
                return 1;
            case 23:
                //可变车道
                return 1;
        }
        // Reached for backgrounds without a case, such as 15 and 24. It is also reached through
        // break when the front isn't one of the background's listed choices, e.g. background 2
        // with front 3. getCarNoJson then drops the lane.
        return -1;
    }

    /**
     * 车道类型对应的文字说明，用于日志
     */
    private static String getLaneContent(int id) {
        // Codes without a case, including any above 25 other than 255, give an empty string, which
        // only affects log output.
        String content = "";
        switch (id) {
            case 0:
                content = "保持直行";
                break;
            case 1:
                content = "左转";
                break;
            case 2:
                content = "直行+左转";
                break;
            case 3:
                content = "右转";
                break;
            case 4:
                content = "直行+右转";
                break;
            case 5:
                content = "左转掉头";
                break;
            case 6:
                content = "左转+右转";
                break;
            case 7:
                content = "直行+左转+右转";
                break;
            case 8:
                content = "右转掉头";
                break;
            case 9:
                content = "直行+左掉头";
                break;
            case 10:
                content = "直行+右掉头";
                break;
            case 11:
                content = "左转+左掉头";
                break;
            case 12:
                content = "右转+右掉头";
                break;
            case 13:
                content = "直行+扩展";
                break;
            case 14:
                content = "左转+左掉头+扩展";
                break;
            case 15:
                content = "保留";
                break;
            case 16:
                content = "直行+左转+左掉头";
                break;
            case 17:
                content = "右转+左掉头";
                break;
            case 18:
                content = "左转+右转+左掉头";
                break;
            case 19:
                content = "直行+右转+左掉头";
                break;
            case 20:
                content = "左转+右掉头";
                break;
            case 21:
                content = "公交车道";
                break;
            case 22:
                content = "空车道";
                break;
            case 23:
                content = "可变车道";
                break;
            case 24:
                content = "官网无说明";
                break;
            case 25:
                content = "官网无说明";
                break;
            case 255:
                content = "无/保持";
                break;
        }
        return content;
    }

}
