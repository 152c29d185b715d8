/*
 * Stand-in for OkGo's StringCallback (com.lzy.net:okgo, not served): receives a reply's body as
 * text on the main thread; onError gets the failed reply.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class StringCallback {

    public abstract void onSuccess(Response<String> response);

    public void onError(Response<String> response) {
    }
}
