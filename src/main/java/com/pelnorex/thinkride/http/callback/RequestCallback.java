/*
 * Abstract callback that receives one typed response object per onResponse call.
 */
package com.pelnorex.thinkride.http.callback;

//自定义网络回调
public abstract class RequestCallback<T> {
    public abstract void onResponse(T response);
}
