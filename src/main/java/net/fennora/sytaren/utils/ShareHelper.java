package net.fennora.sytaren.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Shares the invitation to a talkie room through WeChat, WeChat Moments, QQ or SMS.
 */
public class ShareHelper {
    private static final String TAG = "ShareHelper";
    private static final String WECHAT = "com.tencent.mm";
    private static final String QQ = "com.tencent.mobileqq";

    private static String inviteText(String roomId) {
        return "加入我的对讲房间：" + roomId;
    }

    public static void shareIm2Wechat_s(Activity activity, String roomId) {
        shareText(activity, WECHAT, inviteText(roomId));
    }

    public static void shareIm2WechatMoments_s(Activity activity, String roomId) {
        shareText(activity, WECHAT, inviteText(roomId));
    }

    public static void shareIm2QQ_s(Activity activity, String roomId) {
        shareText(activity, QQ, inviteText(roomId));
    }

    public static void shareIm2Sms_s(Activity activity, String roomId) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", inviteText(roomId));
        start(activity, intent);
    }

    private static void shareText(Activity activity, String pkg, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage(pkg);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        start(activity, intent);
    }

    private static void start(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            L.w(TAG, "no app for " + intent);
        }
    }
}
