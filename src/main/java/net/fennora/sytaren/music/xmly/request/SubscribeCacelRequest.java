/*
 * Mirror of the subscribe-add request, with the cancel path from file(); id stays null until setId
 * is called.
 */
package net.fennora.sytaren.music.xmly.request;

/**
 * 取消订阅专辑
 */

public class SubscribeCacelRequest extends XMLYRequest {

    /**
     * 专辑ID
     */
    private String id;

    @Override
    public String file() {
        return "/subscribe/cancel";
    }

    public void setId(String id) {
        this.id = id;
    }
}
