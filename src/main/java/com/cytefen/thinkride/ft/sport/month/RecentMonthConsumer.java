/*
 * Parses a JSON response whose "data" field is an array of strings and hands the resulting list to
 * the callback.
 */
package com.cytefen.thinkride.ft.sport.month;

import com.pelnorex.thinkride.http.consumer.BaseConsumer;
import com.pelnorex.thinkride.util.LogWrapper;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import unnamed.ResultCallback;

public class RecentMonthConsumer extends BaseConsumer<JsonObject> {

    public ResultCallback<String> callback;

    public RecentMonthConsumer(ResultCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    public void acceptNext(JsonObject json) {
        // Reads status_code first, and a missing status_code field throws here. Any value other
        // than 200 yields an empty list rather than null.
        int code = json.get("status_code").getAsInt();
        if (code != 200) {
            if (callback != null) {
                callback.onResult(new ArrayList<String>());
            }
            return;
        }
        JsonArray array = json.getAsJsonArray("data");
        Gson gson = new Gson();
        List<String> data = gson.fromJson(array, new TypeToken<List<String>>() {
        }.getType());
        LogWrapper.e("RideRecordConsumer", "data --->>> " + data);
        if (callback != null) {
            callback.onResult(data);
        }

    }
}
