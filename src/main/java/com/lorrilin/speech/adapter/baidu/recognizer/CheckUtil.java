package com.lorrilin.speech.adapter.baidu.recognizer;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;

import com.lorrilin.speech.core.permission.PermissionUtil;
import com.lorrilin.speech.core.util.MyLogger;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 语音参数检查：只记录发现的问题，不中断调用
 */
public class CheckUtil {
    private static final String TAG = "CheckUtil";

    /**
     * 检查 appId appKey secret 是否已配置
     */
    public static void checkSecretKey(String appId, String appKey, String secret) {
        if (TextUtils.isEmpty(appId) || !TextUtils.isDigitsOnly(appId) || "0".equals(appId)) {
            MyLogger.error(TAG, "appId 未配置或不是数字:: " + appId);
        }
        if (TextUtils.isEmpty(appKey)) {
            MyLogger.error(TAG, "appKey 未配置");
        }
        if (TextUtils.isEmpty(secret)) {
            MyLogger.error(TAG, "secret 未配置");
        }
    }

    /**
     * 检查识别所需的权限与参数
     */
    public static void check(Context context, boolean enableOffline, Map<String, Object> params) {
        // 离线识别不需要网络
        List<String> required = enableOffline ? Arrays.asList(Manifest.permission.RECORD_AUDIO)
                : Arrays.asList(Manifest.permission.RECORD_AUDIO, Manifest.permission.INTERNET);
        List<String> denied = PermissionUtil.findDeniedPermissions(context, required);
        if (!denied.isEmpty()) {
            MyLogger.error(TAG, "缺少权限:: " + denied);
        }
        for (String key : new String[]{"appid", "key", "secret"}) {
            Object value = params.get(key);
            if (value == null || TextUtils.isEmpty(value.toString())) {
                MyLogger.error(TAG, "缺少参数:: " + key);
            }
        }
    }
}
