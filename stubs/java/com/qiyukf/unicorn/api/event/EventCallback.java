/*
 * Stand-in for Qiyu Unicorn's EventCallback (com.qiyukf.unicorn:unicorn, not served): the SDK's
 * side of an event that an UnicornEventBase handles.
 */
package com.qiyukf.unicorn.api.event;

public interface EventCallback<T> {
}
