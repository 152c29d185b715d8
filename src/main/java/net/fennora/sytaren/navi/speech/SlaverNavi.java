package net.fennora.sytaren.navi.speech;

import com.amap.api.maps.model.LatLng;

import net.fennora.sytaren.navi.location.LocationProviderProxy;
import net.fennora.sytaren.navi.model.LocationInfo;
import net.fennora.sytaren.navi.utils.MapUtil;

import java.util.Collections;
import java.util.List;

/** Orders the places a voice search found: nearest the phone first (in found order when the position is unknown). */
public final class SlaverNavi {
    private SlaverNavi() {
    }

    public static void sortItems(List<NaviSpeechItem> items) {
        LocationInfo current = LocationProviderProxy.get().getCurrentLocation();
        if (items == null || items.size() < 2 || current == null) {
            return;
        }
        Collections.sort(items, (a, b) -> Float.compare(
                MapUtil.calculateTowPointDistance(current.point, new LatLng(a.getLat(), a.getLng())),
                MapUtil.calculateTowPointDistance(current.point, new LatLng(b.getLat(), b.getLng()))));
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setId(i);
        }
    }
}
