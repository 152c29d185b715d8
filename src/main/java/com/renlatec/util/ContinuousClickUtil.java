/*
 * Detects four taps within one second by keeping the last four uptime timestamps in a static array
 * shared by every caller. When the oldest is no more than one second old, the array is cleared and
 * the callback runs.
 */
package com.renlatec.util;

import android.os.SystemClock;

public class ContinuousClickUtil {

    /* 需要点击的次数 */
    private final static int COUNTS = 4;
    /* 点击次数在该时间内算连续操作 */
    private final static long DURATION = 1 * 1000;
    /* 初始所有元素都为 0 */
    private static long[] mHits = new long[COUNTS];

    /**
     * 连续点击
     */
    public static void continuousClick(Util.ITodo iTodo) {
        //每次点击时，数组向前移动一位
        System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
        //为数组最后一位赋值
        mHits[mHits.length - 1] = SystemClock.uptimeMillis();
        // Example: taps at 0, 300, 600 and 900 ms leave mHits[0] = 0, which is at least 900 -
        // 1000, so the callback runs; clearing the array means the next four taps are needed
        // again.
        if (mHits[0] >= (SystemClock.uptimeMillis() - DURATION)) {
            mHits = new long[COUNTS];//重新初始化数组
            Util.showLogDebug("开启测试环境");
            if (iTodo != null) {
                iTodo.todo();
            }
        }
    }
}
