/*
 * Stand-in for Qiyu Unicorn's attachment base (com.qiyukf.unicorn:unicorn, not served): an
 * attachment is read from JSON through its JsonField fields, then given the raw object in
 * afterParse, and written back the same way; packing adds the command number of its CmdId.
 */
package com.qiyukf.unicorn.protocol.attach;

import com.qiyukf.JsonUtils;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class YsfAttachmentBase {

    public void fromJson(JSONObject json) {
        JsonUtils.fill(this, json);
        afterParse(json);
    }

    protected void afterParse(JSONObject json) {
    }

    protected JSONObject toJsonObject(boolean packing) {
        JSONObject json = JsonUtils.toJson(this);
        CmdId cmdId = getClass().getAnnotation(CmdId.class);
        if (packing && cmdId != null) {
            try {
                json.put("cmd", cmdId.value());
            } catch (JSONException ignored) {
            }
        }
        return json;
    }
}
