/*
 * Turns a JSON response into a single CarInfo for a SingleCallback. acceptNext parses the "data"
 * member with Gson and passes either the parsed object or null to the callback.
 */
package com.cytefen.thinkride.ft.motornavi;

import android.text.TextUtils;

import com.pelnorex.thinkride.http.callback.SingleCallback;
import com.pelnorex.thinkride.http.consumer.BaseConsumer;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lorrilin.data.bean.CarInfo;

public class MotorConsumer extends BaseConsumer<JsonObject> {

    /**
     * Public and may be null; when it is null, acceptNext still parses the response but reports
     * nothing.
     */
    public SingleCallback<CarInfo> callback;

    public MotorConsumer(SingleCallback<CarInfo> callback) {
        this.callback = callback;
    }

    @Override
    public void acceptNext(JsonObject t) {
        JsonElement jsondata = t.get("data");
        Gson gson = new Gson();
        // If "data" is absent or JSON null, Gson returns null here, and the check below reports
        // that as no result.
        CarInfo info = gson.fromJson(jsondata, new TypeToken<CarInfo>() {
        }.getType());
        if (callback != null) {
            // a result without a province counts as no result
            if (info == null || TextUtils.isEmpty(info.getProvince())) {
                callback.onResult((CarInfo) null);
            } else {
                callback.onResult(info);
            }
        }
    }
}
