package net.fennora.sytaren.navi.driver.model;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import net.fennora.sytaren.navi.database.dao.UserFavoriteDao;
import net.fennora.sytaren.navi.database.model.SearchAddress;
import net.fennora.sytaren.utils.RxJavaNonNull;

import java.util.List;

/**
 * The map pages' place lookups: favourites kept on the phone and the address at a point. Each
 * runs off the main thread and answers on it.
 */
public class BaseSearchModel {

    /** An address found at a point: code 0 found, 404 the lookup failed. */
    public static class AddressInfo extends SearchAddress {
        public int code;
    }

    private static <T> Observable<T> io(Observable<T> source) {
        return source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** Stores the place as a favourite; answers its id. */
    public static Observable<Integer> addFavorite(Context context, SearchAddress address) {
        return io(Observable.fromCallable(() -> UserFavoriteDao.get().add(context, address)));
    }

    /** Removes the favourite; answers how many were removed. */
    public static Observable<Integer> removeFavorite(Context context, SearchAddress address) {
        return io(Observable.fromCallable(() -> UserFavoriteDao.get().remove(context, address)));
    }

    /** The place as stored among the favourites (favourite, with its id), or the place itself marked not favourite. */
    public static Observable<RxJavaNonNull<SearchAddress>> getFavorite(Context context, SearchAddress address) {
        return io(Observable.fromCallable(() -> {
            SearchAddress stored = UserFavoriteDao.get().find(context, address);
            if (stored != null) {
                address.set_id(stored.get_id());
                address.setFavorite(true);
            } else {
                address.setFavorite(false);
            }
            return new RxJavaNonNull<>(address);
        }));
    }

    public static Observable<RxJavaNonNull<List<SearchAddress>>> getFavorites(Context context) {
        return io(Observable.fromCallable(() -> new RxJavaNonNull<>(UserFavoriteDao.get().queryAll(context))));
    }

    /** The address at the point, from the map service (code 404 when it cannot be had). */
    public static Observable<AddressInfo> getAddressByPoint(Context context, LatLng point) {
        return io(Observable.fromCallable(() -> {
            AddressInfo info = new AddressInfo();
            info.setPoint_latitude(String.valueOf(point.latitude));
            info.setPoint_longitude(String.valueOf(point.longitude));
            try {
                GeocodeSearch search = new GeocodeSearch(context);
                RegeocodeAddress address = search.getFromLocation(
                        new RegeocodeQuery(new LatLonPoint(point.latitude, point.longitude), 200, GeocodeSearch.AMAP));
                if (address == null) {
                    info.code = 404;
                } else {
                    info.code = 0;
                    info.setName(address.getFormatAddress());
                    info.setDistrict(address.getCity() == null ? address.getDistrict() : address.getCity() + address.getDistrict());
                    info.setAd_code(address.getAdCode());
                }
            } catch (AMapException e) {
                info.code = 404;
            }
            return info;
        }));
    }
}
