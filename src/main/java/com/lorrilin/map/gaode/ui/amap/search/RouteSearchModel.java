/*
 * Does the data work behind the route search screen. Reading and clearing address history and
 * looking up a stored special address each run on a new background thread through RxJava, and the
 * result reaches the presenter on the Android main thread inside doOnNext. Database failures are
 * caught and turned into an ordinary result value, and onComplete is sent from finally, so the
 * presenter still gets a callback when a query fails. Changing the car type and checking the
 * distance to a destination run synchronously on the calling thread and report straight to the
 * presenter or the EventBus.
 */
package com.lorrilin.map.gaode.ui.amap.search;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.pelnorex.thinkride.base.IBaseModel;
import com.pelnorex.thinkride.base.NoOpObserver;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.entity.AddressHistory;
import com.lorrilin.data.entity.SpecialAddress;
import com.lorrilin.data.greendao.AddressHistoryDao;
import com.lorrilin.data.greendao.SpecialAddressDao;
import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.common.constant.CarType;
import com.lorrilin.map.common.info.BaseNextInfo;
import com.lorrilin.map.gaode.ui.amap.collection.history.AddressHistoryAdapter;
import com.lorrilin.map.gaode.ui.amap.location.AmapHelper;
import com.lorrilin.map.gaode.ui.amap.route.CarTypeChangedEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RouteSearchModel extends IBaseModel<RouteSearchPresenter> implements RouteSearchContract.Model {

    public RouteSearchModel(RouteSearchPresenter presenter) {
        super(presenter);
    }


    /**
     * Loads up to getHistoriesLimit history entries, newest AddTime first, and tells the presenter
     * whether more rows may remain.
     */
    @Override
    public void queryHistories(int getHistoriesLimit) {
        Observable.create(new ObservableOnSubscribe<BaseNextInfo<List<AddressHistory>>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseNextInfo<List<AddressHistory>>> emitter) throws Exception {
                try {
                    AddressHistoryDao addressHistoryDao = SQNavigationManage.getPageAction().getDaoSession().getAddressHistoryDao();
                    // Counting and listing happen under a lock on the DAO object, the same lock
                    // doClearAddressHistory takes. When both get the same DAO instance, a clear
                    // cannot land between the count and the list.
                    synchronized (addressHistoryDao) {
                        long totalCount = addressHistoryDao.count();
                        List<AddressHistory> histories = addressHistoryDao.queryBuilder()
                                .orderDesc(AddressHistoryDao.Properties.AddTime)
                                .limit(getHistoriesLimit)
                                .build()
                                .list();
                        // State 1 means more rows may remain and 2 means everything is loaded.
                        // With limit 20 and 35 rows the state stays 1; with limit 20 and 12 rows
                        // it becomes 2.
                        int state = 1;
                        if (getHistoriesLimit == 100 || totalCount <= getHistoriesLimit) {
                            state = 2;// 如果获取上限是100 直接置为已经全部加载完成了
                        }
                        emitter.onNext(new BaseNextInfo<>(state, "查询成功", histories));
                    }
                } catch (Exception e) {
                    // A failure is still reported as a finished load: code 2 with an empty list,
                    // which the presenter receives as an End state with no rows.
                    emitter.onNext(new BaseNextInfo<>(2, "查询失败", new ArrayList<AddressHistory>()));
                } finally {
                    emitter.onComplete();
                }
            }
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<BaseNextInfo<List<AddressHistory>>>() {
                    @Override
                    public void accept(BaseNextInfo<List<AddressHistory>> listBaseNextInfo) throws Exception {
                        // Only code 1 maps to Normal; every other code, including the failure code
                        // 2, maps to End.
                        mPresenter.onHistoriesGet(listBaseNextInfo.getData(), listBaseNextInfo.getCode() == 1 ? AddressHistoryAdapter.State.Normal: AddressHistoryAdapter.State.End);
                    }
                })
                .subscribe(new NoOpObserver<BaseNextInfo<List<AddressHistory>>>());
    }


    /**
     * Deletes every history row under the DAO lock and sends the presenter 1 on success or 2 on
     * failure, on the main thread. The failure message is logged before 2 is sent.
     */
    @Override
    public void doClearAddressHistory() {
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
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        mPresenter.onClearHistoriesResponse(integer);
                    }
                })
                .subscribe();
    }

    /**
     * When motor navigation has expired and the requested type is Motor, nothing changes and no
     * event is sent. Otherwise an unchanged type returns early, so listeners get no redundant
     * CarTypeChangedEvent. A new type is stored through the page action and then posted on the
     * default EventBus.
     */
    @Override
    public void setUserCarType(int type) {
        if (SQNavigationManage.getPageAction().getAccount().isMotorNavExpire() && type == CarType.Motor.getType()) {
            // 摩托车导航已过期 不允许设置摩托车导航
        } else {
            if (SQNavigationManage.getPageAction().getCarType().getType() == type) {
                return;
            }
            SQNavigationManage.getPageAction().setUserCarType(type);
            EventBus.getDefault().post(new CarTypeChangedEvent(type));
        }
    }

    /**
     * Looks up the special address stored for the given type and passes it to the presenter on the
     * main thread, together with the same type. Unlike the history methods, this query takes no
     * DAO lock.
     */
    @Override
    public void querySpecialAddress(int type) {
        Observable.create(new ObservableOnSubscribe<BaseNextInfo<SpecialAddress>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseNextInfo<SpecialAddress>> emitter) {
                try {
                    SpecialAddressDao specialAddressDao = SQNavigationManage.getPageAction().getDaoSession().getSpecialAddressDao();
                    // greenDAO's unique yields null when no row matches, while more than one match
                    // throws and ends in the catch below.
                    SpecialAddress specialAddress = specialAddressDao.queryBuilder()
                            .where(SpecialAddressDao.Properties.Type.eq(type))
                            .build().unique();
                    emitter.onNext(new BaseNextInfo<>(1, "查询完成", specialAddress));
                } catch (Exception e) {
                    // Success and failure both use code 1, and the presenter reads only the data.
                    // So a null address stands for both nothing stored and a failed query.
                    emitter.onNext(new BaseNextInfo<>(1, "查询出错", null));
                } finally {
                    emitter.onComplete();
                }
            }
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<BaseNextInfo<SpecialAddress>>() {
                    @Override
                    public void accept(BaseNextInfo<SpecialAddress> specialAddressBaseNextInfo) throws Exception {
                        mPresenter.checkSpecialAddressResult(type, specialAddressBaseNextInfo.getData());

                    }
                }).
                subscribe();
    }


    /**
     * Reports code 3 when there is no current location, 2 when the straight-line distance in
     * metres is under 100, and 1 otherwise. For example, a destination 80 m away gives 2 and one
     * 250 m away gives 1.
     */
    @Override
    public void checkDistance(AddressHistory addressHistory) {
        if (AmapHelper.getInstance().getCurrentLatLng() == null) {
            mPresenter.onCheckDistanceResult(3, addressHistory);
        } else {
            double distance = AMapUtils.calculateLineDistance(new LatLng(AmapHelper.getInstance().getCurrentLatLng().getLatitude(), AmapHelper.getInstance().getCurrentLatLng().getLongitude()),
                    new LatLng(addressHistory.getLat(), addressHistory.getLng()));
            if (distance < 100) {
                //终点离当前距离过近，不能做导航
                mPresenter.onCheckDistanceResult(2, addressHistory);

            } else {
                mPresenter.onCheckDistanceResult(1, addressHistory);

            }
        }
    }

    /**
     * Same check and codes as the history version, applied to the special address's stored
     * coordinates.
     */
    @Override
    public void checkDistance(SpecialAddress specialAddress) {
        if (AmapHelper.getInstance().getCurrentLatLng() == null) {
            mPresenter.onCheckDistanceResult(3, specialAddress);
        } else {
            double distance = AMapUtils.calculateLineDistance(new LatLng(AmapHelper.getInstance().getCurrentLatLng().getLatitude(), AmapHelper.getInstance().getCurrentLatLng().getLongitude()),
                    new LatLng(specialAddress.getLat(), specialAddress.getLng()));
            if (distance < 100) {
                //终点离当前距离过近，不能做导航
                mPresenter.onCheckDistanceResult(2, specialAddress);
            } else {
                mPresenter.onCheckDistanceResult(1, specialAddress);
            }
        }
    }

}
