/*
 * Stand-in for Qiyu Unicorn's BotNotifyAttachment (com.qiyukf.unicorn:unicorn, not served): a bot
 * notification, its template type and the template text.
 */
package com.qiyukf;

import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;

public class BotNotifyAttachment extends YsfAttachmentBase {

    @JsonField("type")
    private String type;

    @JsonField("template")
    private String template;

    public String getType() {
        return type;
    }

    public String getTemplate() {
        return template;
    }
}
