package com.pelnorex.thinkride.http.callback;

import java.util.List;

public interface SingleCallback<T> extends Callback<T> {
    /**
     * 对外的回调借口 - 单个对象
     *
     * @param singleResult
     */
    void onResult(T singleResult);

    /**
     * 服务器时间回调
     *
     * @param serviceTime 服务器时间
     */
    default void onServiceTime(long serviceTime) {
    }

    /**
     * Empty default leaves onResult(T) as the only method implementers must write.
     */
    default void onResult(List<T> results) {
    }
}
