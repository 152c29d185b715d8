/*
 * Summarises one route alternative: roads passed, total distance and time with their formatted
 * text, traffic-light count, strategy code and a congestion bitmap. getFormatWayRoad joins the
 * road names with hyphens for display. The formatted strings are produced only by the
 * Context-taking setters.
 */
package net.fennora.sytaren.navi.driver.bean;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.List;

import net.fennora.sytaren.navi.utils.MapUtil;

/**
 * 每条路线简介描述
 */

public class SingleRouteData {
    /**
     * 此条路线经过的路线
     */
    private List<String> wayRoad;


    /**
     * 此条路线总距离
     */
    private int allDistance;

    /**
     * 此条路线总过程使用的时间
     */
    private int allTime;
    /**
     * 此条路线的红绿灯数
     */
    private int trafficLightSize;

    /**
     * 此条路线规划策略
     */
    private int stragety;

    /**
     * 此条路线的拥堵状况
     */
    private Bitmap roadStatus;
    /**
     * 格式化后的距离
     */
    private String formatDistance;

    /**
     *  格式化后的时间
     */
    private String formatTime;

    public SingleRouteData() {
    }

    /**
     * wayRoad must be set to a non-null list first, because the for-each loop dereferences it.
     * Each name is appended with a trailing '-' and the final character is then cut off. Example:
     * ["A","B"] builds "A-B-" and returns "A-B"; an empty list returns "".
     */
    public String getFormatWayRoad() {
        String formatWayRoad= "";
        for (String s : wayRoad) {
            formatWayRoad += s + '-';
        }
        // Skips trimming when the loop appended nothing, so an empty list never reaches substring
        // with a negative end.
        if (formatWayRoad.length() > 1) {
            formatWayRoad = formatWayRoad.substring(0, formatWayRoad.length() - 1);
        }
        return formatWayRoad;
    }
    /**
     * Stores the raw distance without formatting, so getFormatDistance returns null until
     * setAllDistance(Context, int) is called.
     */
    public SingleRouteData(int allDistance) {
        this.allDistance = allDistance;
    }

    /**
     * Updates the raw distance and its formatted text together through MapUtil.
     */
    public void setAllDistance(Context context, int allDistance) {
        this.allDistance = allDistance;
        formatDistance = MapUtil.getFormatDistance(context, allDistance);
    }
    /**
     * Pairs allTime with formatTime in the same way.
     */
    public void setAllTime(Context context, int allTime) {
        this.allTime = allTime;
        formatTime = MapUtil.getFormatUseTime(context, allTime);
    }

    public int getAllDistance() {
        return allDistance;
    }

    public int getAllTime() {
        return allTime;
    }

    public String getFormatDistance() {
        return formatDistance;
    }

    public String getFormatTime() {
        return formatTime;
    }

    public Bitmap getRoadStatus() {
        return roadStatus;
    }

    public int getStragety() {
        return stragety;
    }

    public int getTrafficLightSize() {
        return trafficLightSize;
    }

    /**
     * The bitmap is stored as passed, with no copy.
     */
    public void setRoadStatus(Bitmap roadStatus) {
        this.roadStatus = roadStatus;
    }

    public void setStragety(int stragety) {
        this.stragety = stragety;
    }

    public void setTrafficLightSize(int trafficLightSize) {
        this.trafficLightSize = trafficLightSize;
    }

    public void setWayRoad(List<String> wayRoad) {
        this.wayRoad = wayRoad;
    }
}
