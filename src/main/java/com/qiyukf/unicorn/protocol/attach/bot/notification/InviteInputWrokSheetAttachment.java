/*
 * Attachment for command 11047 inviting the user to fill in a worksheet. It carries a worksheet
 * id, a nested WorkSheetTemplate read from "workSheetTemplateVo", a relation flag, a message and a
 * submitted flag. After the base parse, the nested template's afterParse step runs with its raw
 * JSON. When the attachment is written out, the current submitted flag is added to the base JSON.
 */
package com.qiyukf.unicorn.protocol.attach.bot.notification;

import com.qiyukf.JsonField;
import com.qiyukf.JsonUtils;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

import org.json.JSONException;
import org.json.JSONObject;

@CmdId(11047)
public class InviteInputWrokSheetAttachment extends YsfAttachmentBase {

    @JsonField("worksheetId")
    private long worksheetId;

    @JsonField("workSheetTemplateVo")
    private WorkSheetTemplate template;

    @JsonField("relationEnable")
    private int relationEnable;

    @JsonField("message")
    private String message;

    @JsonField("isSubmit")
    private boolean isSubmit;

    @Override
    protected void afterParse(JSONObject jsonObject) {
        super.afterParse(jsonObject);
        // Passes the raw "workSheetTemplateVo" object to the nested template's own afterParse,
        // after the superclass hook has finished.
        template.afterParse(JsonUtils.getJsonObject(jsonObject, "workSheetTemplateVo"));
    }

    @Override
    protected JSONObject toJsonObject(boolean packing) {
        JSONObject json = super.toJsonObject(packing);
        // Writes the current isSubmit, including any change made through setSubmit, on top of the
        // superclass JSON; a failed put leaves that JSON unchanged.
        boolean value = isSubmit;
        try {
            json.put("isSubmit", value);
        } catch (JSONException ignored) {
        }
        return json;
    }

    public int getRelationEnable() {
        return relationEnable;
    }

    public WorkSheetTemplate getTemplate() {
        return template;
    }

    public boolean isSubmit() {
        return isSubmit;
    }

    public void setRelationEnable(int relationEnable) {
        this.relationEnable = relationEnable;
    }

    public void setSubmit(boolean submit) {
        isSubmit = submit;
    }

    public void setTemplate(WorkSheetTemplate template) {
        this.template = template;
    }
}
