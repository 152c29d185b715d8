/*
 * Turns a JSON response into a list of DeviceInfo by parsing its data array with Gson and passing
 * the list to the callback.
 */
package unnamed;

import com.pelnorex.thinkride.http.consumer.BaseConsumer;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class PcListConsumer extends BaseConsumer<JsonObject> {
        public ResultCallback<DeviceInfo> callback;

        public PcListConsumer(ResultCallback<DeviceInfo> callback) {
            this.callback = callback;
        }

        @Override
        public void acceptNext(JsonObject response) {
            // 获取 data 字段为 JsonArray
            JsonArray jsonArray = response.getAsJsonArray("data");
            // A missing data field gives a null array, which Gson turns into a null list that is
            // handed on to the callback.
            List<DeviceInfo> list = new Gson()
                    .fromJson(jsonArray, new TypeToken<List<DeviceInfo>>() {
                    }.getType());
            // With no callback, the parsed list is dropped.
            if (callback != null)
                callback.onResult(list);
        }
    }
