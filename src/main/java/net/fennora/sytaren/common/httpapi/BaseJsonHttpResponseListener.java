package net.fennora.sytaren.common.httpapi;

import net.fennora.sytaren.utils.L;

/** A response listener that only logs a failure unless told otherwise. */
public abstract class BaseJsonHttpResponseListener<T> implements HttpApiBase.JsonHttpResponseListener<T> {

    @Override
    public void onFailure(Throwable e, String msg) {
        L.e("BaseJsonHttpResponseListener", "request failed: " + msg);
    }
}
