/*
 * Stand-in for the Douyin OpenSDK's DouYinOpenApi (com.bytedance.ies.ugc.aweme:opensdk, not served):
 * sharing a web page to Douyin contacts.
 */
package com.bytedance.sdk.open.douyin.api;

import com.bytedance.sdk.open.douyin.ShareToContact;

public interface DouYinOpenApi {
    boolean isAppSupportShareToContacts();

    boolean shareToContacts(ShareToContact.Request request);
}
