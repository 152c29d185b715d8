/*
 * Wraps an Action in a request whose JSON carries the request id, the invoke-action intent and the
 * action's own JSON.
 */
package net.fennora.sytaren.common.control.request;

import net.fennora.sytaren.common.control.bean.Action;

import org.json.JSONException;
import org.json.JSONObject;

public class InvokeAction extends ControlRequest {
    private Action action;

    public InvokeAction(String requestId) {
        super(requestId);
    }

    @Override
    public String toJson() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("requestId", requestId);
            jsonObject.put("intent", getIntent());
            // Without an action, or if its JSON conversion returned null, the action key is simply
            // omitted.
            if (action != null) {
                JSONObject actionJson = action.toJSONObject();
                if (actionJson != null) {
                    jsonObject.put("action", actionJson);
                }
            }
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only after a JSONException, so an empty string marks a failed serialization.
        return "";
    }

    @Override
    public String getIntent() {
        return "invoke-action";
    }

    public Action getAction() {
        return action;
    }

    public void setAction(Action action) {
        this.action = action;
    }
}
