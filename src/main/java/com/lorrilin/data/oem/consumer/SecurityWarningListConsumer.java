/*
 * Parses a JSON page of security warnings wrapped in a BaseBean and reports it through an optional
 * SingleCallback. Any status code other than 200 reports null. On 200 the envelope's server time
 * is copied onto the data before it is passed on.
 */
package com.lorrilin.data.oem.consumer;

import com.pelnorex.thinkride.http.bean.BaseBean;
import com.pelnorex.thinkride.http.callback.SingleCallback;
import com.pelnorex.thinkride.http.consumer.BaseConsumer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lorrilin.data.oem.security.SecurityWarningData;

public class SecurityWarningListConsumer extends BaseConsumer<JsonObject> {

    private SingleCallback<SecurityWarningData> callback;

    public SecurityWarningListConsumer(SingleCallback<SecurityWarningData> callback) {
        this.callback = callback;
    }

    @Override
    protected void acceptNext(JsonObject jsonObject) throws Exception {
        BaseBean<SecurityWarningData> result = new Gson().fromJson(jsonObject, new TypeToken<BaseBean<SecurityWarningData>>() {
        }.getType());
        if (result.getStatusCode() != 200) {
            if (callback != null) {
                callback.onResult((SecurityWarningData) null);
            }
        } else {
            SecurityWarningData data = result.getData();
            if (data != null) {
                // Server time sits on the envelope rather than in the payload, so it is copied
                // down for callers that only receive SecurityWarningData.
                data.setServerTime(result.getServerTime());
            }
            if (callback != null) {
                callback.onResult(data);
            }
        }
    }
}
