/*
 * Turns the raw JSON body into the type argument R that a concrete subclass supplies, using Gson,
 * and hands the result to onResponse. The target type is read by reflection from the subclass's
 * generic superclass. It therefore resolves only when the immediate subclass names a concrete
 * argument, for example new ConvertConsumer<UserBean>(){}. If that lookup fails, the body is
 * parsed as BaseBean instead.
 */
package com.pelnorex.thinkride.http.consumer;

import android.util.Log;

import com.pelnorex.thinkride.http.bean.BaseBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class ConvertConsumer<R> extends BaseConsumer<JsonObject> {


    @Override
    protected void acceptNext(JsonObject jsonObject) throws Exception {
        Type type = null;
        try {
            // 通过泛型父类取得子类声明的实际类型参数
            Type genType = getClass().getGenericSuperclass();
            // If the subclass extends ConvertConsumer without a type argument, the superclass is a
            // plain Class and this cast throws; the catch below then leaves type null.
            Type[] params = ((ParameterizedType) genType).getActualTypeArguments();
            if (params != null && params.length > 0) {
                type = params[0];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            R r;
            if (type != null) {
                r = new Gson().fromJson(jsonObject, type);
            } else {
                // Fallback used when no type argument could be read; the body is deserialised as
                // BaseBean.
                r = (R) new Gson().fromJson(jsonObject, BaseBean.class);
            }
            onResponse(r);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("http", "解析错误： " + (e == null ? "exception" : e.toString()));
            // Rethrowing after logging lets the surrounding RxJava stream treat the parse failure
            // as an error.
            throw e;
        }
    }

    public abstract void onResponse(R result);

    /**
     * 解析结果回调
     */
    public interface OnResponseListener<T> {
        void onResponse(T response);
    }
}
