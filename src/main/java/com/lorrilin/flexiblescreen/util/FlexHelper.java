/*
 * Decides whether a JSON message may be sent: only a msg_id of 13 or a func of PAIR, TUC, LED or
 * UPDATE passes, and a null object fails.
 */
package com.lorrilin.flexiblescreen.util;

import org.json.JSONObject;

public class FlexHelper {

    public static boolean allowedSend(JSONObject object) {
        if (object == null) {
            return false;
        }
        // optInt gives 0 and optString gives "" when the key is missing, so absent fields never
        // match.
        int msgId = object.optInt("msg_id");
        if (msgId == 13) {
            return true;
        }
        String funcName = object.optString("func");
        if ("PAIR".equals(funcName) || "TUC".equals(funcName) || "LED".equals(funcName)
                || "UPDATE".equals(funcName)) {
            return true;
        }
        return false;
    }

}
