/*
 * Keeps the latest navigation state in one lazily created shared instance: turn icon, next road
 * and the distance to it, current road, lane items, remaining distance and time, two update action
 * codes, guide info and an enlarge-map view. The update callbacks and clear() are synchronized on
 * the instance; the plain getters and setters are not. clear() resets every instance field and
 * drops the singleton, so the next getNaviGationInfo() call builds a fresh object, while callers
 * still holding the old reference keep the detached, emptied one.
 */
package net.sytaren.baidumap.model;

import android.graphics.Bitmap;
import android.view.View;

import java.util.Collections;
import java.util.List;

public class NavigationInfo {

    // 转向图标
    public Bitmap turnIcon;

    // 下一条街道名
    public String nextRoadName;

    // 距离下一个路口的距离
    public int distance;

    private String currentRoad;

    /**
     * Null until setbNavLineItems is called and set back to null by clear(), although that setter
     * itself never stores null.
     */
    private List<BNavLineInfo> bNavLineItems;

    private int remainDistance;

    private int remainTime;

    int enlargeMapUpdate_action;
    int laneInfoUpdate_action;

    //导航指南数据
    private BNaviGuideInfo bNaviInfo;

    private View enlargeMap;

    public static final String BAIDU_KEY_NAVI = "baiduMap_navi";

    private static NavigationInfo sInstance;

    /**
     * Synchronized on the class so two threads cannot each create an instance; clear() takes the
     * same class lock to reset the reference.
     */
    public static synchronized NavigationInfo getNaviGationInfo() {
        if (sInstance == null) {
            sInstance = new NavigationInfo();
        }

        return sInstance;
    }

    public synchronized void onGuideInfoUpdate(BNaviGuideInfo bNaviInfo) {
        this.bNaviInfo = bNaviInfo;
    }

    public synchronized void onRoadNameUpdate(String currentRoad) {
        this.currentRoad = currentRoad;
    }

    public synchronized void onRemainInfoUpdate(int dis, int time) {
        this.remainDistance = dis;
        this.remainTime = time;
    }

    @Override
    public String toString() {
        return "NavigationInfo{" +
                "turnIcon=" + turnIcon +
                ", nextRoadName='" + nextRoadName + '\'' +
                ", distance=" + distance +
                ", currentRoad='" + currentRoad + '\'' +
                ", bNavLineItems=" + bNavLineItems +
                ", remainDistance=" + remainDistance +
                ", remainTime=" + remainTime +
                ", enlargeMapUpdate_action=" + enlargeMapUpdate_action +
                ", laneInfoUpdate_action=" + laneInfoUpdate_action +
                ", bNaviInfo=" + bNaviInfo +
                ", enlargeMap=" + enlargeMap +
                '}';
    }

    /**
     * Replaces null with an immutable empty list, so right after this call getbNavLineItems
     * returns a non-null list; a non-null list is stored as given, not copied.
     */
    public void setbNavLineItems(List<BNavLineInfo> items) {
        if (items == null) {
            this.bNavLineItems = Collections.emptyList();
        } else {
            this.bNavLineItems = items;
        }
    }

    public synchronized void clear() {
        this.turnIcon = null;
        // String fields reset to empty strings rather than null, unlike the object fields.
        this.nextRoadName = "";
        this.distance = 0;
        this.bNavLineItems = null;
        this.currentRoad = "";
        this.remainDistance = 0;
        this.remainTime = 0;
        this.enlargeMapUpdate_action = 0;
        this.laneInfoUpdate_action = 0;
        this.bNaviInfo = null;
        this.enlargeMap = null;
        // Takes the class lock while already holding the instance lock; getNaviGationInfo takes
        // only the class lock, so this nesting cannot deadlock with it.
        synchronized (NavigationInfo.class) {
            sInstance = null;
        }
    }

    public BNaviGuideInfo getBNaviInfo() {
        return bNaviInfo;
    }

    public String getCurrentRoad() {
        return currentRoad;
    }

    public int getDistance() {
        return distance;
    }

    public View getEnlargeMap() {
        return enlargeMap;
    }

    public int getEnlargeMapUpdate_action() {
        return enlargeMapUpdate_action;
    }

    public int getLaneInfoUpdate_action() {
        return laneInfoUpdate_action;
    }

    public String getNextRoadName() {
        return nextRoadName;
    }

    public int getRemainDistance() {
        return remainDistance;
    }

    public int getRemainTime() {
        return remainTime;
    }

    public Bitmap getTurnIcon() {
        return turnIcon;
    }

    public List<BNavLineInfo> getbNavLineItems() {
        return bNavLineItems;
    }

    public void setBNaviInfo(BNaviGuideInfo bNaviInfo) {
        this.bNaviInfo = bNaviInfo;
    }

    public void setCurrentRoad(String currentRoad) {
        this.currentRoad = currentRoad;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setEnlargeMap(View enlargeMap) {
        this.enlargeMap = enlargeMap;
    }

    public void setEnlargeMapUpdate_action(int enlargeMapUpdate_action) {
        this.enlargeMapUpdate_action = enlargeMapUpdate_action;
    }

    public void setLaneInfoUpdate_action(int laneInfoUpdate_action) {
        this.laneInfoUpdate_action = laneInfoUpdate_action;
    }

    public void setNextRoadName(String nextRoadName) {
        this.nextRoadName = nextRoadName;
    }

    public void setRemainDistance(int remainDistance) {
        this.remainDistance = remainDistance;
    }

    public void setRemainTime(int remainTime) {
        this.remainTime = remainTime;
    }

    public void setTurnIcon(Bitmap turnIcon) {
        this.turnIcon = turnIcon;
    }
}
