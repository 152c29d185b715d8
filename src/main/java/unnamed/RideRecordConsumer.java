/*
 * Reads a JSON response whose status_code and data fields carry a list of strings and hands that
 * list to the callback. Any status other than 200 gives an empty list instead, and a null callback
 * is skipped in both cases.
 */
package unnamed;

import com.pelnorex.thinkride.http.consumer.BaseConsumer;
import com.pelnorex.thinkride.util.LogWrapper;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 骑行记录数据获取的订阅者
 */

public class RideRecordConsumer extends BaseConsumer<JsonObject> {

    public ResultCallback<String> callback;

    public RideRecordConsumer(ResultCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    public void acceptNext(JsonObject data) {
        final int statusCode = data.get("status_code").getAsInt();
        if (statusCode != 200) {
            if (null != callback) {
                callback.onResult(new ArrayList<>(0));
            }
            return;
        }
        JsonArray jsonArray = data.getAsJsonArray("data");
        // The TypeToken keeps the generic List<String> type so Gson maps the data array straight
        // to strings.
        List<String> list = new Gson().fromJson(jsonArray, new TypeToken<List<String>>(){}.getType());
        LogWrapper.e("RideRecordConsumer", "data --->>> " + list);
        if (null != callback) {
            callback.onResult(list);
        }
    }
}
