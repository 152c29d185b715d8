/*
 * One-method callback through which a dialog hands back its result.
 */
package com.pelnorex.thinkride.dialog;

public interface DialogCallback<T> {
    void onResult(T data);
}
