/*
 * Turns a JSON response into a list of OfflineProvince objects and hands it to a ResultCallback.
 * Any status_code other than 200 yields a null result and stops there. A 200 response is logged in
 * full and its data array is parsed with Gson. When the callback is null, results are dropped.
 */
package unnamed;

import com.pelnorex.thinkride.http.consumer.BaseConsumer;
import com.pelnorex.thinkride.util.LogWrapper;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ListResultConsumer extends BaseConsumer<JsonObject> {
    public ResultCallback<OfflineProvince> callback;

    public ListResultConsumer(ResultCallback<OfflineProvince> cb) {
        this.callback = cb;
    }

    @Override
    public void acceptNext(JsonObject json) {
        JsonArray data = null;
        int statusCode = json.get("status_code").getAsInt();
        if (statusCode != 200) {
            if (callback != null) {
                callback.onResult(null);
            }
            return;
        } else {
            LogWrapper.e("THINKER_RIDE_HTTP", json.toString());
            data = json.getAsJsonArray("data");
        }
        // The TypeToken makes Gson build a List of OfflineProvince rather than generic maps; a
        // data array of two objects yields a two-element list.
        List<OfflineProvince> result = new Gson()
                .fromJson(data, new TypeToken<List<OfflineProvince>>() {
                }.getType());
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
