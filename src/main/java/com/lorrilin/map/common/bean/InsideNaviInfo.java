/*
 * Carries the inputs passed to PageAction.sendInsideNavi: the start, via and end point lists, plus
 * strategy, navigation type, vehicle details and theme mode. The constructor takes all twelve
 * values at once. Each field then has a plain getter and setter, and toString prints every field.
 * The class does no validation or derivation; it only holds what it is given.
 */
package com.lorrilin.map.common.bean;

import com.lorrilin.map.common.info.LatLng;

import java.util.List;

public class InsideNaviInfo {
    /**
     * The list is stored by reference, not copied. Later changes the caller makes to the passed
     * list show up through getStartList, and the same holds for wayList and endList.
     */
    private List<LatLng> startList;
    private List<LatLng> wayList;
    private List<LatLng> endList;
    private int index;
    private int strategy;
    private String dst;
    private int naviType;
    private int carType;
    /**
     * This is an int, not a boolean, and nothing here limits it to 0 or 1, so the sender and
     * receiver must agree on its values.
     */
    private int isRestricted;
    private String carNumber;
    private int carCC;
    private int themeMode;

    /**
     * Assigns every argument directly with no null or range checks. Null lists or a null carNumber
     * are accepted and come back as null from the getters.
     */
    public InsideNaviInfo(List<LatLng> startList, List<LatLng> wayList, List<LatLng> endList, int index, int strategy, String dst, int naviType, int carType, int isRestricted, String carNumber, int carCC, int themeMode) {
        this.startList = startList;
        this.wayList = wayList;
        this.endList = endList;
        this.index = index;
        this.strategy = strategy;
        this.dst = dst;
        this.naviType = naviType;
        this.carType = carType;
        this.isRestricted = isRestricted;
        this.carNumber = carNumber;
        this.carCC = carCC;
        this.themeMode = themeMode;
    }

    @Override
    public String toString() {
        // Each list prints through its own toString, so the output grows with the number of
        // points. The two String fields are wrapped in single quotes, and a null one prints as
        // 'null'.
        return "InsideNaviInfo{" +
                "startList=" + startList +
                ", wayList=" + wayList +
                ", endList=" + endList +
                ", index=" + index +
                ", strategy=" + strategy +
                ", dst='" + dst + '\'' +
                ", naviType=" + naviType +
                ", carType=" + carType +
                ", isRestricted=" + isRestricted +
                ", carNumber='" + carNumber + '\'' +
                ", carCC=" + carCC +
                ", themeMode=" + themeMode +
                '}';
    }

    public int getCarCC() {
        return carCC;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public int getCarType() {
        return carType;
    }

    public String getDst() {
        return dst;
    }

    public List<LatLng> getEndList() {
        return endList;
    }

    public int getIndex() {
        return index;
    }

    public int getIsRestricted() {
        return isRestricted;
    }

    public int getNaviType() {
        return naviType;
    }

    public List<LatLng> getStartList() {
        return startList;
    }

    public int getStrategy() {
        return strategy;
    }

    public int getThemeMode() {
        return themeMode;
    }

    public List<LatLng> getWayList() {
        return wayList;
    }

    public void setCarCC(int carCC) {
        this.carCC = carCC;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public void setCarType(int carType) {
        this.carType = carType;
    }

    public void setDst(String dst) {
        this.dst = dst;
    }

    /**
     * Like every setter here, this replaces the reference without copying and accepts null.
     */
    public void setEndList(List<LatLng> endList) {
        this.endList = endList;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setIsRestricted(int isRestricted) {
        this.isRestricted = isRestricted;
    }

    public void setNaviType(int naviType) {
        this.naviType = naviType;
    }

    public void setStartList(List<LatLng> startList) {
        this.startList = startList;
    }

    public void setStrategy(int strategy) {
        this.strategy = strategy;
    }

    public void setThemeMode(int themeMode) {
        this.themeMode = themeMode;
    }

    public void setWayList(List<LatLng> wayList) {
        this.wayList = wayList;
    }
}
