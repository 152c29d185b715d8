/*
 * Converts the "data" array of a JSON response into a list of ThemeDevice objects and hands it to
 * the callback, without checking any status code.
 */
package com.cytefen.thinkride.ft.theme.consumer;

import com.pelnorex.thinkride.http.consumer.BaseConsumer;
import com.pelnorex.thinkride.util.LogWrapper;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import unnamed.ResultCallback;
import unnamed.ThemeDevice;

public class ThemeDeviceConsumer extends BaseConsumer<JsonObject> {
    public ResultCallback<ThemeDevice> callback;

    public ThemeDeviceConsumer(ResultCallback<ThemeDevice> callback) {
        this.callback = callback;
    }

    @Override
    public void acceptNext(JsonObject json) {
        JsonArray array = json.getAsJsonArray("data");
        // The array is logged before parsing, so if "data" is absent or not an array, this line
        // fails before the callback runs.
        LogWrapper.e("ThemeDeviceConsumer", "json--->>> " + array.toString());
        Gson gson = new Gson();
        List<ThemeDevice> list = gson.fromJson(array, new TypeToken<List<ThemeDevice>>() {
        }.getType());

        if (callback != null) {
            callback.onResult(list);
        }

    }
}
