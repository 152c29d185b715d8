package net.fennora.sytaren.navi.utils;

import android.content.Context;
import android.util.Pair;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.model.NaviPoi;

import net.fennora.sytaren.common.debug.DebugManager;
import net.fennora.sytaren.navi.presenter.NaviDataManager;
import net.fennora.sytaren.utils.SpUtil;

import java.util.List;

/** The car plate as stored, route points as logged, and the debug route's test coordinates. */
public final class NavigationUtil {
    public static final String KEY_CAR_NUMBER = "KEY_CAR_NUMBER";
    public static final String KEY_CAR_NUMBER_PROVINCE = "KEY_CAR_NUMBER_PROVINCE";
    /** Debug parameter "startLat,startLng;endLat,endLng" that replaces a planned route's ends. */
    public static final String PARAM_TEST_COORDINATE = "navi_test_coordinate";

    private NavigationUtil() {
    }

    public static String getCarNumber(Context context) {
        return SpUtil.getString(context, KEY_CAR_NUMBER, "");
    }

    public static void setCarNumber(Context context, String number) {
        SpUtil.put(context, KEY_CAR_NUMBER, number == null ? "" : number);
    }

    public static String getCarNumberProvince(Context context) {
        return SpUtil.getString(context, KEY_CAR_NUMBER_PROVINCE, "");
    }

    public static void setCarNumberProvince(Context context, String province) {
        SpUtil.put(context, KEY_CAR_NUMBER_PROVINCE, province == null ? "" : province);
    }

    /** Whether navigation prompts are muted. */
    public static boolean isTTSMute(Context context) {
        return NaviDataManager.setting().isBroadcastMute();
    }

    /** The debug route's two ends, or null when none is set or it cannot be read. */
    public static Pair<NaviLatLng, NaviLatLng> getTestCoordinate() {
        Object value = DebugManager.get().getParameterValue(PARAM_TEST_COORDINATE);
        if (!(value instanceof String)) {
            return null;
        }
        String[] ends = ((String) value).split(";");
        if (ends.length != 2) {
            return null;
        }
        NaviLatLng start = parse(ends[0]);
        NaviLatLng end = parse(ends[1]);
        return start == null || end == null ? null : new Pair<>(start, end);
    }

    private static NaviLatLng parse(String text) {
        String[] parts = text.trim().split(",");
        if (parts.length != 2) return null;
        try {
            return new NaviLatLng(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static String formatNaviPoi(NaviPoi poi) {
        if (poi == null) return "null";
        LatLng c = poi.getCoordinate();
        return poi.getName() + "(" + (c == null ? "-" : c.latitude + "," + c.longitude) + (poi.getPoiId() == null ? "" : "," + poi.getPoiId()) + ")";
    }

    public static String formatNaviPoi(List<NaviPoi> pois) {
        if (pois == null) return "null";
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < pois.size(); i++) {
            if (i > 0) sb.append(", ");
            sb.append(formatNaviPoi(pois.get(i)));
        }
        return sb.append(']').toString();
    }
}
