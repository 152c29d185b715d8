/*
 * Static push entry points for setup, tokens and incoming data; every method body is empty, so
 * calls do nothing.
 */
package com.lorrilin.push;

import android.content.Context;

public class SQPushManager {
    public static void init(Context context, SQPushListener listener) {
    }
    public static void getToken() {
    }
    public static void deleteToken() {
    }
    public static void onReceiverToken(String token) {
    }
    public static void onReceiverData(String data) {
    }
}
