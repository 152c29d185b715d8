/*
 * Receives a Task's value on the main thread from ExecutorDelegate.performTask; the value may be
 * null.
 */
package com.pelnorex.thinkride.executor;

public interface TaskResult<T> {
    void result(T t);
}
