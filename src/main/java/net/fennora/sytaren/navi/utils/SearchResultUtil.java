package net.fennora.sytaren.navi.utils;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import net.fennora.sytaren.navi.database.model.SearchAddress;
import net.fennora.sytaren.navi.driver.bean.RoomDestination;
import net.fennora.sytaren.navi.model.LocationInfo;

/** Turns the places the map pages get (a fix, a search result, a group's destination) into the address card's form. */
public final class SearchResultUtil {
    private SearchResultUtil() {
    }

    private static void setPoint(SearchAddress address, double lat, double lng) {
        address.setPoint_latitude(String.valueOf(lat));
        address.setPoint_longitude(String.valueOf(lng));
    }

    public static SearchAddress convert(LocationInfo info) {
        SearchAddress address = new SearchAddress();
        if (info == null) return address;
        address.setName(info.address != null && !info.address.isEmpty() ? info.address : "我的位置");
        address.setDistrict(info.city);
        address.setAd_code(info.adCode);
        setPoint(address, info.latitude, info.longitude);
        address.setTime(System.currentTimeMillis());
        return address;
    }

    public static SearchAddress convert(PoiItem item) {
        SearchAddress address = new SearchAddress();
        if (item == null) return address;
        address.setPoi_id(item.getPoiId());
        address.setName(item.getTitle());
        String district = (item.getCityName() == null ? "" : item.getCityName())
                + (item.getAdName() == null ? "" : item.getAdName())
                + (item.getSnippet() == null ? "" : item.getSnippet());
        address.setDistrict(district);
        address.setAd_code(item.getAdCode());
        address.setTypeCode(item.getTypeCode());
        LatLonPoint point = item.getLatLonPoint();
        if (point != null) setPoint(address, point.getLatitude(), point.getLongitude());
        address.setEnter(item.getEnter());
        address.setExit(item.getExit());
        address.setTime(System.currentTimeMillis());
        return address;
    }

    public static SearchAddress convert(RoomDestination destination) {
        SearchAddress address = new SearchAddress();
        if (destination == null) return address;
        address.setName(destination.getName());
        address.setDistrict(destination.getDistrict());
        LatLng point = destination.getPoint();
        if (point != null) setPoint(address, point.latitude, point.longitude);
        address.setTime(System.currentTimeMillis());
        return address;
    }
}
