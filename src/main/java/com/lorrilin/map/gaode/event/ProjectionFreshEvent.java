/*
 * Carries one refresh notice as an integer code plus optional navigation payloads, so a single
 * event type can report lane, guidance, junction, service-area or GPS changes. Only the code is
 * set on construction; the other fields stay null, or false for gpsWeak, until a sender calls
 * their setters, so a receiver should read the payload that matches the code and check it for
 * null.
 */
package com.lorrilin.map.gaode.event;

import android.graphics.Bitmap;

import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.NaviInfo;

import java.util.List;

/**
 * 项目通用刷新事件
 */
public class ProjectionFreshEvent {

    /**
     * No check here ties a code value to a filled payload field; any code can be sent with any mix
     * of fields.
     */
    private int code;

    private AMapLaneInfo aMapLaneInfo;
    private NaviInfo naviInfo;
    private AMapNaviCross aMapNaviCross;
    private AMapModelCross aMapModelCross;

    private Bitmap modelCrossBitmap;

    private boolean gpsWeak;

    private List<AMapServiceAreaInfo> aMapServiceAreaInfoList;

    public ProjectionFreshEvent(int code) {
        this.code = code;
    }

    /**
     * Prints every field, with the Bitmap and the list shown by their own toString, not by their
     * pixel data or a deep dump.
     */
    @Override
    public String toString() {
        return "ProjectionFreshEvent{" +
                "code=" + code +
                ", aMapLaneInfo=" + aMapLaneInfo +
                ", naviInfo=" + naviInfo +
                ", aMapNaviCross=" + aMapNaviCross +
                ", aMapModelCross=" + aMapModelCross +
                ", modelCrossBitmap=" + modelCrossBitmap +
                ", gpsWeak=" + gpsWeak +
                ", aMapServiceAreaInfoList=" + aMapServiceAreaInfoList +
                '}';
    }

    public int getCode() {
        return code;
    }

    public Bitmap getModelCrossBitmap() {
        return modelCrossBitmap;
    }

    public NaviInfo getNaviInfo() {
        return naviInfo;
    }

    public AMapLaneInfo getaMapLaneInfo() {
        return aMapLaneInfo;
    }

    public AMapModelCross getaMapModelCross() {
        return aMapModelCross;
    }

    public AMapNaviCross getaMapNaviCross() {
        return aMapNaviCross;
    }

    public List<AMapServiceAreaInfo> getaMapServiceAreaInfoList() {
        return aMapServiceAreaInfoList;
    }

    public boolean isGpsWeak() {
        return gpsWeak;
    }

    /**
     * The code can change after construction, so a reused event keeps any payload fields set for
     * an earlier code.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public void setGpsWeak(boolean gpsWeak) {
        this.gpsWeak = gpsWeak;
    }

    public void setModelCrossBitmap(Bitmap modelCrossBitmap) {
        this.modelCrossBitmap = modelCrossBitmap;
    }

    public void setNaviInfo(NaviInfo naviInfo) {
        this.naviInfo = naviInfo;
    }

    public void setaMapLaneInfo(AMapLaneInfo aMapLaneInfo) {
        this.aMapLaneInfo = aMapLaneInfo;
    }

    public void setaMapModelCross(AMapModelCross aMapModelCross) {
        this.aMapModelCross = aMapModelCross;
    }

    public void setaMapNaviCross(AMapNaviCross aMapNaviCross) {
        this.aMapNaviCross = aMapNaviCross;
    }

    /**
     * The list is stored as given, so later changes by the caller show through this event.
     */
    public void setaMapServiceAreaInfoList(List<AMapServiceAreaInfo> aMapServiceAreaInfoList) {
        this.aMapServiceAreaInfoList = aMapServiceAreaInfoList;
    }

}
