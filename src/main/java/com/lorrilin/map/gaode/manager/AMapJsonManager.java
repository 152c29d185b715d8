/*
 * Builds the JSON lane-guidance messages in two formats from an AMapLaneInfo. The newer format
 * holds per-lane objects from LaneUtils, and the older one holds one code per lane from
 * LaneInfoConstant. Both builders first run a duplicate check against a static last key that the
 * two formats share. They return null on a repeat, on a lane pair that can't be encoded, or when
 * JSON fails. A null info builds the hide message.
 */
package com.lorrilin.map.gaode.manager;

import com.amap.api.navi.model.AMapLaneInfo;
import com.pelnorex.thinkride.util.LogWrapper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AMapJsonManager {
    private static final String TAG = "AMapJsonManager";

    public static final String MSG_ID = "msg_id";
    public static final String MSG_FUNC = "func";
    public static final String MSG_ACT = "act";

    public static final String NAVI = "NAVI";

    public static final int NAVI_CAR_LANE = 4;

    private static String lastSendingMessage = null;

    /**
     * Stores each new key after comparing it, so only back-to-back repeats are caught, even across
     * formats. A null key counts as a duplicate and leaves the stored key as it was.
     */
    private static boolean isDuplicateSendingInfo(String message) {
        if (message == null) {
            return true;
        }
        boolean result = message.equals(lastSendingMessage);
        lastSendingMessage = message;
        return result;
    }

    public static final int NAVI_ID = 27;

    public static JSONObject sendHideLaneInfo(boolean isOld) {
        return isOld ? sendLaneInfoOld(null) : sendLaneInfo(null);
    }

    public static JSONObject sendLaneInfo(AMapLaneInfo info) {
        // A null info uses the fixed key "null_lane_info", so repeated hide requests yield one
        // message.
        if (info == null) {
            if (isDuplicateSendingInfo("null_lane_info")) {
                return null;
            }
        } else {
            if (isDuplicateSendingInfo(info.toString())) {
                return null;
            }
        }
        JSONObject object;
        try {
            object = new JSONObject();
            object.put(MSG_ID, NAVI_ID);
            object.put(MSG_FUNC, NAVI);
            object.put(MSG_ACT, NAVI_CAR_LANE);

            JSONArray jsonArray = LaneUtils.getCarNoJson(info);
            // A null info gives a null array here, so the hide message carries an empty list_lane.
            object.put(LaneInfoConstant.LIST_LANE, jsonArray == null ? new JSONArray() : jsonArray);
            return object;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static final int LANE_INFO = 5;

    public static JSONObject sendLaneInfoOld(AMapLaneInfo laneInfo) {
        if (laneInfo == null) {
            if (isDuplicateSendingInfo("null_lane_info")) {
                return null;
            }
        } else {
            if (isDuplicateSendingInfo(laneInfo.toString())) {
                return null;
            }
        }
        JSONObject object;
        try {
            object = new JSONObject();
            object.put(MSG_ID, LANE_INFO);
            if (laneInfo != null) {
                JSONArray jsonArray = new JSONArray();
                // Loops over the full frontLane length, not laneCount. Each pair is joined as
                // decimal text: background 2 with front 1 gives "21", which looks up 16, and 1
                // with front 255 gives "1255", which looks up 1.
                for (int i = 0; i < laneInfo.frontLane.length; i++) {
                    int back = laneInfo.backgroundLane[i];
                    int recommend = laneInfo.frontLane[i];
                    LogWrapper.e("sendLaneInfo", "---->>> background is " + back + " ; recommend is " + recommend);
                    int result = LaneInfoConstant.lookup(Integer.toString(back) + Integer.toString(recommend));
                    // One unmatched pair drops the whole message. The key is already stored by
                    // then, so the same info sent next also returns null.
                    if (result == LaneInfoConstant.UNKNOWN_LANE) {
                        return null;
                    }
                    jsonArray.put(result);
                }
                object.put(LaneInfoConstant.LANE, jsonArray);
            }
            LogWrapper.d(TAG, "sendLaneInfo: " + object.toString());
            return object;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
