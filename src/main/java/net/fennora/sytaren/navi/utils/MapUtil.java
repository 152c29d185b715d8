package net.fennora.sytaren.navi.utils;

import android.content.Context;
import android.widget.ImageView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.navi.model.NaviPoi;
import com.amap.api.services.core.LatLonPoint;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.Locale;

/** Distances and durations in the words the map pages show and speak, and small map helpers. */
public final class MapUtil {
    private MapUtil() {
    }

    /** Straight-line distance in metres; 0 when a point is missing. */
    public static float calculateTowPointDistance(LatLng a, LatLng b) {
        if (a == null || b == null) return 0;
        return AMapUtils.calculateLineDistance(a, b);
    }

    public static float calculateTowPointDistance(LatLng a, LatLonPoint b) {
        if (a == null || b == null) return 0;
        return calculateTowPointDistance(a, new LatLng(b.getLatitude(), b.getLongitude()));
    }

    public static float calculateTowPointDistance(NaviPoi a, NaviPoi b) {
        if (a == null || b == null) return 0;
        return calculateTowPointDistance(a.getCoordinate(), b.getCoordinate());
    }

    /** "850米", "1.2公里", "15公里": one decimal below 10 km, whole kilometres above. */
    public static String getFormatDistance(Context context, int meters) {
        if (meters < 0) meters = 0;
        if (meters < 1000) {
            return meters + "米";
        }
        if (meters < 10000) {
            String km = String.format(Locale.CHINA, "%.1f", meters / 1000f);
            if (km.endsWith(".0")) km = km.substring(0, km.length() - 2);
            return km + "公里";
        }
        return Math.round(meters / 1000f) + "公里";
    }

    /** The distance as navigation speaks it: metres rounded to tens below 1 km, else as shown. */
    public static String getNaviFormatDistance(Context context, int meters) {
        if (meters < 1000) {
            int rounded = Math.max(10, (meters + 5) / 10 * 10);
            return rounded + "米";
        }
        return getFormatDistance(context, meters);
    }

    /** "1小时5分钟", "25分钟", "1分钟" (a started minute counts). */
    public static String getFormatUseTime(Context context, int seconds) {
        if (seconds < 0) seconds = 0;
        int minutes = (seconds + 59) / 60;
        int hours = minutes / 60;
        minutes = minutes % 60;
        if (hours > 0) {
            return minutes > 0 ? hours + "小时" + minutes + "分钟" : hours + "小时";
        }
        return Math.max(1, minutes) + "分钟";
    }

    /** The remaining time as navigation speaks it: days are spelled out past 24 hours. */
    public static String getPhoneNaviFormatTime(Context context, int seconds) {
        if (seconds >= 24 * 3600) {
            int days = seconds / (24 * 3600);
            int rest = seconds % (24 * 3600);
            return days + "天" + (rest >= 60 ? getFormatUseTime(context, rest) : "");
        }
        return getFormatUseTime(context, seconds);
    }

    /** Shows the picture at the url in the view, cropped to a circle when asked. */
    public static void glideDisplayCircleIcon(Context context, String url, ImageView view, boolean circle) {
        if (context == null || view == null) return;
        RequestOptions options = circle ? RequestOptions.circleCropTransform() : new RequestOptions();
        Glide.with(context).load(url).apply(options).into(view);
    }

    /** Takes the marker off the map and frees its icons. */
    public static void onDestroyMarker(Marker marker) {
        if (marker == null) return;
        marker.remove();
        marker.destroy();
    }
}
