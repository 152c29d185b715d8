/*
 * Wraps the home screen's server calls and local storage in one model. Two styles coexist. The
 * load methods build a request, compose it with RxScheduler.floIoMain, subscribe to it themselves
 * and push the filtered result to mPresenter or to preferences. The request and get methods
 * instead return the raw Flowable<JsonObject> and leave scheduling and subscription to the caller.
 * Each of the three network loads subscribes with a NetworkExceptionConsumer whose handleError is
 * empty, so a failed load leaves the screen unchanged. saveNaviIcons writes to the greenDAO store
 * on a new thread, and searchAddress relays a map search result to the presenter.
 */
package unnamed;

import android.content.Context;

import com.pelnorex.thinkride.base.IBaseModel;
import com.pelnorex.thinkride.base.NoOpObserver;
import com.pelnorex.thinkride.executor.TaskResult;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.http.rx.RxScheduler;
import com.pelnorex.thinkride.util.LogWrapper;
import com.google.gson.JsonObject;
import com.lorrilin.data.bean.NaviIconSampleData;
import com.lorrilin.data.entity.NaviIconSample;
import com.lorrilin.data.greendao.NaviIconSampleDao;
import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.common.bean.SQSearchResult;
import com.lorrilin.map.common.info.LatLng;
import com.lorrilin.tbox.component.TBoxComponent;
import com.cytefen.thinkride.manager.PreferencesManager;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.reactivestreams.Subscription;

public class HomeModel extends IBaseModel<SQFramePresenter> {

    /**
     * Passes the presenter to the IBaseModel constructor; every mPresenter call below is guarded
     * by a null check.
     */
    public HomeModel(SQFramePresenter presenter) {
        super(presenter);
    }

    /**
     * The home fragment's presenter only takes the requests below, which return their results
     * through the Flowable, so no presenter is kept.
     */
    public HomeModel(HomePresenter presenter) {
        super();
    }

    /**
     * Requests the product notice with the app token and the joined device versions, then picks at
     * most one advert from the response and shows it as a notice.
     */
    public void loadDefaultLocation() {
        ApiClient.getInstance().createDefaultApi()
                .getProductNotice(ThinkRideApp.getToken3(), SplashAdCache.joinDeviceVersions())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {

                    }
                })
                .compose(RxScheduler.floIoMain())
                .subscribe(new JsonResultConsumer(new JsonResultConsumer.ParsedCallback() {
                    @Override
                    public void onParsed(ApiResponse3 response) {

                        // Each guard returns silently, so a non-200 code, missing data, a
                        // showPopup other than 1 or an empty advert list shows nothing.
                        if (response.getCode() != 200) {
                            return;
                        }
                        if (response.getData() == null) {
                            return;
                        }

                        ServerData serverData = response.getData();
                        if (serverData.getShowPopup() != 1) {
                            return;
                        }
                        BannerInfo[] bannerInfos = serverData.getAdvList();
                        if (bannerInfos == null || bannerInfos.length == 0) {
                            return;
                        }
                        // 取第一条type为2的数据
                        BannerInfo advertisementInfo = null;
                        // Stops at the first entry whose type is 2. For example, types [1, 2, 2]
                        // choose the second entry, while [1, 3] leave advertisementInfo null and
                        // nothing is shown.
                        for (BannerInfo rowsDTO : bannerInfos) {
                            if (rowsDTO.getType() == 2) {
                                advertisementInfo = rowsDTO;
                                break;
                            }
                        }
                        if (advertisementInfo == null) {
                            return;
                        }
                        // Checked only after a notice has been found; without a presenter the
                        // parsed notice is dropped.
                        if (mPresenter == null) {
                            return;
                        }
                        mPresenter.showNotice(advertisementInfo.getUrl(), advertisementInfo.getCoverUrl(), advertisementInfo.getTarget());
                    }
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String message) {

                    }
                });
    }

    /**
     * Unlike the load methods, no scheduler is applied here, so the caller picks the threads and
     * subscribes.
     */
    public Flowable<JsonObject> requestSpecialInfo(String token, String pageType) {
        return ApiClient.getInstance().createDefaultApi().getCarRelation(token, pageType)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {

                    }
                });
    }

    /**
     * Fetches adverts of the fixed type "shop" and parses the body into DefaultListPresenter
     * through CustomBeanConsumer. Only status 200 with a non-empty item list reaches
     * showFunctionList. Here the presenter check comes before the status check.
     */
    public void loadShopList() {
        ApiClient.getInstance().createDefaultApi()
                .getAdvertisementV3(ThinkRideApp.getToken3(), "shop",
                        SplashAdCache.joinDeviceVersions())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {

                    }
                })
                .compose(RxScheduler.floIoMain())
                .subscribe(new CustomBeanConsumer(DefaultListPresenter.class,
                        new CustomBeanConsumer.BeanCallback<DefaultListPresenter>() {
                            @Override
                            public void onResult(DefaultListPresenter lzyResponse) {
                                if (mPresenter == null) {
                                    return;
                                }
                                if (lzyResponse.getStatusCode() != 200) {
                                    return;
                                }
                                List<BannerItem> response = lzyResponse.getItems();
                                if (response != null && response.size() > 0) {
                                    mPresenter.showFunctionList(response);
                                }
                            }
                        }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String message) {
                    }
                });
    }

    /**
     * Skips the request entirely when not logged in. On status 200 the data is stored with
     * PreferencesManager.saveUserSetInfo, so this load never touches mPresenter and works with
     * either constructor.
     */
    public void loadUserInfo() {
        if (!LoginUtil.isLoggedIn()) {
            return;
        }
        ApiClient.getInstance()
                .createDefaultApi()
                .getMyInfo(ThinkRideApp.getToken3())
                .compose(RxScheduler.floIoMain())
                .subscribe(new CustomBeanConsumer(ResultBean.class,
                        new CustomBeanConsumer.BeanCallback<ResultBean>() {
                            @Override
                            public void onResult(ResultBean resultBean) {
                                if (resultBean == null) {
                                    return;
                                }
                                if (resultBean.getStatusCode() != 200) {
                                    return;
                                }
                                PreferencesManager.saveUserSetInfo(resultBean.getData());
                            }
                        }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String message) {
                    }
                });
    }

    /**
     * Calls bindCar with keyword and page as its second and third arguments; setControlState below
     * calls the same endpoint with tuc and controlState in those places.
     */
    public Flowable<JsonObject> requestPageWithType(String token, String keyword, int page) {
        return ApiClient.getInstance().createDefaultApi().bindCar(token, keyword, page)
                .doOnSubscribe(
                        new Consumer<Subscription>() {
                            @Override
                            public void accept(Subscription subscription) throws Exception {

                            }
                        });
    }

    public Flowable<JsonObject> requestPageRange(String token, int page, int size) {
        return ApiClient.getInstance().createDefaultApi().getSampleList(token, page, size)
                .doOnSubscribe(
                        new Consumer<Subscription>() {
                            @Override
                            public void accept(Subscription subscription) throws Exception {

                            }
                        });
    }

    /**
     * The only request in this model sent without any token.
     */
    public Flowable<JsonObject> requestDefaultInfo() {
        return ApiClient
                .getInstance()
                .createDefaultApi()
                .getConfig()
                .doOnSubscribe(
                        new Consumer<Subscription>() {
                            @Override
                            public void accept(Subscription subscription) throws Exception {

                            }
                        });
    }

    /**
     * Inserts only samples whose hash code is not yet stored. Each insert happens before the next
     * lookup, so duplicates within one array are also skipped. For example, stored {A} plus input
     * [A, B, B] ends as {A, B}.
     */
    public void saveNaviIcons(NaviIconSampleData[] naviIconSamples) {
        Observable.create(new ObservableOnSubscribe<Object>() {

            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                NaviIconSampleDao naviIconSampleDao = ThinkRideApp.getDaoSession().getNaviIconSampleDao();
                // Locking the DAO makes concurrent calls of this method run their
                // check-then-insert one at a time, so two calls cannot both miss the same hash and
                // insert it twice.
                synchronized (naviIconSampleDao) {
                    LogWrapper.e("拉取导航图标样本库", "保存");
                    for (NaviIconSampleData sample : naviIconSamples) {
                        // unique() yields null when no row matches, which is the only case that
                        // inserts.
                        NaviIconSample queryNaviIconSample = naviIconSampleDao.queryBuilder().where(NaviIconSampleDao.Properties.HashCode.eq(sample.getHashCode())).build().unique();
                        if (queryNaviIconSample != null) {
                            LogWrapper.e("拉取导航图标样本库", "该样本已存在，不保存");
                            continue;
                        }
                        NaviIconSample naviIconSample = new NaviIconSample();
                        naviIconSample.setHashCode(sample.getHashCode());
                        naviIconSample.setIconType(sample.getIconType());
                        naviIconSample.setIconVersion(sample.getIconVersion());
                        naviIconSampleDao.insert(naviIconSample);
                    }
                    LogWrapper.e("拉取导航图标样本库", "完成");
                    // Only completion is emitted; no items are produced.
                    emitter.onComplete();
                }
            }
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Object>() {
                    @Override
                    public void accept(Object response) throws Exception {

                    }
                })
                .subscribe(new NoOpObserver());

    }

    /**
     * Searches around the app's current location. The callback forwards the tag key, end point,
     * address and POI id to showMapMarker together with the isDestination flag this method was
     * given.
     */
    public void searchAddress(Context context, String key, long cityCode, boolean isDestination) {
        LatLng currentLatLng = ThinkRideApp.getInstance().getCurrentLocation();
        SQNavigationManage.getNavigation().searchAddressByKey(context, currentLatLng, key, cityCode, isDestination, new TaskResult<SQSearchResult>() {
            @Override
            public void result(SQSearchResult result) {
                if (mPresenter == null) {
                    return;
                }
                mPresenter.showMapMarker(result.getTagKey(), isDestination, result.getEndLatLng(), result.getAddress(), result.getPoiId());
            }
        });
    }

    public void release() {

    }

    /**
     * Takes the token from ThinkRideApp rather than from the caller, like getVehiclePermissions.
     */
    public Flowable<JsonObject> requestDetail(String id) {
        return ApiClient.getInstance().createDefaultApi().getEcologyConfig(ThinkRideApp.getToken3(), id)
                .doOnSubscribe(
                        new Consumer<Subscription>() {
                            @Override
                            public void accept(Subscription subscription) throws Exception {

                            }
                        });
    }

    /**
     * The only request here that goes through TBoxComponent's GPS API instead of ApiClient; the
     * last argument to findCar is fixed at 0.
     */
    public Flowable<JsonObject> getSecurityLocation(String token, String tuc) {
        return TBoxComponent.getIHttp().getGpsApi().findCar(token, tuc, 0);
    }

    /**
     * This method and the ones below each forward to a single ApiClient endpoint and return its
     * Flowable with no scheduler applied.
     */
    public Flowable<JsonObject> getCarInfo(String token) {
        return ApiClient.getInstance().createDefaultApi().queryMotorbike(token);
    }

    public Flowable<JsonObject> getRacingRank(String token, String tuc) {
        return ApiClient.getInstance().createDefaultApi().rateCompetition(token, tuc);
    }

    public Flowable<JsonObject> uploadRecords(String token, String tuc, String records) {
        return ApiClient.getInstance().createDefaultApi().submitCompetition(token, tuc, records);
    }

    /**
     * Uses the same bindCar endpoint as requestPageWithType, with tuc and controlState in the
     * keyword and page places.
     */
    public Flowable<JsonObject> setControlState(String token, String tuc, int controlState) {
        return ApiClient.getInstance().createDefaultApi().bindCar(token, tuc, controlState);
    }

    public Flowable<JsonObject> getDeviceData(String token, String tuc) {
        return ApiClient.getInstance().createDefaultApi().getUniqueCar(token, tuc);
    }

    /**
     * version and themeVersion are the device's version and theme version.
     */
    public Flowable<JsonObject> bindUserCar(String token, String version, String themeVersion) {
        return ApiClient.getInstance().createDefaultApi().bindCarProduct(token, version, themeVersion);
    }

    public Flowable<JsonObject> getTboxUnreadCount(String token, String tuc) {
        return ApiClient.getInstance().createDefaultApi().getUnreadAlarms(token, tuc);
    }

    public Flowable<JsonObject> getDrivingCount(String token, String tuc) {
        return ApiClient.getInstance().createDefaultApi().getAdasUnread(token, tuc);
    }

    /**
     * tucs is a comma-separated list of device tucs.
     */
    public Flowable<JsonObject> getVehiclePermissions(String tucs) {
        return ApiClient.getInstance().createDefaultApi().checkAuthorize(ThinkRideApp.getToken3(), tucs);
    }

    public Flowable<JsonObject> getLastTripInfo(String token, String tuc, String naviDeviceId) {
        return ApiClient.getInstance().createDefaultApi().getNavigateTime(token, tuc, naviDeviceId);
    }

}
