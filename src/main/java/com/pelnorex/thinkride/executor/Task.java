/*
 * Work that returns a value; ExecutorDelegate.performTask calls exc() on a pool thread.
 */
package com.pelnorex.thinkride.executor;

public interface Task<T> {
    T exc();
}
