/*
 * Asks for route planning to a target POI, with a type string, an int method and a flag for
 * automatic cancellation. Fields are public and only getters exist, so changes go through the
 * fields directly.
 */
package net.fennora.sytaren.speech.txz.tmp;

/**
 * TXZ: 路径规划请求
 */
public class ITmpDataPathPlanRequest {

    public ITmpDataPathPlanRequest() {
    }

    public ITmpDataPathPlanRequest(ITmpDataPoi poi, String type, int method, boolean canAutoCancel) {
        this.poi = poi;
        this.type = type;
        this.method = method;
        this.canAutoCancel = canAutoCancel;
    }

    /**
     * 目标POI
     */
    public ITmpDataPoi poi;

    public String type;

    /**
     * 方法
     */
    public int method;

    /**
     * 是否能被自动取消
     */
    public boolean canAutoCancel;

    public int getMethod() {
        return method;
    }

    public ITmpDataPoi getPoi() {
        return poi;
    }

    public String getType() {
        return type;
    }

    public boolean isCanAutoCancel() {
        return canAutoCancel;
    }
}
