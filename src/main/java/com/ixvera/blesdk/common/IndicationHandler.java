/*
 * Callback that receives one decoded indication value.
 */
package com.ixvera.blesdk.common;

public interface IndicationHandler<T> {

    void result(T data);

}
