/*
 * Keeps a snapshot of live guidance data refreshed from AMap navigation callbacks. It holds the
 * turn icon, remaining distance and time for the current step and whole route, road names, the
 * step index, and lists of cameras and service areas. update copies fields from each NaviInfo and
 * resolves a fallback drawable for the turn icon, while the set* methods replace the lists
 * wholesale. update, both set* methods and getRoadCrossIcon are synchronized on the instance. The
 * list getters return a new copy, or null when empty.
 */
package net.fennora.sytaren.navi.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.NaviInfo;

import java.util.ArrayList;
import java.util.List;

import net.fennora.sytaren.navi.R;
import net.fennora.sytaren.navi.hud.HUDManager;
import net.fennora.sytaren.navi.presenter.bean.ServiceAreaInfo;
import net.fennora.sytaren.utils.L;

public class NavigationInfo {

    /**
     * Indexed by the value HUDManager.convertPxcShowIcon returns; several slots share the same
     * drawable.
     */
    private static final int[] iconResIds = new int[] {
            R.drawable.amap_navi_lbs_sou9,
            R.drawable.amap_navi_lbs_sou9,
            R.drawable.amap_navi_lbs_sou2,
            R.drawable.amap_navi_lbs_sou3,
            R.drawable.amap_navi_lbs_sou4,
            R.drawable.amap_navi_lbs_sou5,
            R.drawable.amap_navi_lbs_sou6,
            R.drawable.amap_navi_lbs_sou7,
            R.drawable.amap_navi_lbs_sou8,
            R.drawable.amap_navi_lbs_sou9,
            R.drawable.amap_navi_lbs_sou10,
            R.drawable.amap_navi_lbs_sou11,
            R.drawable.amap_navi_lbs_sou12,
            R.drawable.amap_navi_lbs_sou13,
            R.drawable.amap_navi_lbs_sou14,
            R.drawable.amap_navi_lbs_sou15,
            R.drawable.amap_navi_lbs_sou16,
            R.drawable.amap_navi_lbs_sou17,
            R.drawable.amap_navi_lbs_sou18,
            R.drawable.amap_navi_lbs_sou9,
            R.drawable.amap_navi_lbs_sou20,
            R.drawable.amap_navi_lbs_sou21,
            R.drawable.amap_navi_lbs_sou22,
            R.drawable.amap_navi_lbs_sou23,
            R.drawable.amap_navi_lbs_sou24,
            R.drawable.amap_navi_lbs_sou25,
            R.drawable.amap_navi_lbs_sou26,
    };

    /**
     * Final lists, cleared and refilled in place by the set* methods and reset.
     */
    private final List<AMapNaviCameraInfo> cameraInfos = new ArrayList<>();
    private final List<ServiceAreaInfo> serviceAreaInfos = new ArrayList<>();
    private Bitmap iconBitmap;
    private int crossIconType;
    private int crossIconRes;
    private int curStepRetainDistance;
    private String currentRoadName;
    private String nextRoadName;
    private int curStepRetainTime;
    private int retainAllDistance;
    private int retainAllTime;
    private int curStepIndex;


    NavigationInfo() {

    }

    synchronized void update(NaviInfo naviInfo) {
        // Any exception is printed and swallowed. Fields assigned before the failure keep their
        // new values, and the rest keep the previous call's values.
        try {
            iconBitmap = naviInfo.getIconBitmap();
            crossIconType = naviInfo.getIconType();

            int showIcon = HUDManager.convertPxcShowIcon(crossIconType);
            // A value at or beyond the table length falls back to slot 0. For example, with 27
            // entries, 30 uses iconResIds[0].
            if (showIcon < iconResIds.length) {
                crossIconRes = iconResIds[showIcon];
            } else {
                crossIconRes = iconResIds[0];
            }
            curStepRetainDistance = naviInfo.getCurStepRetainDistance();
            curStepRetainTime = naviInfo.getCurStepRetainTime();

            retainAllDistance = naviInfo.getPathRetainDistance();
            retainAllTime = naviInfo.getPathRetainTime();
            currentRoadName = naviInfo.getCurrentRoadName();
            nextRoadName = naviInfo.getNextRoadName();
            curStepIndex = naviInfo.getCurStep();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<AMapNaviCameraInfo> getCameraInfo() {
        // Callers get a separate copy, or null rather than an empty list.
        return cameraInfos.size() > 0 ? new ArrayList<>(cameraInfos) : null;
    }

    public synchronized Bitmap getRoadCrossIcon(Context context) {
        // The SDK bitmap wins when present and not recycled. Otherwise the fallback resource is
        // decoded again on every call.
        if (iconBitmap != null && !iconBitmap.isRecycled()) {
            return iconBitmap;
        }

        try {
            return BitmapFactory.decodeResource(context.getResources(), crossIconRes);
        } catch (Exception e) {
            L.e("getRoadCrossIcon", "Exception  e = " + e);
            e.printStackTrace();
        }
        return null;
    }

    public List<ServiceAreaInfo> getServiceAreaInfo() {
        return serviceAreaInfos.size() > 0 ? new ArrayList<>(serviceAreaInfos) : null;
    }

    void reset() {
        // iconBitmap, crossIconType and curStepRetainTime are left as they were, so
        // getRoadCrossIcon may still return the last SDK bitmap.
        crossIconRes = 0;
        curStepRetainDistance = 0;
        retainAllDistance = 0;
        retainAllTime = 0;

        currentRoadName = "";
        nextRoadName = "";
        curStepIndex = 0;
        cameraInfos.clear();
        serviceAreaInfos.clear();
    }

    synchronized void setCameraInfos(AMapNaviCameraInfo[] AMapNaviCameraInfos) {
        // Earlier cameras are dropped even when the new array is null or empty; null entries are
        // skipped.
        cameraInfos.clear();

        if (AMapNaviCameraInfos != null && AMapNaviCameraInfos.length > 0) {
            for (AMapNaviCameraInfo cameraInfo : AMapNaviCameraInfos) {
                if (cameraInfo != null) {
                    this.cameraInfos.add(cameraInfo);
                }
            }
        }
    }

    synchronized void setServiceAreaInfos(AMapServiceAreaInfo[] areaInfos) {
        serviceAreaInfos.clear();

        if (areaInfos != null && areaInfos.length > 0) {
            for (AMapServiceAreaInfo areaInfo : areaInfos) {
                if (areaInfo != null) {
                    // Each SDK record is wrapped in a ServiceAreaInfo before storage; null entries
                    // are skipped.
                    this.serviceAreaInfos.add(new ServiceAreaInfo(areaInfo));
                }
            }
        }
    }

    public int getCrossIconType() {
        return crossIconType;
    }

    public int getCurStepIndex() {
        return curStepIndex;
    }

    public int getCurStepRetainDistance() {
        return curStepRetainDistance;
    }

    public int getCurStepRetainTime() {
        return curStepRetainTime;
    }

    public String getCurrentRoadName() {
        return currentRoadName;
    }

    public String getNextRoadName() {
        return nextRoadName;
    }

    public int getRetainAllDistance() {
        return retainAllDistance;
    }

    public int getRetainAllTime() {
        return retainAllTime;
    }
}
