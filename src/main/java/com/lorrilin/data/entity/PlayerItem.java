/*
 * A video entry behind IPlayerItem. Title, URL and duration are fixed at construction, and only
 * the orientation flag can change later through setVertical. The three-argument constructor
 * delegates to the four-argument one with a landscape default.
 */
package com.lorrilin.data.entity;

public class PlayerItem implements IPlayerItem {

    private String title;
    private String url;
    private int duration;
    private boolean isVertical;//是否为竖屏，true，为竖屏，false，为横屏

    public PlayerItem(String title, String url, int duration) {
        // Passes false, so items built without an orientation are treated as landscape until
        // setVertical(true) is called.
        this(title, url, duration, false);
    }

    public PlayerItem(String title, String url, int duration, boolean isVertical) {
        this.title = title;
        this.url = url;
        this.duration = duration;
        this.isVertical = isVertical;
    }

    @Override
    public String toString() {
        return "PlayerItem{" +
                "title='" + title + '\'' +
                ", url='" + url + '\'' +
                ", duration=" + duration +
                ", isVertical=" + isVertical +
                '}';
    }

    @Override
    public int getVideoDuration() {
        return duration;
    }

    @Override
    public String getVideoTitle() {
        return title;
    }

    @Override
    public String getVideoUrl() {
        return url;
    }

    @Override
    public boolean isVertical() {
        return isVertical;
    }

    /**
     * The only mutator, so title, url and duration stay as they were constructed.
     */
    public void setVertical(boolean vertical) {
        isVertical = vertical;
    }
}
