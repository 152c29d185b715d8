/*
 * Stand-in for Qiyu Unicorn's BotRequestAttachment (com.qiyukf.unicorn:unicorn, not served): a
 * request to a bot, carrying its template object.
 */
package com.qiyukf;

import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;

import org.json.JSONObject;

public class BotRequestAttachment extends YsfAttachmentBase {

    @JsonField("template")
    private JSONObject template;

    public JSONObject getTemplate() {
        return template;
    }
}
