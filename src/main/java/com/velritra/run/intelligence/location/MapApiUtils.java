package com.velritra.run.intelligence.location;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.renlatec.util.APKUtil;
import com.velritra.run.intelligence.application.VelritraApplication;

/**
 * Describe 调起第三方地图导航(高德、腾讯、百度),起终点均为高德(GCJ-02)坐标
 */
public class MapApiUtils {
    private static final String GAODE_PACKAGE = "com.autonavi.minimap";
    private static final String TENCENT_PACKAGE = "com.tencent.map";
    private static final String BAIDU_PACKAGE = "com.baidu.BaiduMap";

    private static MapApiUtils mMapApiUtils;

    public static MapApiUtils getInstance() {
        if (null == mMapApiUtils) {
            mMapApiUtils = new MapApiUtils();
        }
        return mMapApiUtils;
    }

    public boolean isGdMapInstalled() {
        return APKUtil.isInstall(VelritraApplication.getInstance(), GAODE_PACKAGE);
    }

    public boolean isTencentMapInstalled() {
        return APKUtil.isInstall(VelritraApplication.getInstance(), TENCENT_PACKAGE);
    }

    public boolean isBaiduMapInstalled() {
        return APKUtil.isInstall(VelritraApplication.getInstance(), BAIDU_PACKAGE);
    }

    /**
     * 高德地图路线规划
     */
    public void openGaoDeNavi(Context context, double sLat, double sLon, String sName, double dLat, double dLon, String dName) {
        String uri = "amapuri://route/plan/?sourceApplication=" + encode(context.getPackageName())
                + "&slat=" + sLat + "&slon=" + sLon + "&sname=" + encode(sName)
                + "&dlat=" + dLat + "&dlon=" + dLon + "&dname=" + encode(dName)
                + "&dev=0&t=0";
        startMap(context, uri, GAODE_PACKAGE);
    }

    /**
     * 腾讯地图路线规划
     */
    public void openTencentMap(Context context, double sLat, double sLon, String sName, double dLat, double dLon, String dName) {
        String uri = "qqmap://map/routeplan?type=drive"
                + "&from=" + encode(sName) + "&fromcoord=" + sLat + "," + sLon
                + "&to=" + encode(dName) + "&tocoord=" + dLat + "," + dLon
                + "&referer=" + encode(context.getPackageName());
        startMap(context, uri, TENCENT_PACKAGE);
    }

    /**
     * 百度地图路线规划,坐标类型声明为 gcj02,由百度地图自行转换
     */
    public void openBaiDuNavi(Context context, double sLat, double sLon, String sName, double dLat, double dLon, String dName) {
        String uri = "baidumap://map/direction?origin=name:" + encode(sName) + "|latlng:" + sLat + "," + sLon
                + "&destination=name:" + encode(dName) + "|latlng:" + dLat + "," + dLon
                + "&coord_type=gcj02&mode=driving&src=" + encode(context.getPackageName());
        startMap(context, uri, BAIDU_PACKAGE);
    }

    private void startMap(Context context, String uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        context.startActivity(intent);
    }

    private static String encode(String value) {
        return value == null ? "" : Uri.encode(value);
    }
}
