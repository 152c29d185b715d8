/*
 * Callback interface with a single no-argument method for a reached-bottom event.
 */
package com.pelnorex.thinkride.listener;

public interface BottomListener{
    void onScrollToBottom();
}
