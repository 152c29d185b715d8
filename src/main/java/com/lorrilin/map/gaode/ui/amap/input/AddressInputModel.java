/*
 * Backs the address input screen: it clears and reads the saved address history with greenDAO on a
 * new background thread, asks the AMap input-tips and POI services for matches near the current
 * location, and checks the straight-line distance between the first and last route point. The
 * Rx-based history results are handed to the presenter on the Android main thread, and input tips
 * reach the presenter from the SDK listener. Each history read or delete holds the DAO object's
 * monitor, so it cannot interleave with other code that locks the same DAO.
 */
package com.lorrilin.map.gaode.ui.amap.input;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.pelnorex.thinkride.base.IBaseModel;
import com.pelnorex.thinkride.base.NoOpObserver;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.entity.AddressHistory;
import com.lorrilin.data.greendao.AddressHistoryDao;
import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.common.info.AddressInput;
import com.lorrilin.map.common.info.BaseNextInfo;
import com.lorrilin.map.common.info.LatLng;
import com.lorrilin.map.gaode.ui.amap.collection.history.AddressHistoryAdapter;
import com.lorrilin.map.gaode.ui.amap.location.AmapHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AddressInputModel extends IBaseModel<AddressInputPresenter> implements AddressInputContract.Model {

    private static final String TAG = "AddressInputModel";

    public AddressInputModel(AddressInputPresenter presenter) {
        super(presenter);
    }

    @Override
    public void doClearAddressHistory() {
        // Emits 1 when the delete succeeds and 2 when anything in the try throws. onComplete sits
        // in finally, so exactly one value is sent and then the stream completes.
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                try {
                    AddressHistoryDao addressHistoryDao = SQNavigationManage.getPageAction().getDaoSession().getAddressHistoryDao();
                    synchronized (addressHistoryDao) {
                        addressHistoryDao.deleteAll();
                        emitter.onNext(1);
                    }
                } catch (Exception e) {
                    LogWrapper.e("清空", "报错：" + e.getMessage());
                    emitter.onNext(2);
                } finally {
                    emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        // This runs on the main thread because of the observeOn above, and the
                        // NoOpObserver subscription is what starts the chain.
                        mPresenter.onClearHistoriesResponse(integer);
                    }
                })
                .subscribe(new NoOpObserver());
    }

    /**
     * The query searches for the key within AmapHelper's city name. cityCode and duration are not
     * used in the query: they only pass through to handleOnGetInputtips along with the tips and
     * the SDK result code.
     */
    @Override
    public void searchAddressByKey(Context ctx, String key, int cityCode, long duration) {
        // 初始化检索输入信息
        InputtipsQuery mInputQuery = new InputtipsQuery(key, AmapHelper.getInstance().getCityName());
        LatLng myLatLng = SQNavigationManage.getPageAction().getCurrentLocation();
        // With no known location, the query runs without a location bias.
        if (myLatLng != null) {
            // 设置查询坐标
            mInputQuery.setLocation(new LatLonPoint(myLatLng.getLatitude(), myLatLng.getLongitude()));
        }
        // 进行检索输入
        Inputtips inputtips = new Inputtips(ctx, mInputQuery);

        // 设置检索结果监听回调
        inputtips.setInputtipsListener(new Inputtips.InputtipsListener() {
            @Override
            public void onGetInputtips(List<Tip> list, int i) {
                LogWrapper.e("搜索结果", "result is " + i);
                mPresenter.handleOnGetInputtips(list, i, key, cityCode, duration);
            }
        });
        // Returns at once, and the listener above fires later.
        inputtips.requestInputtipsAsyn();
    }

    /**
     * Requests one page of POIs for the keyword in AmapHelper's city, biased to the current
     * location when one is known. Results go only to the log, with a distance for each POI.
     */
    @Override
    public void searchKeyword(Context ctx, String keyword, int pageSize, int pageNumber) {
        final LatLng myLatLng = SQNavigationManage.getPageAction().getCurrentLocation();
        // The empty second argument leaves the POI category unset.
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", AmapHelper.getInstance().getCityName());
        query.setPageSize(pageSize);
        query.setPageNum(pageNumber);
        if (myLatLng != null) {
           query.setLocation(new LatLonPoint(myLatLng.getLatitude(), myLatLng.getLongitude()));
        }
        LogWrapper.e(TAG, "兴趣点搜索:: " + keyword + " - " + pageSize + " - " + pageNumber);
        // Any exception from building or starting the search is printed, and no search runs.
        try {
            PoiSearch poiSearch = new PoiSearch(ctx, query);
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult poiResult, int i) {
                    // A null result or a null POI list is logged and ends the callback.
                    List<PoiItem> pre = poiResult == null ? null : poiResult.getPois();
                    if (pre == null) {
                        LogWrapper.e(TAG, "onPoiSearched result:: " + poiResult + " - " + i);
                        return;
                    }
                    LogWrapper.e(TAG, "onPoiSearched result:: " + poiResult + " - " + pre.size() + " - " + i);
                    for (PoiItem item : pre) {
                        LatLonPoint llp = item.getLatLonPoint();
                        // myLatLng is the location captured when the search started, not when the
                        // result arrived.
                        if (myLatLng != null) {
                            float distance = (float) SQNavigationManage.getNavigation().calculateLineDistance(myLatLng, new LatLng(llp.getLatitude(), llp.getLongitude()));
                            // The metre distance is shown in km to one decimal: for 1234 m,
                            // 1234/1000*10 = 12.34, which rounds to 12, and 12/10 gives "1.2km".
                            LogWrapper.e(TAG, "onPoiSearched:: " + distance + " - " + String.format("%.1fkm", Math.round((distance) / 1000 * 10) / 10f) + " - " + item.toString());
                        }
                    }
                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int i) {
                    LogWrapper.e(TAG, "onPoiItemSearched:: " + poiItem + " - " + i);
                }
            });
            poiSearch.searchPOIAsyn();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads up to count entries, newest AddTime first. Code 1 maps to State.Normal and code 2 to
     * State.End.
     */
    @Override
    public void queryHistories(int count) {
        Observable.create(new ObservableOnSubscribe<BaseNextInfo<List<AddressHistory>>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseNextInfo<List<AddressHistory>>> emitter) throws Exception {
                try {
                    AddressHistoryDao addressHistoryDao = SQNavigationManage.getPageAction().getDaoSession().getAddressHistoryDao();
                    synchronized(addressHistoryDao) {
                        // Count and query run under the same lock, so the total matches the list
                        // it is compared against.
                        long totalCount = addressHistoryDao.count();
                        List<AddressHistory> actList = addressHistoryDao.queryBuilder().orderDesc(AddressHistoryDao.Properties.AddTime).limit(count).build().list();
                        // Code 1 only when count is not 100 and more rows exist than were fetched.
                        // For example, count 10 with 25 rows gives 1, count 10 with 8 rows gives
                        // 2, and count 100 with 300 rows gives 2.
                        emitter.onNext(new BaseNextInfo<>((count != 100 && totalCount > count) ? 1 : 2, "查询成功", actList));
                    }
                } catch (Exception e) {
                    // On failure the view still gets an empty list with code 2, so it shows the
                    // End state.
                    emitter.onNext(new BaseNextInfo<>(2, "查询失败", new ArrayList<AddressHistory>()));
                } finally {
                    emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<BaseNextInfo<List<AddressHistory>>>() {
                    @Override
                    public void accept(BaseNextInfo<List<AddressHistory>> listBaseNextInfo) throws Exception {
                        mPresenter.onHistoriesGet(listBaseNextInfo.getData(), listBaseNextInfo.getCode() == 1 ?
                                AddressHistoryAdapter.State.Normal : AddressHistoryAdapter.State.End);
                    }
                })
                .subscribe();
    }

    /**
     * Expects a non-empty list and reports 3 (no location), 2 (under 100 m) or 1 (far enough). A
     * start or end with no navigation coordinate is replaced by AmapHelper's current position. If
     * both are missing, both become that position, the distance is 0 and the result is 2.
     */
    @Override
    public void checkDistance(List<AddressInput> inputs) {
        // The location check happens only when an endpoint lacks a coordinate. With both
        // coordinates present, a missing current position does not matter.
        if (inputs.get(0).getNaviLatLng() == null || inputs.get(inputs.size() - 1).getNaviLatLng() == null) {
            if (AmapHelper.getInstance().getCurrentLatLng() == null) {
                // 定位信息问题
                mPresenter.onCheckDistanceResult(3, inputs);
                return;
            }
        }
        LatLng start = inputs.get(0).getNaviLatLng() == null ? new LatLng(AmapHelper.getInstance().getCurrentLatLng().getLatitude(), AmapHelper.getInstance().getCurrentLatLng().getLongitude()) : new LatLng(inputs.get(0).getNaviLatLng().getLatitude(), inputs.get(0).getNaviLatLng().getLongitude());
        LatLng end = inputs.get(inputs.size() - 1).getNaviLatLng() == null ? new LatLng(AmapHelper.getInstance().getCurrentLatLng().getLatitude(), AmapHelper.getInstance().getCurrentLatLng().getLongitude()) : new LatLng(inputs.get(inputs.size() - 1).getNaviLatLng().getLatitude(), inputs.get(inputs.size() - 1).getNaviLatLng().getLongitude());
        // The distance is in metres, as the 100 m comment below shows.
        float distance = (float) SQNavigationManage.getNavigation().calculateLineDistance(start, end);
        if (distance < 100) {
            // 起终点距离小于100米
            mPresenter.onCheckDistanceResult(2, inputs);
            return;
        }
        mPresenter.onCheckDistanceResult(1, inputs);
    }
}
