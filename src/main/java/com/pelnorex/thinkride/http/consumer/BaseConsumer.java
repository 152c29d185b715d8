/*
 * Routes each JSON response by its integer "status_code" field. Code 200 and any code not listed
 * below go to the subclass's acceptNext. Three login-related codes go another way: they first
 * notify the global network-error listener and then call the doOnLoginDisable hook, and acceptNext
 * is not called for them. A null response is dropped without any callback.
 */
package com.pelnorex.thinkride.http.consumer;

import com.pelnorex.thinkride.Global;
import com.pelnorex.thinkride.util.LogWrapper;
import com.google.gson.JsonObject;

import io.reactivex.functions.Consumer;

public abstract class BaseConsumer<T> implements Consumer<JsonObject> {

    private static final String TAG = "BaseConsumer";

    @Override
    public void accept(JsonObject jsonObject) throws Exception {
        if (jsonObject == null) {
            return;
        }
        // Zero is the fallback when "status_code" is missing or not an integer, and 0 falls to the
        // default branch, so the body is still delivered to acceptNext.
        int statusCode = 0;
        try {
            if (jsonObject.has("status_code")) {
                statusCode = jsonObject.get("status_code").getAsInt();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogWrapper.e("json parse error " + jsonObject.toString());
        }
        switch (statusCode) {
            case 200:
                acceptNext(jsonObject);
                break;
            case 30003: //手机号码未绑定
                Global.getNetErrorListener().mobileDisable();
                doOnLoginDisable(jsonObject);
                break;
            case 20011: //token过期
                // Reads a separate "code" field rather than "status_code" and passes it to
                // tokenError.
                int error = jsonObject.get("code").getAsInt();
                Global.getNetErrorListener().tokenError(error);
                doOnLoginDisable(jsonObject);
                break;
            case 20014://ac过期、被挤下
                Global.getNetErrorListener().loginElsewhere();
                doOnLoginDisable(jsonObject);
                break;
            default:
                acceptNext(jsonObject);
                break;
        }
    }

    /**
     * Empty by default. Subclasses override it to react after the global listener has already been
     * told, because these responses never reach acceptNext.
     */
    public void doOnLoginDisable(JsonObject jsonObject) throws Exception {
    }

    protected abstract void acceptNext(JsonObject jsonObject) throws Exception;
}
