/*
 * Deserializes each JSON object that an RxJava stream emits and hands the result to a
 * RequestCallback. The target type comes from the callback's generic superclass argument, read by
 * reflection. When that argument can't be resolved, the object is parsed as TBoxBaseBean instead.
 */
package com.lorrilin.data.oem.consumer;

import com.pelnorex.thinkride.http.callback.RequestCallback;
import com.pelnorex.thinkride.util.LogWrapper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorrilin.data.oem.security.pioneer.TBoxBaseBean;

import io.reactivex.functions.Consumer;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ResultConsumer implements Consumer<JsonObject> {

    private static final String TAG = "ResultConsumer";

    private final RequestCallback onUserAuthorizedListener;

    @Override
    public void accept(JsonObject jsonObject) {
        LogWrapper.e(TAG, "data:" + jsonObject.toString());
        Type superType = null;
        try {
            // Resolve the callback's generic type argument to pick the Gson target type
            Type[] actualTypeArguments = ((ParameterizedType) onUserAuthorizedListener.getClass().getGenericSuperclass()).getActualTypeArguments();
            if (actualTypeArguments != null && actualTypeArguments.length > 0) {
                superType = actualTypeArguments[0];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Object data;
        // This is the fallback for a callback whose class has no parameterized superclass:
        // getGenericSuperclass then returns a plain Class, the cast above throws and is caught,
        // and superType stays null.
        if (superType == null) {
            data = new Gson().fromJson(jsonObject, TBoxBaseBean.class);
        } else {
            data = new Gson().fromJson(jsonObject, superType);
        }
        onUserAuthorizedListener.onResponse(data);
    }

    public ResultConsumer(RequestCallback onUserAuthorizedListener) {
        this.onUserAuthorizedListener = onUserAuthorizedListener;
    }
}
