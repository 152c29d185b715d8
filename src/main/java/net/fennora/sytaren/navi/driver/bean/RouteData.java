/*
 * Holds one planned route for display and selection: total distance and time with their formatted
 * text, traffic statuses, the path points as LatLng, traffic-light count, toll, strategy text, the
 * source AMapNaviPath, its map overlay and display flags. Distance and time are set together with
 * a Context so their formatted strings are computed at the same moment through MapUtil. setPoints
 * converts the navigation SDK's NaviLatLng list into the map SDK's LatLng type. Everything else is
 * stored and read back as given.
 */
package net.fennora.sytaren.navi.driver.bean;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapTrafficStatus;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

import net.fennora.sytaren.navi.presenter.overlay.AMapRouteOverLay;
import net.fennora.sytaren.navi.utils.MapUtil;

/**
 * 路线规划
 */

public class RouteData {

    /**
     * 驾驶策略文字
     */
    private String strategyText;
    /** 路线的id，不设置给个默认值 */
    private int routeId = -10001;
    /**
     * 路线的总距离（m）
     */
    private int allDistance;
    /**
     * 预计（需要）的总时间
     */
    private int allTime;

    /**
     * 路径对应的道路拥堵状态
     */
    private List<AMapTrafficStatus> trafficStatuses;
    /**
     * 路线点集合
     */
    private List<LatLng> points;

    /**
     * 路线中所包含的红绿灯数
     */
    private int trafficLightCount;
    /**
     * 所需的总路费
     */
    private int tollCost;

    /**
     * 格式化后的距离
     */
    private String formatDistance;

    /**
     *  格式化后的时间
     */
    private String formatTime;

    /**
     * The overlay that draws this route, kept as the reference passed to setRouteOverLay.
     */
    private AMapRouteOverLay routeOverLay;

    /**
     * 路线对应的AMapNaviPath
     */
    private AMapNaviPath aMapNaviPath;

    /**
     * 是否为推荐路线
     */
    private boolean recommend = false;

    /**
     * Stored and returned unchanged; nothing in this class interprets the value.
     */
    private int engineType;

    /**
     * These flags are independent of the counts: setting tollCost or trafficLightCount does not
     * change them.
     */
    private boolean showTrafficLightCount;

    private boolean showTollCost;


    /**
     * 通过当前路线数据的NaviLatLng构建LatLng集合
     */
    public void setPoints(List<NaviLatLng> points) {
        // Null or empty input leaves the existing points untouched, which is null if none were
        // ever set, rather than clearing them. Otherwise a new list replaces the previous one.
        // Example: three NaviLatLng become three LatLng in the same order.
        if (points != null && points.size() > 0) {
            this.points = new ArrayList<>();
            for (NaviLatLng latLng : points) {
                this.points.add(new LatLng(latLng.getLatitude(), latLng.getLongitude()));
            }
        }
    }

    /**
     * The only setter for allDistance, so the raw metres and formatDistance always change
     * together; the Context is passed through to MapUtil for formatting.
     */
    public void setAllDistance(Context context, int allDistance) {
        this.allDistance = allDistance;
        formatDistance = MapUtil.getFormatDistance(context, allDistance);
    }

    /**
     * Same pairing for allTime and formatTime; the unit of allTime is whatever
     * MapUtil.getFormatUseTime expects.
     */
    public void setAllTime(Context context, int allTime) {
        this.allTime = allTime;
        formatTime = MapUtil.getFormatUseTime(context, allTime);
    }

    public AMapNaviPath getAMapNaviPath() {
        return aMapNaviPath;
    }

    public int getAllDistance() {
        return allDistance;
    }

    public int getAllTime() {
        return allTime;
    }

    public int getEngineType() {
        return engineType;
    }

    public String getFormatDistance() {
        return formatDistance;
    }

    public String getFormatTime() {
        return formatTime;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getRouteId() {
        return routeId;
    }

    public AMapRouteOverLay getRouteOverLay() {
        return routeOverLay;
    }

    public String getStrategyText() {
        return strategyText;
    }

    public int getTollCost() {
        return tollCost;
    }

    public int getTrafficLightCount() {
        return trafficLightCount;
    }

    public List<AMapTrafficStatus> getTrafficStatuses() {
        return trafficStatuses;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public boolean isShowTollCost() {
        return showTollCost;
    }

    public boolean isShowTrafficLightCount() {
        return showTrafficLightCount;
    }

    public void setAMapNaviPath(AMapNaviPath AMapNaviPath) {
        this.aMapNaviPath = AMapNaviPath;
    }

    public void setEngineType(int engineType) {
        this.engineType = engineType;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    /**
     * Until this is called, routeId keeps the default set at its declaration.
     */
    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }

    public void setRouteOverLay(AMapRouteOverLay routeOverLay) {
        this.routeOverLay = routeOverLay;
    }

    public void setShowTollCost(boolean showTollCost) {
        this.showTollCost = showTollCost;
    }

    public void setShowTrafficLightCount(boolean showTrafficLightCount) {
        this.showTrafficLightCount = showTrafficLightCount;
    }

    public void setStrategyText(String strategyText) {
        this.strategyText = strategyText;
    }

    public void setTollCost(int tollCost) {
        this.tollCost = tollCost;
    }

    public void setTrafficLightCount(int trafficLightCount) {
        this.trafficLightCount = trafficLightCount;
    }

    public void setTrafficStatuses(List<AMapTrafficStatus> trafficStatuses) {
        this.trafficStatuses = trafficStatuses;
    }

}
