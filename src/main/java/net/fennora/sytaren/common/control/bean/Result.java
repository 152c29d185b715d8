/*
 * Holds the reply to an action, echoing the did, siid and aiid and adding a status, a description
 * and an output list, with conversion to and from org.json. Its shape mirrors Action, with out in
 * place of in.
 */
package net.fennora.sytaren.common.control.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Result {
    private String did;
    private int siid;
    private int aiid;
    private int status;
    private String description;
    /**
     * Stays null unless parseJson finds a non-empty out array or setOut is called.
     */
    private List<Object> out;

    public JSONObject toJSONObject() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("did", did);
            jsonObject.put("siid", siid);
            jsonObject.put("aiid", aiid);
            jsonObject.put("status", status);
            // org.json removes a key whose value is null, so a null did or description is left out
            // of the result.
            jsonObject.put("description", description);
            // A null or empty out list omits the out key.
            if (out != null && out.size() > 0) {
                JSONArray array = new JSONArray();
                for (Object o : out) {
                    array.put(o);
                }
                jsonObject.put("out", array);
            }
            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Every field is optional: missing ints become 0 and missing strings an empty string, so a
     * parsed result never has a null did or description.
     */
    public static Result parseJson(JSONObject jsonObject) {
        Result result = new Result();
        result.setDid(jsonObject.optString("did"));
        result.setSiid(jsonObject.optInt("siid"));
        result.setAiid(jsonObject.optInt("aiid"));
        result.setStatus(jsonObject.optInt("status"));
        result.setDescription(jsonObject.optString("description"));
        JSONArray outArray = jsonObject.optJSONArray("out");
        if (outArray != null && outArray.length() > 0) {
            // Elements are kept as org.json returns them, such as numbers, strings or nested JSON
            // values, without conversion.
            List<Object> outList = new ArrayList<>();
            for (int i = 0; i < outArray.length(); i++) {
                outList.add(outArray.opt(i));
            }
            result.setOut(outList);
        }
        return result;
    }

    public int getAiid() {
        return aiid;
    }

    public String getDescription() {
        return description;
    }

    public String getDid() {
        return did;
    }

    public List<Object> getOut() {
        return out;
    }

    public int getSiid() {
        return siid;
    }

    public int getStatus() {
        return status;
    }

    public void setAiid(int aiid) {
        this.aiid = aiid;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setOut(List<Object> out) {
        this.out = out;
    }

    public void setSiid(int siid) {
        this.siid = siid;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
