/*
 * Starts the push client that matches the brand string returned by PushBrandUtil.getBrand(),
 * through one lazily created SDKUtil instance. initPush first withdraws JCollectionAuth
 * authorization, then initializes at most one vendor client. Only the "jguang" branch grants that
 * authorization again, before JPushInterface.init runs. initPushUnAgree only withdraws the
 * authorization. Brand strings are matched exactly and case-sensitively, and any other value
 * leaves every client uninitialized.
 */
package com.velritra.run.intelligence.model.util;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.heytap.msp.push.HeytapPushManager;
import com.hihonor.push.sdk.HonorPushClient;
import com.huawei.hms.push.HmsMessaging;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.vivo.push.PushClient;
import com.vivo.push.PushConfig;
import com.vivo.push.util.VivoPushException;
import com.xiaomi.mipush.sdk.MiPushClient;

public class SDKUtil {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    private static volatile SDKUtil instance;

    private SDKUtil() {
    }

    public static SDKUtil getInstance() {
        // The unsynchronized first check skips locking once the instance exists. The second check
        // inside the lock stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (SDKUtil.class) {
                if (instance == null) {
                    instance = new SDKUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化
     */
    public void initPush() {
        // Authorization is withdrawn before the switch runs, so it stays off for every brand
        // except "jguang".
        JCollectionAuth.setAuth(VelritraApplication.getInstance(), false );
        // A null brand makes this String switch throw NullPointerException before any client
        // starts.
        switch (PushBrandUtil.getBrand()) {
            case "huawei":
                HmsMessaging.getInstance(VelritraApplication.getInstance()).setAutoInitEnabled(true);
                break;
            case "jguang":
                // Debug mode is set before init so that it applies from the start of JPush
                // initialization.
                JPushInterface.setDebugMode(true);
                JCollectionAuth.setAuth(VelritraApplication.getInstance(), true);
                JPushInterface.init(VelritraApplication.getInstance());
                break;
            case "xiaomi":
                MiPushClient.registerPush(VelritraApplication.getInstance(),
                        "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY");
                break;
            case "oppo":
                HeytapPushManager.init(VelritraApplication.getInstance(), true);
                break;
            case "vivo":
                try {
                    PushConfig config = new PushConfig.Builder()
                            .agreePrivacyStatement(true)
                            .build();
                    PushClient.getInstance(VelritraApplication.getInstance()).initialize(config);
                } catch (VivoPushException e) {
                    // The checked VivoPushException is rethrown unchecked, so a failed vivo
                    // initialization propagates out of initPush to its caller.
                    throw new RuntimeException(e);
                }
                break;
            case "honor":
                if (HonorPushClient.getInstance().checkSupportHonorPush(VelritraApplication.getInstance())) {
                    HonorPushClient.getInstance().init(VelritraApplication.getInstance(), true);
                } else {
                    //不支持荣耀推送时使用华为推送
                    HmsMessaging.getInstance(VelritraApplication.getInstance()).setAutoInitEnabled(true);
                }
                break;
            // Unrecognized brands start no push client at all.
            default:
                break;
        }
    }

    public void initPushUnAgree() {
        JCollectionAuth.setAuth(VelritraApplication.getInstance(), false);
    }

}
