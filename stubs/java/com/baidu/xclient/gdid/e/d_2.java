/*
 * Stand-in for internals of the Baidu security SDK (com.baidu.mshield, com.baidu.xclient), an
 * obfuscated vendor library that no registry serves.
 * Where the SDK reports the errors it swallows: the log.
 */
package com.baidu.xclient.gdid.e;

import android.util.Log;

public class d_2 {

    public static void a(Throwable error) {
        Log.w("xclient", error);
    }
}
