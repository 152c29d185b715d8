/*
 * Stand-in for the AliyunPlayer SDK's com.aliyun.player.source.UrlSource (not served by any
 * registry).
 */
package com.aliyun.player.source;

public class UrlSource {
    private String uri;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
