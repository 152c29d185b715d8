/*
 * Stand-in for Qiyu Unicorn's UnicornEventBase (com.qiyukf.unicorn:unicorn, not served): an event
 * handler the app hands to the customer-service SDK, told of an event with its context.
 */
package com.qiyukf.unicorn.api.event;

import android.content.Context;

public interface UnicornEventBase<T> {

    void onEvent(T event, Context context, EventCallback<T> callback);
}
