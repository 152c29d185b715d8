/*
 * Serves as the data side of the route-planning screen. It reads and writes navigation preferences
 * and car type held by the page action reached through SQNavigationManage, and reads and writes
 * saved special addresses, frequent places and address history in greenDAO tables. It also runs
 * AMap reverse-geocoding and along-route POI searches. Database and geocode work runs in
 * Observables subscribed on a new thread and observed on the Android main thread. Most results go
 * back through presenter callbacks rather than return values; the HTTP wrappers return Flowables,
 * and a few checks return their answer directly.
 */
package com.lorrilin.map.gaode.ui.amap.route;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.routepoisearch.RoutePOIItem;
import com.amap.api.services.routepoisearch.RoutePOISearch;
import com.amap.api.services.routepoisearch.RoutePOISearchQuery;
import com.amap.api.services.routepoisearch.RoutePOISearchResult;
import com.pelnorex.thinkride.base.IBaseModel;
import com.pelnorex.thinkride.util.LogWrapper;
import com.google.gson.JsonObject;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.data.entity.AddressHistory;
import com.lorrilin.data.entity.FrequentPlace;
import com.lorrilin.data.entity.SpecialAddress;
import com.lorrilin.data.greendao.AddressHistoryDao;
import com.lorrilin.data.greendao.FrequentPlaceDao;
import com.lorrilin.data.greendao.SpecialAddressDao;
import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.common.info.AddressInput;
import com.lorrilin.map.common.info.BaseNextInfo;
import com.lorrilin.map.gaode.R;
import com.lorrilin.map.gaode.http.IGaodeApi;
import com.lorrilin.map.gaode.ui.amap.location.AmapHelper;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscription;

public class MyAmapRouteModel extends IBaseModel<MyRoutePresenter> implements MyAmapRouteContract.Model {


    private static final String TAG = "MyAmapRouteModel";
    /**
     * Hands the presenter to IBaseModel; the mPresenter field used by every callback below is
     * inherited rather than declared here.
     */
    public MyAmapRouteModel(MyRoutePresenter presenter) {
        super(presenter);
    }

    /**
     * 查询司机导航耗时
     */
    @Override
    public Flowable<JsonObject> navTime(String start, String end, String strategy) {

        // Fetches the API interface from the shared HTTP component and passes start, end and
        // strategy through unchanged; the doOnSubscribe hook has an empty body, so it adds no
        // behaviour to the returned Flowable.
        return DataComponent.getIHttp().getApi(IGaodeApi.class).navTime(start,end,strategy).doOnSubscribe(new Consumer<Subscription>() {
            @Override
            public void accept(Subscription subscription) throws Exception {
            }
        });

    }

    /**
     * 查找保存的特殊地址
     */
    @Override
    public void queryAddedSpecialAddress(final int type) {
        // unique() returns the single row whose Type equals type, or null when none is saved, and
        // that null reaches showSpecialAddress as an ordinary result. If the query throws, for
        // example because more than one row matches, the catch also emits a null payload. The
        // presenter therefore sees the same value for "not saved" and for a failed query.
        Observable.create(new ObservableOnSubscribe<BaseNextInfo<SpecialAddress>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseNextInfo<SpecialAddress>> emitter) throws Exception {

                try {
                    LogWrapper.e("查询特殊地址","结果");

                    SpecialAddressDao specialAddressDao = SQNavigationManage.getPageAction().getDaoSession().getSpecialAddressDao();
                    // The lock is the DAO instance itself, so it only excludes other code
                    // synchronising on that same object, such as checkSpecialAddressExist, and
                    // only if the session returns the same instance each time.
                    synchronized (specialAddressDao) {
                        SpecialAddress specialAddress = specialAddressDao.queryBuilder().where(SpecialAddressDao.Properties.Type.eq(type)).build().unique();
                        BaseNextInfo<SpecialAddress> baseNextInfo = new BaseNextInfo<>(1,null,specialAddress);
                        emitter.onNext(baseNextInfo);
                        LogWrapper.e("查询特殊地址","结果");
                    }

                } catch (Exception e){
                    LogWrapper.e("查询特殊地址","结果");
                    BaseNextInfo<SpecialAddress> baseNextInfo = new BaseNextInfo<>(1,null,null);
                    emitter.onNext(baseNextInfo);
                }finally {
                    // Runs after either branch, so the stream always delivers exactly one onNext
                    // followed by completion.
                    emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<BaseNextInfo<SpecialAddress>>() {
                    @Override
                    public void accept(BaseNextInfo<SpecialAddress> specialAddressBaseNextInfo) throws Exception {

                        LogWrapper.e("查询特殊地址","结果");
                        // type comes from the method argument captured by the inner class, which
                        // tells the presenter which address slot the result belongs to.
                        mPresenter.showSpecialAddress(type,specialAddressBaseNextInfo.getData());

                    }
                }).subscribe();

    }

    /**
     * 查询常去点列表
     */
    @Override
    public void queryFrequentPlaces() {
        // Loads at most three frequent places, lowest Sort value first. An empty table yields an
        // empty list, but an exception yields a null payload, so onFrequentPlacesGet has to accept
        // both.
        Observable.create(new ObservableOnSubscribe<BaseNextInfo<List<FrequentPlace>>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseNextInfo<List<FrequentPlace>>> emitter) throws Exception {

                try {

                    LogWrapper.e("查询常去点列表","当前线程：" + Thread.currentThread().getId());

                    FrequentPlaceDao frequentPlaceDao = SQNavigationManage.getPageAction().getDaoSession().getFrequentPlaceDao();
                    List<FrequentPlace> frequentPlaces = frequentPlaceDao.queryBuilder().orderAsc(FrequentPlaceDao.Properties.Sort).limit(3).build().list();
                    emitter.onNext(new BaseNextInfo<List<FrequentPlace>>(1,null,frequentPlaces));
                } catch (Exception e) {
                    emitter.onNext(new BaseNextInfo<List<FrequentPlace>>(1,null,null));
                } finally {
                    emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<BaseNextInfo<List<FrequentPlace>>>() {
                    @Override
                    public void accept(BaseNextInfo<List<FrequentPlace>> listBaseNextInfo) throws Exception {

                        // The thread id logged here differs from the one logged in subscribe,
                        // because observeOn moves delivery onto the main thread.
                        LogWrapper.e("查询常去点列表","当前线程线程：" + Thread.currentThread().getId());

                        mPresenter.onFrequentPlacesGet(listBaseNextInfo.getData());
                    }
                }).subscribe();
    }

    @Override
    public int getNaviParam() {
        return SQNavigationManage.getPageAction().getNaviParam();
    }

    /**
     * 查询用户导航设置
     */
    @Override
    public void queryNaviSettings() {
        // Pushes all seven flags in one call, in this order: recommend, avoid congestion, no
        // highway, highway priority, less charge, road priority and fastest. Every change method
        // below calls this afterwards, so the presenter always receives the full state rather than
        // a single flag.
        mPresenter.onNaviSettingsGet(SQNavigationManage.getPageAction().getRecommend(),SQNavigationManage.getPageAction().getAvoidCongestion(),SQNavigationManage.getPageAction().getNoHighWay(),SQNavigationManage.getPageAction().getHighSpeedPriority(),SQNavigationManage.getPageAction().getLessCharge(),SQNavigationManage.getPageAction().getRoadPriority(),SQNavigationManage.getPageAction().getFastest());
    }

    /**
     * Avoid congestion toggles on its own and clears no other flag, so it can combine with any of
     * the exclusive road preferences. None of the change methods touches the recommend flag; only
     * setRecommend writes it.
     */
    @Override
    public void changeAvoidCongestion() {
        SQNavigationManage.getPageAction().setAvoidCongestion(!SQNavigationManage.getPageAction().getAvoidCongestion());
        queryNaviSettings();
        // onNaviSettingsChanged comes after queryNaviSettings, so the presenter already holds the
        // new values when it reacts to the change.
        mPresenter.onNaviSettingsChanged();
    }

    @Override
    public void changeNoHighWay() {
        // No highway, highway priority, less charge, road priority and fastest form a mutually
        // exclusive group. Each change method flips its own flag and forces the other four to
        // false. For example, with fastest on, changeNoHighWay turns no highway on and fastest
        // off; calling it again turns no highway off and leaves all five off.
        SQNavigationManage.getPageAction().setNoHighWay(!SQNavigationManage.getPageAction().getNoHighWay());
        //其他设置项变为false
        SQNavigationManage.getPageAction().setHighSpeedPriority(false);
        SQNavigationManage.getPageAction().setLessCharge(false);
        SQNavigationManage.getPageAction().setRoadPriority(false);
        SQNavigationManage.getPageAction().setFastest(false);
        queryNaviSettings();
        mPresenter.onNaviSettingsChanged();
    }

    @Override
    public void changeHighSpeedPriority() {
        SQNavigationManage.getPageAction().setNoHighWay(false);
        // The flag is read before it is written, so this still inverts highway priority's previous
        // value even though the line above has just cleared a different flag.
        SQNavigationManage.getPageAction().setHighSpeedPriority(!SQNavigationManage.getPageAction().getHighSpeedPriority());
        //其他设置项变为false
        SQNavigationManage.getPageAction().setLessCharge(false);
        SQNavigationManage.getPageAction().setRoadPriority(false);
        SQNavigationManage.getPageAction().setFastest(false);
        queryNaviSettings();
        mPresenter.onNaviSettingsChanged();
    }

    @Override
    public void changeLessCharge() {
        SQNavigationManage.getPageAction().setNoHighWay(false);
        SQNavigationManage.getPageAction().setHighSpeedPriority(false);
        SQNavigationManage.getPageAction().setLessCharge(!SQNavigationManage.getPageAction().getLessCharge());
        //其他设置项变为false
        SQNavigationManage.getPageAction().setRoadPriority(false);
        SQNavigationManage.getPageAction().setFastest(false);
        queryNaviSettings();
        mPresenter.onNaviSettingsChanged();
    }

    @Override
    public void changeRoadPriority() {
        SQNavigationManage.getPageAction().setNoHighWay(false);
        SQNavigationManage.getPageAction().setHighSpeedPriority(false);
        SQNavigationManage.getPageAction().setLessCharge(false);
        SQNavigationManage.getPageAction().setRoadPriority(!SQNavigationManage.getPageAction().getRoadPriority());
        //其他设置项变为false
        SQNavigationManage.getPageAction().setFastest(false);
        queryNaviSettings();
        mPresenter.onNaviSettingsChanged();
    }

    @Override
    public void changeFastest() {
        SQNavigationManage.getPageAction().setNoHighWay(false);
        SQNavigationManage.getPageAction().setHighSpeedPriority(false);
        SQNavigationManage.getPageAction().setLessCharge(false);
        SQNavigationManage.getPageAction().setRoadPriority(false);
        SQNavigationManage.getPageAction().setFastest(!SQNavigationManage.getPageAction().getFastest());
        queryNaviSettings();
        mPresenter.onNaviSettingsChanged();
    }

    @Override
    public void setRecommend() {
        // Restores defaults rather than toggling: recommend becomes true and every other flag,
        // including avoid congestion, becomes false, so repeated calls leave the same state.
        SQNavigationManage.getPageAction().setRecommend(true);
        SQNavigationManage.getPageAction().setAvoidCongestion(false);
        SQNavigationManage.getPageAction().setNoHighWay(false);
        SQNavigationManage.getPageAction().setHighSpeedPriority(false);
        SQNavigationManage.getPageAction().setLessCharge(false);
        SQNavigationManage.getPageAction().setRoadPriority(false);
        SQNavigationManage.getPageAction().setFastest(false);
        queryNaviSettings();
        mPresenter.onNaviSettingsChanged();
    }

    @Override
    public void saveHistory(final List<AddressInput> inputList) {
        // Upserts one AddressHistory row for each usable input, keyed by its keyword stored as
        // Name. A row with that name gets its address, coordinates, poi id and time replaced;
        // otherwise a new row is inserted. Two inputs with the same keyword in one list therefore
        // end up in one row: the first inserts it and the second updates it, so the later input
        // wins.
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {

                try {
                    LogWrapper.e("查询特殊地址","结果");

                    AddressHistoryDao addressHistoryDao = SQNavigationManage.getPageAction().getDaoSession().getAddressHistoryDao();
                    synchronized (addressHistoryDao) {
                        for (AddressInput addressInput : inputList) {
                            // Skips null inputs, inputs without coordinates and empty keywords. It
                            // also skips an input whose keyword equals the localised my_location
                            // string, so the user's current-position entry is not stored as
                            // history.
                            if (null == addressInput
                                    || null == addressInput.getNaviLatLng()
                                    || SQNavigationManage.getPageAction().getString(R.string.my_location).equals(addressInput.getKeyword())
                                    || TextUtils.isEmpty(addressInput.getKeyword())) {
                                continue;
                            }
                            AddressHistory addressHistory = addressHistoryDao.queryBuilder().where(AddressHistoryDao.Properties.Name.eq(addressInput.getKeyword())).build().unique();
                            if (null == addressHistory) {
                                addressHistory = new AddressHistory();
                                addressHistory.setName(addressInput.getKeyword());
                                addressHistory.setAddress(addressInput.getAddress());
                                addressHistory.setLat(addressInput.getNaviLatLng().getLatitude());
                                addressHistory.setLng(addressInput.getNaviLatLng().getLongitude());
                                // AddTime is set to now on both insert and update, so re-entering
                                // a known address gives it the newest time.
                                addressHistory.setAddTime(System.currentTimeMillis());
                                addressHistory.setPoiId(addressInput.getPoiId());
                                addressHistoryDao.insert(addressHistory);
                            } else {
                                addressHistory.setAddress(addressInput.getAddress());
                                addressHistory.setLat(addressInput.getNaviLatLng().getLatitude());
                                addressHistory.setLng(addressInput.getNaviLatLng().getLongitude());
                                addressHistory.setAddTime(System.currentTimeMillis());
                                addressHistory.setPoiId(addressInput.getPoiId());
                                addressHistoryDao.update(addressHistory);
                            }
                        }
                        // 1 is emitted after the whole loop and 2 on any exception, and the
                        // consumer below ignores both values. No transaction wraps the loop, so an
                        // exception partway through leaves the rows written before it in place.
                        emitter.onNext(1);
                    }

                } catch (Exception e){
                    LogWrapper.e("查询特殊地址","结果");
                    emitter.onNext(2);
                }finally {
                    emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                    }
                }).subscribe();

    }

    /**
     * 判断指定特殊地址是否保存
     */
    @Override
    public void checkSpecialAddressExist(final int type) {
        // Runs the same Type lookup as queryAddedSpecialAddress but answers through
        // onCheckSpecialAddressResponse, so an existence check is reported separately from a
        // display request. A null payload means nothing is saved or the query failed.
        Observable.create(new ObservableOnSubscribe<BaseNextInfo<SpecialAddress>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseNextInfo<SpecialAddress>> emitter) throws Exception {

                try {

                    LogWrapper.e("查询特殊地址","结果");

                    SpecialAddressDao specialAddressDao = SQNavigationManage.getPageAction().getDaoSession().getSpecialAddressDao();
                    synchronized (specialAddressDao) {
                        SpecialAddress specialAddress = specialAddressDao.queryBuilder().where(SpecialAddressDao.Properties.Type.eq(type)).build().unique();
                        BaseNextInfo<SpecialAddress> baseNextInfo = new BaseNextInfo<>(1,null,specialAddress);
                        emitter.onNext(baseNextInfo);
                        LogWrapper.e("查询特殊地址","结果");
                    }

                } catch (Exception e){
                    LogWrapper.e("查询特殊地址","结果");
                    BaseNextInfo<SpecialAddress> baseNextInfo = new BaseNextInfo<>(1,null,null);
                    emitter.onNext(baseNextInfo);
                }finally {
                    emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<BaseNextInfo<SpecialAddress>>() {
                    @Override
                    public void accept(BaseNextInfo<SpecialAddress> specialAddressBaseNextInfo) throws Exception {

                        LogWrapper.e("查询特殊地址","结果");
                        mPresenter.onCheckSpecialAddressResponse(type,specialAddressBaseNextInfo.getData());

                    }
                }).subscribe();
    }

    @Override
    public void setUserCarType(int type) {
        // Returns early when the stored type already equals type, so onUserCarTypeChanged only
        // fires when the value actually changes.
        if (SQNavigationManage.getPageAction().getCarType().getType() == type) {
            return;
        }
        SQNavigationManage.getPageAction().setUserCarType(type);
        mPresenter.onUserCarTypeChanged(type);
    }

    @Override
    public void queryUserCarType() {
        mPresenter.onUserCarTypeGet(SQNavigationManage.getPageAction().getCarType().getType());
    }

    @Override
    public void searchByLatLng(final Context context, final LatLng latLng, final long millions) {
        // Reverse-geocodes latLng and builds an AddressInput from two strings. address is the
        // formatted address with the province, city and district names removed. regionPrefix is
        // city, district, township, street and number joined together. Every failure path emits a
        // null payload rather than an error, so the presenter always hears back.
        Observable.create(new ObservableOnSubscribe<BaseNextInfo<AddressInput>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseNextInfo<AddressInput>> emitter) throws Exception {
                try {
                    // The search is created on the new thread, but results arrive through the
                    // listener, so emissions come from the listener callbacks and not from
                    // subscribe itself.
                    GeocodeSearch geocodeSearch = new GeocodeSearch(context);
                    geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                        @Override
                        public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int amapCode) {

                            LogWrapper.e("查询结果",""+amapCode);

                            // A non-success AMap code yields a null payload, which keeps the
                            // downstream consumer running so the presenter receives a reply.
                            if (amapCode != AMapException.CODE_AMAP_SUCCESS) {
                                emitter.onNext(new BaseNextInfo<AddressInput>(1,null,null));
                                return;
                            }

                            RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                            if (null == regeocodeAddress) {
                                emitter.onNext(new BaseNextInfo<AddressInput>(1,null,null));
                                return;
                            }

                            String address = regeocodeAddress.getFormatAddress();
                            if (TextUtils.isEmpty(address)) {
                                emitter.onNext(new BaseNextInfo<AddressInput>(1,null,null));
                                return;
                            }

                            // Example: formatted address ProvCityDistStreet1 with province Prov,
                            // city City, district Dist, township Town, street Street and number 1.
                            // address becomes Street1 and regionPrefix becomes
                            // CityDistTownStreet1. The province is stripped from address but never
                            // added to the prefix.
                            String regionPrefix = "";

                            if (!TextUtils.isEmpty(regeocodeAddress.getProvince())) {
                                if (address.contains(regeocodeAddress.getProvince()))
                                    address = address.replaceAll(regeocodeAddress.getProvince(), "");
                            }

                            if (!TextUtils.isEmpty(regeocodeAddress.getCity())) {
                                regionPrefix += regeocodeAddress.getCity();
                                if (address.contains(regeocodeAddress.getCity()))
                                    address = address.replaceAll(regeocodeAddress.getCity(), "");
                            }

                            if (!TextUtils.isEmpty(regeocodeAddress.getDistrict())) {
                                regionPrefix += regeocodeAddress.getDistrict();
                                if (address.contains(regeocodeAddress.getDistrict()))
                                    address = address.replaceAll(regeocodeAddress.getDistrict(), "");
                            }

                            // Township, street and number only feed regionPrefix; they are not
                            // removed from address.
                            if (!TextUtils.isEmpty(regeocodeAddress.getTownship())) {
                                regionPrefix += regeocodeAddress.getTownship();
                            }


                            if (null != regeocodeAddress.getStreetNumber()) {
                                if (!TextUtils.isEmpty(regeocodeAddress.getStreetNumber().getStreet())) {
                                    regionPrefix += regeocodeAddress.getStreetNumber().getStreet();
                                }

                                if (!TextUtils.isEmpty(regeocodeAddress.getStreetNumber().getNumber())) {
                                    regionPrefix += regeocodeAddress.getStreetNumber().getNumber();
                                }
                            }

                            // Both parts must be non-empty. A point whose formatted address holds
                            // nothing but province, city and district names leaves address empty
                            // and is reported as no result.
                            if (TextUtils.isEmpty(regionPrefix) || TextUtils.isEmpty(address)) {
                                emitter.onNext(new BaseNextInfo<AddressInput>(1,null,null));
                                return;
                            }

                            // The AddressInput carries the coordinates that were queried rather
                            // than any point taken from the geocode result.
                            AddressInput addressInput = new AddressInput(2,address,regionPrefix,new com.lorrilin.map.common.info.LatLng(latLng.latitude,latLng.longitude));

                            emitter.onNext(new BaseNextInfo<AddressInput>(1,null,addressInput));

                        }

                        @Override
                        public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                            // This listener only ever starts a reverse query; a forward-geocode
                            // callback, if it arrives, is reported as no result.
                            emitter.onNext(new BaseNextInfo<AddressInput>(1,null,null));
                        }
                    });
                    // 100f is the search radius around the point and GeocodeSearch.AMAP names the
                    // coordinate type of the point. getFromLocationAsyn returns at once, so
                    // subscribe finishes before any result arrives.
                    RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude,latLng.longitude), 100f, GeocodeSearch.AMAP);
                    geocodeSearch.getFromLocationAsyn(query);
                } catch (Exception e) {
                    emitter.onNext(new BaseNextInfo<AddressInput>(1,null,null));
                }
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<BaseNextInfo<AddressInput>>() {
                    @Override
                    public void accept(BaseNextInfo<AddressInput> addressInputBaseNextInfo) throws Exception {
                        // Skips delivery when the presenter field has been cleared while the
                        // lookup was in flight. millions is handed back unchanged together with
                        // the result.
                        if (null == mPresenter)
                            return;

                        mPresenter.onSearchByLatlngResponse(millions,addressInputBaseNextInfo.getData());
                    }
                }).subscribe();
    }

    @Override
    public void queryWeather() {
        mPresenter.onWeatherDataGet(SQNavigationManage.getPageAction().getWeather(),SQNavigationManage.getPageAction().getTemperatures(),SQNavigationManage.getPageAction().getWeatherWarning());
    }

    @Override
    public boolean checkDistance(SpecialAddress specialAddress) {

        // Returns true only when the current position is known and the straight-line distance to
        // the saved address is at least 100 metres. An unknown position or a nearer address gives
        // false; for example, 99.5 m gives false and 100 m gives true.
        if (null == AmapHelper.getInstance().getCurrentLatLng())
            return false;

        float dis = AMapUtils.calculateLineDistance(new LatLng(AmapHelper.getInstance().getCurrentLatLng().getLatitude(), AmapHelper.getInstance().getCurrentLatLng().getLongitude()),
                new LatLng(specialAddress.getLat(), specialAddress.getLng()));

        if (dis < 100f)
            return false;

        return true;
    }

    @Override
    public boolean checkDistance(FrequentPlace frequentPlace) {
        // Applies the same 100 metre rule as the SpecialAddress overload, measured to a frequent
        // place.
        if (null == AmapHelper.getInstance().getCurrentLatLng())
            return false;

        float dis = AMapUtils.calculateLineDistance(new LatLng(AmapHelper.getInstance().getCurrentLatLng().getLatitude(), AmapHelper.getInstance().getCurrentLatLng().getLongitude()),
                new LatLng(frequentPlace.getLat(), frequentPlace.getLng()));

        if (dis < 100f)
            return false;

        return true;
    }

    @Override
    public void queryAlongRoute(Context context, AMapNavi mAMapNavi, final RoutePOISearch.RoutePOISearchType type) {

        // Converts every coordinate of the current navigation path into a LatLonPoint and searches
        // for POIs of the given type along that polyline with a range of 250. mAMapNavi must
        // already hold a calculated path, because its coordinate list is read directly. No
        // Observable is used here, so presenter callbacks run on whichever thread AMap delivers
        // them.
        LogWrapper.e("沿途搜","开始");

        final List<LatLonPoint> source = new ArrayList<>();
        List<NaviLatLng> locations = mAMapNavi.getNaviPath().getCoordList();

        for (NaviLatLng latLng : locations) {
            source.add(new LatLonPoint(latLng.getLatitude(), latLng.getLongitude()));
        }
        final RoutePOISearchQuery routePOISearchQuery = new RoutePOISearchQuery(source, type, 250);
        RoutePOISearch routePOISearch = null;
        try {
            routePOISearch = new RoutePOISearch(context, routePOISearchQuery);
        } catch (Exception e) {
            e.printStackTrace();
            // If building the search throws, the presenter receives a null list with code -1 and
            // the search is never started.
            mPresenter.onSearchAlongRouteResponse(null,-1,type);
            return;
        }

        routePOISearch.setPoiSearchListener(new RoutePOISearch.OnRoutePOISearchListener() {
            @Override
            public void onRoutePoiSearched(RoutePOISearchResult routePOISearchResult, int code) {

                LogWrapper.e("沿途搜","结果：" + code);

                // A non-success code and a null result both pass a null list along with the
                // received code.
                if (code != AMapException.CODE_AMAP_SUCCESS) {
                    mPresenter.onSearchAlongRouteResponse(null,code,type);
                    return;
                }

                if (null == routePOISearchResult) {
                    mPresenter.onSearchAlongRouteResponse(null,code,type);
                    return;
                }

                List<RoutePOIItem> routePois = routePOISearchResult.getRoutePois();

                // 无当前位置时无法计算距离，直接返回原始结果
                if (null == AmapHelper.getInstance().getCurrentLatLng()) {
                    mPresenter.onSearchAlongRouteResponse(routePois,code,type);
                    return;
                }

                // Only reached when the current position is known, which
                // setItemDistanceAndSortByDistance relies on because it reads that position
                // without a null check.
                setItemDistanceAndSortByDistance(routePois,code,type);
            }
        });

        routePOISearch.searchRoutePOIAsyn();

        LogWrapper.e("沿途搜","开始");

    }

    /**
     * 给列表中的每一个数据项设置对应距离，并且按照距离远近排序
     */
    @Override
    public void setItemDistanceAndSortByDistance(List<RoutePOIItem> routeItemList, int code, RoutePOISearch.RoutePOISearchType type) {

        // A null or empty list is forwarded unchanged. Otherwise the method assumes a current
        // position exists, as queryAlongRoute ensures before calling it.
        if (null == routeItemList || routeItemList.size() == 0) {
            mPresenter.onSearchAlongRouteResponse(routeItemList,code,type);
            return;
        }

        NaviLatLng currentLatLng = AmapHelper.getInstance().getCurrentLatLng();
        LatLng start = new LatLng(currentLatLng.getLatitude(),currentLatLng.getLongitude());

        for (RoutePOIItem routePOIItem : routeItemList) {

            // Each item stores its straight-line distance in metres from the current position;
            // these values drive the ordering below.
            float distance = AMapUtils.calculateLineDistance(start, new LatLng(routePOIItem.getPoint().getLatitude(),routePOIItem.getPoint().getLongitude()));
            routePOIItem.setDistance(distance);
        }

        // Insertion sort into a new list: each item goes before the first entry whose distance is
        // strictly greater, or at the end. Equal distances keep their arrival order. Example:
        // distances 300, 100, 300, 200 build [300], then [100,300], then [100,300,300], then
        // [100,200,300,300].
        List<RoutePOIItem> temp = new ArrayList<>();
        for (RoutePOIItem routePOIItem : routeItemList) {
            if (temp.size() == 0) {
                temp.add(routePOIItem);
                continue;
            }
            for (int i = 0;i < temp.size();i ++) {
                RoutePOIItem item = temp.get(i);
                if (routePOIItem.getDistance() < item.getDistance()) {
                    temp.add(i,routePOIItem);
                    break;
                }
                // The end check comes after the comparison, so an item larger than everything
                // already placed is appended only after the last entry has been compared.
                if (i == temp.size() - 1) {
                    temp.add(routePOIItem);
                    break;
                }
            }
        }
        // The presenter receives the sorted copy. The list passed in keeps its original order, but
        // its items now carry their distances.
        mPresenter.onSearchAlongRouteResponse(temp,code,type);
    }

    @Override
    public void checkExchangeStartAndDestination(AddressInput start, AddressInput destination) {

        // A missing start or destination falls back to the current position; without that position
        // the answer is false. If both are missing, the distance is 0 and the answer is false.
        NaviLatLng l = AmapHelper.getInstance().getCurrentLatLng();

        LatLng rStart;
        LatLng rDestination;

        if (null == start
                || null == start.getNaviLatLng()) {
            if (null == l) {
                mPresenter.onCheckExchangeStartAndDestinationResponse(false);
                return;
            }
            rStart = new LatLng(l.getLatitude(),l.getLongitude());
        } else {
            rStart = new LatLng(start.getNaviLatLng().getLatitude(),start.getNaviLatLng().getLongitude());
        }

        if (null == destination
                || null == destination.getNaviLatLng()) {
            if (null == l) {
                mPresenter.onCheckExchangeStartAndDestinationResponse(false);
                return;
            }
            rDestination = new LatLng(l.getLatitude(),l.getLongitude());
        } else {
            rDestination = new LatLng(destination.getNaviLatLng().getLatitude(),destination.getNaviLatLng().getLongitude());
        }

        float dis = AMapUtils.calculateLineDistance(rStart,rDestination);

        // True only when the two points are more than 100 metres apart; exactly 100 gives false.
        // Example: a missing start with a destination 150 m from the current position gives true.
        if (dis > 100f)
            mPresenter.onCheckExchangeStartAndDestinationResponse(true);
        else
            mPresenter.onCheckExchangeStartAndDestinationResponse(false);

    }

    @Override
    public Flowable<JsonObject> screenConfigInfo(String userId) {

        // Passes userId to the API unchanged; the doOnSubscribe hook has an empty body and adds no
        // behaviour.
        return DataComponent.getIHttp().getApi(IGaodeApi.class).screenConfigInfo(userId).doOnSubscribe(new Consumer<Subscription>() {
            @Override
            public void accept(Subscription subscription) throws Exception {
            }
        });

    }
    /**
     * 屏开配置信息保存
     */
    @Override
    public Flowable<JsonObject> screenConfigSave(String id, String title, int start, int length) {

        // start and length are converted to decimal strings before the request, so 5 is sent as
        // "5"; id and title pass through unchanged.
        return DataComponent.getIHttp().getApi(IGaodeApi.class).screenConfigSave(id,title,""+start,""+length).doOnSubscribe(new Consumer<Subscription>() {
            @Override
            public void accept(Subscription subscription) throws Exception {
            }
        });
    }

}
