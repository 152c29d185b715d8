/*
 * Stand-in for the Douyin OpenSDK's ShareToContact (com.bytedance.ies.ugc.aweme:opensdk, not
 * served): a share-to-contacts request carrying a web page.
 */
package com.bytedance.sdk.open.douyin;

import com.bytedance.sdk.open.douyin.model.ContactHtmlObject;

public class ShareToContact {

    public static class Request {
        public ContactHtmlObject htmlObject;
    }
}
