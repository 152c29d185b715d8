/*
 * Consumes a JSON reply and passes its "data" object to the callback as AdasData, or null when
 * status_code is not 200.
 */
package unnamed;

import com.pelnorex.thinkride.http.callback.SingleCallback;
import com.pelnorex.thinkride.http.consumer.BaseConsumer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

public class StatusJsonConsumer extends BaseConsumer<JsonObject> {
    public SingleCallback<AdasData> callback;

    public StatusJsonConsumer(SingleCallback<AdasData> callback) {
        this.callback = callback;
    }

    @Override
    public void acceptNext(JsonObject jsonObject) {
        // status_code must be present and numeric; any value other than 200 reports null to the
        // callback and stops.
        int statusCode = jsonObject.get("status_code").getAsInt();
        if (statusCode != 200) {
            if (callback != null) {
                callback.onResult((AdasData) null);
            }
            return;
        }
        JsonObject des = jsonObject.getAsJsonObject("data");
        Gson gson = new Gson();
        // The TypeToken only supplies AdasData's type; Gson fills the fields from the "data"
        // object.
        AdasData data = gson.fromJson(des, new TypeToken<AdasData>() {
        }.getType());
        if (callback != null) {
            callback.onResult(data);
        }
    }
}
