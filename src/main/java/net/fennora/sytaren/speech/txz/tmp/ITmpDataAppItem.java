/*
 * Wraps one app entry as a JSON object that callers read and replace through the getter and
 * setter; no field is parsed.
 */
package net.fennora.sytaren.speech.txz.tmp;

import org.json.JSONObject;

public class ITmpDataAppItem {

    public ITmpDataAppItem() {
    }

    public ITmpDataAppItem(JSONObject json) {
        this.json = json;
    }

    private JSONObject json;

    public JSONObject getJson() {
        return json;
    }

    public void setJson(JSONObject json) {
        this.json = json;
    }
}
