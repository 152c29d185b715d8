/*
 * Callback through which a command receives its response status and typed data.
 */
package com.ixvera.blesdk.common;

public interface CommandHandler <T> {

    void result(Response.Status state, ResponseData<T> data);

}
