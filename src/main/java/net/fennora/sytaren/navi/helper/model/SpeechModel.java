package net.fennora.sytaren.navi.helper.model;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import net.fennora.sytaren.navi.database.dao.UserDestinationsDao;
import net.fennora.sytaren.navi.database.dao.UserFavoriteDao;
import net.fennora.sytaren.navi.database.model.Destination;
import net.fennora.sytaren.navi.database.model.SearchAddress;
import net.fennora.sytaren.navi.speech.NaviSpeechItem;
import net.fennora.sytaren.navi.utils.MapUtil;
import net.fennora.sytaren.utils.L;
import net.fennora.sytaren.utils.RxJavaNonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The places a voice asks for, found with the AMap search service: by name, near a point, among
 * the favourites, and the common places. The Sync methods block; call them off the main thread.
 */
public class SpeechModel {
    private static final String TAG = "SpeechModel";
    /** How many places a voice answer lists. */
    public static final int PAGE_SIZE = 10;

    private List<NaviSpeechItem> search(Context context, String keyWord, String city, LatLng center, LatLng current, int range) {
        List<NaviSpeechItem> items = new ArrayList<>();
        if (TextUtils.isEmpty(keyWord)) {
            return items;
        }
        try {
            PoiSearch.Query query = new PoiSearch.Query(keyWord, "", city == null ? "" : city);
            query.setPageSize(PAGE_SIZE);
            query.setPageNum(0);
            if (center != null) {
                query.setLocation(new LatLonPoint(center.latitude, center.longitude));
                query.setDistanceSort(true);
            }
            PoiSearch search = new PoiSearch(context, query);
            if (center != null && range > 0) {
                search.setBound(new PoiSearch.SearchBound(new LatLonPoint(center.latitude, center.longitude), range));
            }
            PoiResult result = search.searchPOI();
            if (result == null || result.getPois() == null) {
                return items;
            }
            int id = 0;
            for (PoiItem poi : result.getPois()) {
                LatLonPoint p = poi.getLatLonPoint();
                if (p == null) continue;
                NaviSpeechItem item = new NaviSpeechItem();
                item.setId(id++);
                item.setTitle(poi.getTitle());
                item.setLocation(poi.getSnippet());
                item.setLat(p.getLatitude());
                item.setLng(p.getLongitude());
                item.setAdCode(poi.getAdCode());
                items.add(item);
            }
        } catch (AMapException e) {
            L.e(TAG, "search " + keyWord + " failed: " + e.getErrorMessage());
        }
        return items;
    }

    /** Places of the kind near the point (within range metres), in the city when given. */
    public List<NaviSpeechItem> getNearbyByAddress(Context context, String keyWord, String cityCode, LatLng center, LatLng current, int range) {
        return search(context, keyWord, cityCode, center, current, range);
    }

    public List<NaviSpeechItem> getNearbyByPoiNameSyn(Context context, String keyWord, LatLng center, LatLng current, int range) {
        return search(context, keyWord, null, center, current, range);
    }

    /** Places of the kind near the point, as the car's list: name, address, lat, lng, distance. */
    public Observable<RxJavaNonNull<List<Map<String, String>>>> getNearbyByPoiName(Context context, String keyWord, LatLng center, int range) {
        return Observable.fromCallable(() -> {
                    List<Map<String, String>> list = new ArrayList<>();
                    for (NaviSpeechItem item : search(context, keyWord, null, center, center, range)) {
                        Map<String, String> map = new HashMap<>();
                        map.put("name", item.getTitle());
                        map.put("address", item.getLocation());
                        map.put("lat", String.valueOf(item.getLat()));
                        map.put("lng", String.valueOf(item.getLng()));
                        map.put("distance", String.valueOf((int) MapUtil.calculateTowPointDistance(center, new LatLng(item.getLat(), item.getLng()))));
                        list.add(map);
                    }
                    return new RxJavaNonNull<>(list);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** The places said by name, nearest the point first. */
    public List<NaviSpeechItem> getDestinationByKeyWordSync(Context context, String keyWord, LatLng point) {
        return search(context, keyWord, null, point, point, 0);
    }

    /** The favourites whose name holds the words said. */
    public List<NaviSpeechItem> getDestinationByKeyWordSyncFromFavorite(Context context, String keyWord, LatLng point) {
        List<NaviSpeechItem> items = new ArrayList<>();
        if (TextUtils.isEmpty(keyWord)) return items;
        int id = 0;
        for (SearchAddress address : UserFavoriteDao.get().queryAll(context)) {
            String name = !TextUtils.isEmpty(address.getNew_name()) ? address.getNew_name() : address.getName();
            LatLng at = address.getLatLng();
            if (name == null || at == null || !name.contains(keyWord)) continue;
            NaviSpeechItem item = new NaviSpeechItem();
            item.setId(id++);
            item.setTitle(name);
            item.setLocation(address.getDistrict());
            item.setLat(at.latitude);
            item.setLng(at.longitude);
            item.setAdCode(address.getAd_code());
            items.add(item);
        }
        return items;
    }

    /** The stored home ("home") or company (any other type) position. */
    public Observable<RxJavaNonNull<LatLng>> getCommonDestinationByType(Context context, String type) {
        return Observable.fromCallable(() -> {
                    Destination destination = UserDestinationsDao.get().queryItem(context, "home".equals(type) ? UserDestinationsDao.HOME : UserDestinationsDao.COMPANY);
                    return new RxJavaNonNull<>(destination == null ? null : new LatLng(destination.getLatitude(), destination.getLongitude()));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
