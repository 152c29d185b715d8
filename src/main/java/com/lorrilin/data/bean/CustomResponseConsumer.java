/*
 * Deprecated consumer that turns each JSON object from BaseConsumer into the response type named
 * by getResponseClass, using a fresh Gson, and passes the result to the listener given at
 * construction.
 */
package com.lorrilin.data.bean;

import com.pelnorex.thinkride.http.consumer.BaseConsumer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

@Deprecated
public abstract class CustomResponseConsumer<T extends CustomResponse> extends BaseConsumer<JsonObject> {
    private final static String TAG = "CustomResponseConsumer";
    private final OnUserAuthorizedListener<T> onUserAuthorizedListener;
    public CustomResponseConsumer(OnUserAuthorizedListener<T> listener) {
        onUserAuthorizedListener = listener;
    }

    @Override
    protected void acceptNext(JsonObject jsonObject) throws Exception {
        // Any field missing from the JSON keeps its Java default in the result, and parse errors
        // are thrown out of acceptNext.
        T result = new Gson().fromJson(jsonObject, getResponseClass());
        onUserAuthorizedListener.onCallAfterAuthorized(result);
    }

    public abstract Class<T> getResponseClass();

    public interface OnUserAuthorizedListener<T> {
        void onCallAfterAuthorized(T result);
    }
}
