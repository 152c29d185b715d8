/*
 * Stand-in for Qiyu Unicorn's WorkSheetTemplate (com.qiyukf.unicorn:unicorn, not served): the
 * work-sheet form a bot sends; it keeps the raw object it was parsed from and gives it back as its
 * template.
 */
package com.qiyukf.unicorn.protocol.attach.bot.notification;

import com.qiyukf.BotNotifyTemplate;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkSheetTemplate extends BotNotifyTemplate {

    private transient JSONObject json;

    @Override
    public JSONObject getTemplate() {
        if (json == null) {
            return super.getTemplate();
        }
        try {
            json.put("id", getTmpId());
        } catch (JSONException ignored) {
        }
        return json;
    }

    @Override
    protected void afterParse(JSONObject json) {
        this.json = json;
    }
}
