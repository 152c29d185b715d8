/*
 * Error-side RxJava consumer that reduces a Throwable to its message and passes that to
 * handleError. A null throwable is ignored, and the message passed on may itself be null.
 */
package com.pelnorex.thinkride.http.consumer;

import io.reactivex.functions.Consumer;

/**
 * @desc: 不是业务错误码异常
 */
public abstract class NetworkExceptionConsumer implements Consumer<Throwable> {

    @Override
    public void accept(Throwable throwable) throws Exception {
        if (throwable != null) {
            handleError(throwable.getMessage());
        }
    }

    public abstract void handleError(String msg);
}
