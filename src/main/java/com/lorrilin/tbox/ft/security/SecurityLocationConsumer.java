/*
 * Parses each JSON object the consumer receives into a wrapped SecurityLocation and passes it to
 * the callback given at construction. The callback gets null when parsing yields no bean or the
 * bean reports failure.
 */
package com.lorrilin.tbox.ft.security;

import com.pelnorex.thinkride.http.bean.BaseBean;
import com.pelnorex.thinkride.http.callback.SingleCallback;
import com.pelnorex.thinkride.http.consumer.BaseConsumer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lorrilin.data.oem.security.bean.SecurityLocation;

public class SecurityLocationConsumer extends BaseConsumer<JsonObject> {
    private static final String TAG = "SecurityLocationConsumer";

    private SingleCallback<SecurityLocation> callback;

    public SecurityLocationConsumer(SingleCallback<SecurityLocation> callback) {
        this.callback = callback;
    }

    @Override
    protected void acceptNext(JsonObject t) throws Exception {
        Gson gson = new Gson();
        // The TypeToken keeps the full generic type, so Gson builds the wrapped data as a
        // SecurityLocation and not as an untyped map.
        BaseBean<SecurityLocation> result = gson.fromJson(t,
                new TypeToken<BaseBean<SecurityLocation>>() {
                }.getType());
        if (result == null || !result.isSuccess()) {
            if (callback != null) {
                callback.onResult((SecurityLocation) null);
            }
            return;
        }
        if (callback != null) {
            callback.onResult(result.getData());
        }
    }
}
