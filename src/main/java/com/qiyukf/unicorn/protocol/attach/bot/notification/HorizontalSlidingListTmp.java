/*
 * Horizontal sliding product list template with a label, version, empty-list hint, product list
 * and action. afterParse keeps the JSON object it was parsed from, and getTemplate returns that
 * same object with its "id" entry set again. When the object was never parsed, getTemplate returns
 * a new object that holds only the id.
 */
package com.qiyukf.unicorn.protocol.attach.bot.notification;

import com.qiyukf.BaseBotTemplate;
import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;
import com.qiyukf.unicorn.protocol.attach.model.BotProductActionBean;
import com.qiyukf.unicorn.protocol.attach.model.BotProductListBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@TmpId("horizontal_sliding_label")
public class HorizontalSlidingListTmp extends BaseBotTemplate {

    @JsonField("version")
    private String version;

    @JsonField("label")
    private String label;

    @JsonField("empty_list_hint")
    private String emptyListHint;

    @JsonField("list")
    private List<BotProductListBean> list;

    @JsonField("action")
    private BotProductActionBean action;

    /**
     * No JsonField annotation; a local flag set through setSetScroll.
     */
    private boolean isSetScroll = false;

    /**
     * The object handed to afterParse, marked transient so Java serialization skips it. It stays
     * null until afterParse runs.
     */
    private transient JSONObject json;

    @Override
    public JSONObject getTemplate() {
        // The stored object is reused, not copied, so the put below also changes the JSON kept
        // from parsing.
        JSONObject result = json;
        if (result == null) {
            result = new JSONObject();
        }
        final String id = getTmpId();
        try {
            // A JSONException here is swallowed, so the object is returned whether or not the id
            // could be written.
            result.put("id", id);
        } catch (JSONException e) {
            // ignore
        }
        return result;
    }

    /**
     * Stores the parsed JSON so that getTemplate can return the full original fields instead of
     * rebuilding them from the getters.
     */
    @Override
    protected void afterParse(JSONObject json) {
        this.json = json;
    }

    public BotProductActionBean getAction() {
        return action;
    }

    public String getEmptyListHint() {
        return emptyListHint;
    }

    public String getLabel() {
        return label;
    }

    public List<BotProductListBean> getList() {
        return list;
    }

    public String getVersion() {
        return version;
    }

    public boolean isSetScroll() {
        return isSetScroll;
    }

    public void setAction(BotProductActionBean action) {
        this.action = action;
    }

    public void setEmptyListHint(String emptyListHint) {
        this.emptyListHint = emptyListHint;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setList(List<BotProductListBean> list) {
        this.list = list;
    }

    public void setSetScroll(boolean setScroll) {
        isSetScroll = setScroll;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
