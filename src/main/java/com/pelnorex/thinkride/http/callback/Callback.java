/*
 * Receives the whole result list in one call. SingleCallback gives this method an empty default.
 */
package com.pelnorex.thinkride.http.callback;

import java.util.List;

public interface Callback<T> {

    /**
     * 对外的回调借口
     * @param results
     */
    void onResult(List<T> results);
}
