/*
 * Turns navigation icon types and step distances into turn-signal commands through onActionSignal,
 * and does nothing unless hasFlexDevice is true. Static state shared by all callers keeps each
 * command from being sent on every update, so it goes out once per maneuver.
 */
package com.lorrilin.map.gaode.naviicon;

import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.map.common.SQNavigationManage;

/**
 * 类：NavSignalManager
 * 描述：导航信号处理
 */

public class NavSignalManager {

    private static final String TAG = "NavSignalManager";

    private static volatile int lastSignalType = -1;
    private static volatile int sendSync = -1;//-1 默认 0 发送导航图标 1 发送距离太远

    public static void handleSignalAction(int type, int dis) {
        if (!SQNavigationManage.getPageAction().hasFlexDevice()) return;

        LogWrapper.e(TAG, "信号转向::转向图标&距离::c:" + type + " - l:" + lastSignalType
                + " - sync:" + sendSync + " - step:" + dis);

        // The same type was already sent within step distance, so the repeat is skipped.
        if (type == lastSignalType && sendSync == 0 && dis <= SQNavigationManage.getPageAction().getNavStepDistance()) {
            LogWrapper.e(TAG, "信号转向::转向图标与前一次相同::" + type);
            return;
        }

        // Read before lastSignalType is overwritten, so it describes the previous call.
        boolean lastIsTurn = lastSignalType == 2 || lastSignalType == 4
                || lastSignalType == 3 || lastSignalType == 5
                || lastSignalType == 8 || lastSignalType == 19;

        lastSignalType = type;
        // Beyond step distance, the signal is closed once, on the first far update. State 1 then
        // lets the same type pass the skip check when it comes within range. For example: type 2
        // while far closes the signal; type 2 when near sends 7; later near type 2 calls are
        // skipped.
        if (dis > SQNavigationManage.getPageAction().getNavStepDistance()) {
            if (sendSync != 1) {
                //关闭一次
                LogWrapper.e(TAG, "信号转向::距离太远，先关闭信号");
                SQNavigationManage.getPageAction().onActionSignal("", -2, 0);
            }
            sendSync = 1;
            return;
        }
        sendSync = 0;
        LogWrapper.e(TAG, "信号转向::导航图标::" + type);
        switch (lastSignalType) {
            case 2:
                LogWrapper.e(TAG, "信号转向::导航左转");
                SQNavigationManage.getPageAction().onActionSignal("", 7, 1); // left
                break;
            case 4:
                LogWrapper.e(TAG, "信号转向::导航向左行驶");
                SQNavigationManage.getPageAction().onActionSignal("", 10, 1);
                break;
            case 3:
                LogWrapper.e(TAG, "信号转向::导航右转");
                SQNavigationManage.getPageAction().onActionSignal("", 8, 1); // right
                break;
            case 5:
                LogWrapper.e(TAG, "信号转向::导航向右行驶");
                SQNavigationManage.getPageAction().onActionSignal("", 11, 1);
                break;
            case 8:
            case 19:
                LogWrapper.e(TAG, "信号转向::导航掉头");
                SQNavigationManage.getPageAction().onActionSignal("", 9, 1); //掉头
                break;
            // Other types close the signal only if the previous type was a turn. They reset the
            // state to -1 so the skip check does not apply to the next call.
            default:
                LogWrapper.e(TAG, "信号转向::其他信号，关闭");
                if (lastIsTurn) {
                    SQNavigationManage.getPageAction().onActionSignal("", -2, 0); // closeSignal
                }
                sendSync = -1;
                break;
        }

    }
}
