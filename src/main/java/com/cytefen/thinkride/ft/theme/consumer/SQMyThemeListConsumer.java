/*
 * Parses a "data" object holding a theme count and a "list" array of DeviceTheme items, and passes
 * the count and the list to the callback as a Pair.
 */
package com.cytefen.thinkride.ft.theme.consumer;

import android.util.Pair;

import com.pelnorex.thinkride.http.callback.SingleCallback;
import com.pelnorex.thinkride.http.consumer.BaseConsumer;
import com.pelnorex.thinkride.util.LogWrapper;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lorrilin.data.entity.mall.DeviceTheme;

import java.util.List;

public class SQMyThemeListConsumer extends BaseConsumer<JsonObject> {
    public SingleCallback<Pair<Integer, List<DeviceTheme>>> callback;

    public SQMyThemeListConsumer(SingleCallback<Pair<Integer, List<DeviceTheme>>> callback) {
        this.callback = callback;
    }

    @Override
    public void acceptNext(JsonObject json) {
        JsonObject obj = json.getAsJsonObject("data");
        int is_show = obj.get("is_show").getAsInt();
        // count is a separate server field and is passed on as reported, not derived from the list
        // size; for example, count 12 with a 5-item list yields Pair(12, list of 5).
        int count = obj.get("count").getAsInt();
        JsonArray array = obj.getAsJsonArray("list");
        LogWrapper.e("ThemeListConsumer", "json--->>> " + obj);
        Gson gson = new Gson();
        List<DeviceTheme> list = gson.fromJson(array, new TypeToken<List<DeviceTheme>>() {
        }.getType());

        if (callback != null) {
            callback.onResult(new Pair<>(count, list));
        }
    }
}
