/*
 * Describes a bot form notification, registered under the id "bot_form", with a label, a params
 * string, a commit flag and a list of form fields. Each FormItem keeps one value whose expected
 * kind depends on its type: image fields hold a JSONObject and every other type holds a String.
 * checkValue uses those typed getters to decide whether a required field has been filled in.
 */
package com.qiyukf.unicorn.protocol.attach.bot.notification;

import android.text.TextUtils;

import com.qiyukf.BotNotifyTemplate;
import com.qiyukf.FormValueItem;
import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;

import java.util.List;

import org.json.JSONObject;

@TmpId("bot_form")
public class FormNotifyTemplate extends BotNotifyTemplate {

    @JsonField("label")
    private String label;

    @JsonField("forms")
    private List<FormItem> formItemList;

    @JsonField("params")
    private String params;

    /**
     * Read from JSON but also writable through setHasCommit, so the local state can mark the form
     * as submitted.
     */
    @JsonField("hasCommit")
    private boolean hasCommit;

    public List<FormItem> getFormItemList() {
        return formItemList;
    }

    public String getLabel() {
        return label;
    }

    public String getParams() {
        return params;
    }

    public boolean hasCommit() {
        return hasCommit;
    }

    public void setHasCommit(boolean hasCommit) {
        this.hasCommit = hasCommit;
    }

    /**
     * One form field. The value may be replaced through setValue, and checkValue reads whatever
     * value is current.
     */
    public static class FormItem implements FormValueItem {

        @JsonField("id")
        private String id;

        @JsonField("label")
        private String label;

        @JsonField("type")
        private String type;

        /**
         * Only the value 1 means required; 0 or any other number makes the field optional.
         */
        @JsonField("required")
        private int required;

        @JsonField("value")
        private Object value;

        /**
         * Optional fields always pass. A required field passes only when its typed getter yields
         * something. For example, a required image field whose value is a String gets null from
         * both getters and fails.
         */
        public boolean checkValue() {

            if(!isRequired()) {
                return true;
            }
            // A null or zero-length string counts as unfilled. A string of spaces is not empty
            // under TextUtils.isEmpty and passes.
            if (TextUtils.isEmpty(getStringValue()) && (getJsonValue() == null)) {
                return false;
            }
            return true;
        }

        /**
         * Returns the value only for image fields that hold a JSONObject; a JSONObject on a
         * non-image field gives null.
         */
        public JSONObject getJsonValue() {
            if (isImageType() && value instanceof JSONObject) {
                return (JSONObject) value;
            } else {
                return null;
            }
        }

        /**
         * The mirror of getJsonValue: non-image fields that hold a String. An image field gives
         * null here even if its value is a String.
         */
        public String getStringValue() {
            if (!isImageType() && value instanceof String) {
                return (String) value;
            } else {
                return null;
            }
        }

        public boolean isImageType() {
            return TextUtils.equals("image", type);
        }

        public String getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }

        public String getType() {
            return type;
        }

        public Object getValue() {
            return value;
        }

        public boolean isRequired() {
            return this.required == 1;
        }

        public void setValue(Object value) {
            this.value = value;
        }
    }
}
