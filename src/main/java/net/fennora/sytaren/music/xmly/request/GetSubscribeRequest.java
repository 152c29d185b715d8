/*
 * Subscription request returned by file() with paging state: offset starts at 20 and timeline at
 * 0, and each setter replaces its value with no range check.
 */
package net.fennora.sytaren.music.xmly.request;

/**
 * 获取订阅
 */

public class GetSubscribeRequest extends XMLYRequest {

    private int offset = 20;
    private long timeline = 0;

    @Override
    public String file() {
        return "/subscribe/get_albums_by_uid";
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setTimeline(long timeline) {
        this.timeline = timeline;
    }
}
