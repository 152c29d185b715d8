/*
 * Reads a JSON response whose "data" object holds an "is_show" flag and a "list" array of
 * DeviceTheme items, and passes both to the callback as a Pair.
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

public class MyThemeListConsumer extends BaseConsumer<JsonObject> {
    public SingleCallback<Pair<Boolean, List<DeviceTheme>>> callback;

    public MyThemeListConsumer(SingleCallback<Pair<Boolean, List<DeviceTheme>>> callback) {
        this.callback = callback;
    }

    @Override
    public void acceptNext(JsonObject json) {
        JsonObject obj = json.getAsJsonObject("data");
        boolean is_show = false;
        // is_show is treated as a flag: 1 gives true, and any other number, for example 0 or 2,
        // gives false. A missing is_show or data field throws rather than falling back to a
        // default.
        if (obj.get("is_show").getAsInt() == 1) {
            is_show = true;
        }
        JsonArray array = obj.getAsJsonArray("list");
        LogWrapper.e("ThemeListConsumer", "json--->>> " + obj);
        Gson gson = new Gson();
        List<DeviceTheme> list = gson.fromJson(array, new TypeToken<List<DeviceTheme>>() {
        }.getType());

        if (callback != null) {
            callback.onResult(new Pair<>(is_show, list));
        }
    }
}
