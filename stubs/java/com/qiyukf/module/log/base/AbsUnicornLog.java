/*
 * Stand-in for Qiyu Unicorn's log facade (com.qiyukf.unicorn:unicorn, not served): hands its
 * entries to the Android log.
 */
package com.qiyukf.module.log.base;

import android.util.Log;

public abstract class AbsUnicornLog {

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
