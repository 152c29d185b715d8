/*
 * Stand-in for the Douyin OpenSDK's DouYinOpenApiFactory (com.bytedance.ies.ugc.aweme:opensdk, not
 * served): keeps the configuration the app initialises it with. Sharing to contacts needs the
 * Douyin app; the API reports whether it is installed, and with no Douyin client to hand the
 * request to, a share is not delivered.
 */
package com.bytedance.sdk.open.douyin;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

public class DouYinOpenApiFactory {
    private static DouYinOpenConfig sConfig;

    public static boolean init(DouYinOpenConfig config) {
        if (config == null) {
            return false;
        }
        sConfig = config;
        return true;
    }

    /** Package of the Douyin app. */
    public static final String DOUYIN_PACKAGE = "com.ss.android.ugc.aweme";

    public static DouYinOpenApi create(final Activity activity) {
        return new DouYinOpenApi() {
            @Override
            public boolean isAppSupportShareToContacts() {
                try {
                    activity.getPackageManager().getPackageInfo(DOUYIN_PACKAGE, 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean shareToContacts(ShareToContact.Request request) {
                return false;
            }
        };
    }
}
