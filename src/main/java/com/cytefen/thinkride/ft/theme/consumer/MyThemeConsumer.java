package com.cytefen.thinkride.ft.theme.consumer;

import com.pelnorex.thinkride.http.consumer.BaseConsumer;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import unnamed.ResultCallback;
import unnamed.DeviceInfo;

/**
 * Turns the "data" array into DeviceInfo objects without checking the status code. If "data" is
 * missing, Gson returns null and the callback receives null.
 */
public class MyThemeConsumer extends BaseConsumer<JsonObject> {

    public ResultCallback<DeviceInfo> callback;

    public MyThemeConsumer(ResultCallback<DeviceInfo> callback) {
        this.callback = callback;
    }

    @Override
    public void acceptNext(JsonObject object) {
        JsonArray array = object.getAsJsonArray("data");
        Gson gson = new Gson();
        List<DeviceInfo> items = gson.fromJson(array, new TypeToken<List<DeviceInfo>>() {}.getType());

        if (callback != null) {
            callback.onResult(items);
        }

    }
}
