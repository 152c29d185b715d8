/*
 * Parses a response JSON object into a list of racing records and hands it to the callback. A
 * status code of 200 yields the records from data.list; any other code yields an empty list.
 */
package unnamed;

import com.pelnorex.thinkride.http.consumer.BaseConsumer;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.cytefen.thinkride.ft.racing.RacingRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛事记录列表数据处理类
 */
public class RacingRecordsConsumer extends BaseConsumer<JsonObject> {
    /**
     * 请求结果回调
     */
    public ResultCallback<RacingRecord> callback;

    public RacingRecordsConsumer(ResultCallback<RacingRecord> callback) {
        this.callback = callback;
    }

    @Override
    public void acceptNext(JsonObject jsonObject) {
        Gson gson = new Gson();
        // The whole object is also parsed as ApiResponse3, only to read its status code.
        ApiResponse3 apiResponse = gson.fromJson(jsonObject, ApiResponse3.class);
        if (apiResponse.getStatusCode() == 200) {
            JsonObject basicObj = jsonObject.getAsJsonObject("data");
            JsonArray array = basicObj.getAsJsonArray("list");

            // Gson builds the typed list from the array through a TypeToken.
            List<RacingRecord> records = new Gson().fromJson(array, new TypeToken<List<RacingRecord>>() {
            }.getType());
            if (callback != null) {
                callback.onResult(records);
            }
        } else {
            if (callback != null) {
                // A non-200 response still answers the callback, with an empty mutable list.
                callback.onResult(new ArrayList<>());
            }
        }
    }
}
