/*
 * Carries the guidance for the next intersection: the distance to it in meters, the next road's
 * name, its turn icon both as a Drawable and as a Bitmap, and the icon's name. Each field starts
 * at zero or null and changes only through its setter.
 */
package net.sytaren.baidumap.model;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Description:百度地图导航路口信息
 */
public class BNaviGuideInfo {

    /**
     * 距离前方路口的距离，单位米
     */
    private int distance = 0;
    /**
     * 下一条道路名称
     */
    private String roadName = null;
    /**
     * 下一条道路转向图标
     */
    private Drawable turnIcon = null;

    /**
     * 下一条道路转向图标（Bitmap）
     */
    private Bitmap turnIconMu = null;

    /**
     * 转向图标名称
     */
    private String turnIconName = null;

    public BNaviGuideInfo() {
    }

    @Override
    public String toString() {
        // Builds a one-line Chinese summary for logs from the road name, distance and icon name;
        // null names print as the text null, and neither icon image is included.
        return "到下个路口进入——" + roadName + " 还有 " + distance + "m  iconName " + turnIconName;
    }

    public int getDistance() {
        return distance;
    }

    public String getRoadName() {
        return roadName;
    }

    public Drawable getTurnIcon() {
        return turnIcon;
    }

    public Bitmap getTurnIconMu() {
        return turnIconMu;
    }

    public String getTurnIconName() {
        return turnIconName;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setRoadName(String roadName) {
        this.roadName = roadName;
    }

    public void setTurnIcon(Drawable turnIcon) {
        this.turnIcon = turnIcon;
    }

    public void setTurnIconMu(Bitmap turnIconMu) {
        this.turnIconMu = turnIconMu;
    }

    public void setTurnIconName(String turnIconName) {
        this.turnIconName = turnIconName;
    }
}
