/*
 * Logs each screen broadcast action it receives. For screen on and screen off it also calls
 * SystemUtils.keepAlive with a flag and the current time, while unlock is only logged.
 */
package com.cytefen.thinkride.screen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelnorex.thinkride.util.LogWrapper;

import unnamed.SystemUtils;

public class ScreenStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        LogWrapper.e("ScreenStateReceiver", action);
        if (Intent.ACTION_SCREEN_ON.equals(action)) {
            // 亮屏
            LogWrapper.e("ScreenStateReceiver", "亮屏");
            SystemUtils.keepAlive(false, System.currentTimeMillis());
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            // 息屏
            LogWrapper.e("ScreenStateReceiver", "息屏");
            // Screen off passes true and screen on passes false, each with the moment the event
            // arrived.
            SystemUtils.keepAlive(true, System.currentTimeMillis());
        } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
            // 解锁
            LogWrapper.e("ScreenStateReceiver", "解锁");
        }
    }
}
