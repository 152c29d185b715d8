/*
 * Parses a JSON response that holds a list of MotorNavGoods and hands the list to a
 * ResultCallback; any status_code other than 200 is reported as a null result instead.
 */
package com.cytefen.thinkride.ft.motornavi;

import com.pelnorex.thinkride.http.consumer.BaseConsumer;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lorrilin.data.entity.mall.MotorNavGoods;

import java.util.List;

import unnamed.ResultCallback;

public class MotorNavConsumer extends BaseConsumer<JsonObject> {

    public ResultCallback<MotorNavGoods> callback;

    public MotorNavConsumer(ResultCallback<MotorNavGoods> callback) {
        this.callback = callback;
    }

    @Override
    public void acceptNext(JsonObject t) {
        // The status is checked before "data" is read, so an error response never reaches Gson.
        if (t.get("status_code").getAsInt() != 200) {
            if (callback != null) {
                callback.onResult(null);
            }
            return;
        }

        JsonArray jsonArray = t.getAsJsonArray("data");
        Gson gson = new Gson();
        // The TypeToken keeps the element type, which is erased at run time; a missing "data"
        // array gives a null list.
        List<MotorNavGoods> list = gson.fromJson(jsonArray, new TypeToken<List<MotorNavGoods>>() {
        }.getType());
        if (callback != null) {
            callback.onResult(list);
        }
    }
}
