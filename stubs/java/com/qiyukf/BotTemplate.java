/*
 * Stand-in for Qiyu Unicorn's bot template base (com.qiyukf.unicorn:unicorn, not served): a template
 * is read from the JSON of the attachment that carried it, keeps that attachment, and gives its
 * content back with the id of its TmpId.
 */
package com.qiyukf;

import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BotTemplate extends YsfAttachmentBase {

    private YsfAttachmentBase attachment;

    public String getTmpId() {
        TmpId tmpId = getClass().getAnnotation(TmpId.class);
        return tmpId == null ? null : tmpId.value();
    }

    public JSONObject getTemplate() {
        JSONObject json = toJsonObject(false);
        try {
            json.put("id", getTmpId());
        } catch (JSONException ignored) {
        }
        return json;
    }

    public void setAttachment(YsfAttachmentBase attachment) {
        this.attachment = attachment;
    }
}
