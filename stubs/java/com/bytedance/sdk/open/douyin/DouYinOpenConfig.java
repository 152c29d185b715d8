/*
 * Stand-in for the Douyin OpenSDK's DouYinOpenConfig (com.bytedance.ies.ugc.aweme:opensdk, not
 * served): the client key the app registers with.
 */
package com.bytedance.sdk.open.douyin;

public class DouYinOpenConfig {
    public final String clientKey;

    public DouYinOpenConfig(String clientKey) {
        this.clientKey = clientKey;
    }
}
