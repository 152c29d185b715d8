/*
 * Parses a JSON response as a BaseBean wrapping one SecurityWarning and reports the outcome
 * through an optional SingleCallback. A non-null, successful result passes its data on. A null or
 * unsuccessful result passes null, so a supplied callback hears back once for each response either
 * way.
 */
package com.lorrilin.data.oem.consumer;

import com.pelnorex.thinkride.http.bean.BaseBean;
import com.pelnorex.thinkride.http.callback.SingleCallback;
import com.pelnorex.thinkride.http.consumer.BaseConsumer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lorrilin.data.oem.security.SecurityWarning;

public class SecurityWarningConsumer extends BaseConsumer<JsonObject> {

    private static final String TAG = "SecurityWarningConsumer";

    private SingleCallback<SecurityWarning> callback;

    public SecurityWarningConsumer(SingleCallback<SecurityWarning> callback) {
        this.callback = callback;
    }

    @Override
    protected void acceptNext(JsonObject jsonObject) throws Exception {
        BaseBean<SecurityWarning> result = new Gson().fromJson(jsonObject, new TypeToken<BaseBean<SecurityWarning>>() {
        }.getType());
        if (result != null && result.isSuccess()) {
            if (callback != null) {
                callback.onResult(result.getData());
            }
        } else if (callback != null) {
            callback.onResult((SecurityWarning) null);
        }
    }
}
