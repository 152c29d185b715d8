/*
 * Carries one action request (a did, a siid, an aiid and an input list) and converts it to and
 * from org.json objects. CarDevice builds these, and InvokeAction embeds their JSON form.
 */
package net.fennora.sytaren.common.control.bean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Action {
    private String did;
    private int siid;
    private int aiid;
    private List<Object> in;

    /**
     * The input defaults to [-1], so an Action whose in is never set still serializes an in array
     * of [-1].
     */
    public Action() {
        in = Collections.singletonList(-1);
    }

    public JSONObject toJSONObject() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("did", did);
            jsonObject.put("siid", siid);
            jsonObject.put("aiid", aiid);
            // A null or empty in list is left out of the JSON entirely.
            if (this.in != null && in.size() > 0) {
                JSONArray jsonArray = new JSONArray();
                for (Object o : in) {
                    jsonArray.put(o);
                }
                jsonObject.put("in", jsonArray);
            }
            return jsonObject;
        } catch (JSONException e) {
            // A JSONException is printed and null is returned, so callers must check for null.
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Missing fields fall back to the optString and optInt defaults, an empty string and 0; a
     * missing or empty in array keeps the constructor's [-1].
     */
    public static Action parseJson(JSONObject jsonObject) {
        Action action = new Action();
        action.setDid(jsonObject.optString("did"));
        action.setSiid(jsonObject.optInt("siid"));
        action.setAiid(jsonObject.optInt("aiid"));
        JSONArray inArray = jsonObject.optJSONArray("in");
        if (inArray != null && inArray.length() > 0) {
            List<Object> inList = new ArrayList<>();
            for (int i = 0; i < inArray.length(); i++) {
                inList.add(inArray.opt(i));
            }
            action.setIn(inList);
        }
        return action;
    }

    public int getAiid() {
        return aiid;
    }

    public String getDid() {
        return did;
    }

    public List<Object> getIn() {
        return in;
    }

    public int getSiid() {
        return siid;
    }

    public void setAiid(int aiid) {
        this.aiid = aiid;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setIn(List<Object> in) {
        this.in = in;
    }

    public void setSiid(int siid) {
        this.siid = siid;
    }
}
