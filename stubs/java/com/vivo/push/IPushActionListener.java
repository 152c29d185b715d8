/*
 * Stand-in for vivo push's IPushActionListener (not served): the state answer of turnOnPush.
 */
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
