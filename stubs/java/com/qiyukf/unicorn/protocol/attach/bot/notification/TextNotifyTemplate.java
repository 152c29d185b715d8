/*
 * Stand-in for Qiyu Unicorn's TextNotifyTemplate (com.qiyukf.unicorn:unicorn, not served): a bot
 * notification that is plain text, its label.
 */
package com.qiyukf.unicorn.protocol.attach.bot.notification;

import com.qiyukf.BotNotifyTemplate;
import com.qiyukf.JsonField;

public class TextNotifyTemplate extends BotNotifyTemplate {

    @JsonField("label")
    private String label;

    public void setLabel(String label) {
        this.label = label;
    }
}
