/*
 * Turns a JSON reply into an AdasInfo for one callback: a status_code other than 200 yields a null
 * result, otherwise Gson maps the nested "data" object to AdasInfo and passes it on.
 */
package com.cytefen.thinkride.ft.adas;

import com.pelnorex.thinkride.http.callback.SingleCallback;
import com.pelnorex.thinkride.http.consumer.BaseConsumer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import unnamed.AdasInfo;

public class AdasConsumer extends BaseConsumer<JsonObject> {

    /**
     * May be null; both paths check it before calling, so a missing callback just drops the
     * result.
     */
    public SingleCallback<AdasInfo> callback;

    public AdasConsumer(SingleCallback<AdasInfo> callback) {
        this.callback = callback;
    }

    @Override
    public void acceptNext(JsonObject jsonObject) {
        if (jsonObject.get("status_code").getAsInt() != 200) {
            if (callback != null) callback.onResult((AdasInfo) null);
            return;
        }
        jsonObject = jsonObject.getAsJsonObject("data");
        Gson gson = new Gson();
        AdasInfo adasInfo = gson.fromJson(jsonObject,new TypeToken<AdasInfo>(){}.getType());
        if (callback != null) callback.onResult(adasInfo);
    }
}
