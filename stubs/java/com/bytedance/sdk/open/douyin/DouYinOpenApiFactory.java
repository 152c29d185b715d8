/*
 * Stand-in for the Douyin OpenSDK's DouYinOpenApiFactory (com.bytedance.ies.ugc.aweme:opensdk, not
 * served): keeps the configuration the app initialises it with.
 */
package com.bytedance.sdk.open.douyin;

public class DouYinOpenApiFactory {
    private static DouYinOpenConfig sConfig;

    public static boolean init(DouYinOpenConfig config) {
        if (config == null) {
            return false;
        }
        sConfig = config;
        return true;
    }
}
