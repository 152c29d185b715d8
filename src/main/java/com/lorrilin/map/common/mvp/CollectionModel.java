/*
 * Does the database and distance work behind the collection presenter. Each query builds an RxJava
 * Observable that reads a greenDAO DAO on a new thread, turns any exception into a fallback value,
 * completes, and hands the value to a presenter callback on the Android main thread. Reads and
 * deletes lock on the DAO object, so blocks that synchronize on the same DAO do not interleave.
 * Sort updates and distance checks run directly on the caller's thread instead.
 */
package com.lorrilin.map.common.mvp;

import com.pelnorex.thinkride.base.IBaseModel;
import com.pelnorex.thinkride.base.NoOpObserver;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.entity.FrequentPlace;
import com.lorrilin.data.entity.SpecialAddress;
import com.lorrilin.data.greendao.FrequentPlaceDao;
import com.lorrilin.data.greendao.SpecialAddressDao;
import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.common.info.BaseNextInfo;
import com.lorrilin.map.common.info.LatLng;
import com.lorrilin.map.common.utils.CollectionDbUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CollectionModel extends IBaseModel<CollectionPresenter> implements CollectionContract.Model {

    public CollectionModel(CollectionPresenter presenter) {
        super(presenter);
    }

    @Override
    public void updateItemSort(List<FrequentPlace> data, int start, int end) {
        // Runs synchronously on the calling thread with no scheduler, unlike the queries below.
        CollectionDbUtil.updateItemSort(data, start, end);
    }

    @Override
    public void queryDataList() {
        // Emits exactly one item and then completes, whether the query succeeds or fails.
        Observable.create(new ObservableOnSubscribe<BaseNextInfo<List<FrequentPlace>>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseNextInfo<List<FrequentPlace>>> e) throws Exception {
                try {
                    LogWrapper.e("查询常去点列表", "当前线程：" + Thread.currentThread().getId());
                    // Sorted ascending by the Sort column, the order that the presenter's drag
                    // handling keeps in step with list positions.
                    List<FrequentPlace> result = SQNavigationManage.getPageAction().getDaoSession().getFrequentPlaceDao().queryBuilder()
                            .orderAsc(FrequentPlaceDao.Properties.Sort).build().list();
                    e.onNext(new BaseNextInfo<List<FrequentPlace>>(1, null, result));
                } catch (Exception ex) {
                    // The first argument is 1 on both paths, so a receiver can tell a failure only
                    // from the null list.
                    e.onNext(new BaseNextInfo<List<FrequentPlace>>(1, null, null));
                } finally {
                    e.onComplete();
                }
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<BaseNextInfo<List<FrequentPlace>>>() {
            @Override
            public void accept(BaseNextInfo<List<FrequentPlace>> data) throws Exception {
                LogWrapper.e("查询常去点列表", "当前线程线程：" + Thread.currentThread().getId());
                // Runs on the main thread because of observeOn, so the presenter and view can
                // update UI directly.
                mPresenter.onFrequentPlacesGet(data.getData());
            }
        }).subscribe(new NoOpObserver());
    }

    @Override
    public void queryAddedFrequentPlace(String placeName) {
        Observable.create(new ObservableOnSubscribe<BaseNextInfo<FrequentPlace>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseNextInfo<FrequentPlace>> e) throws Exception {
                try {
                    FrequentPlace place = null;
                    FrequentPlaceDao dao = SQNavigationManage.getPageAction().getDaoSession().getFrequentPlaceDao();
                    // Locks on the DAO instance so this read does not interleave with other blocks
                    // in this class that lock the same DAO.
                    synchronized (dao) {
                        // greenDAO's unique() returns null when no row matches and throws when
                        // more than one does. Both cases reach the presenter as null, so a
                        // duplicated name looks the same as no match.
                        place = dao.queryBuilder().where(FrequentPlaceDao.Properties.Name.eq(placeName)).build().unique();
                        e.onNext(new BaseNextInfo<FrequentPlace>(1, null, place));
                    }

                } catch (Exception ex) {
                    e.onNext(new BaseNextInfo<FrequentPlace>(1, null, null));
                } finally {
                    e.onComplete();
                }
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<BaseNextInfo<FrequentPlace>>() {
            @Override
            public void accept(BaseNextInfo<FrequentPlace> data) throws Exception {
                mPresenter.showAddedFrequentPlace(data.getData());
            }
        }).subscribe(new NoOpObserver());
    }

    @Override
    public void queryAddedSpecialAddress(int type) {
        Observable.create(new ObservableOnSubscribe<BaseNextInfo<SpecialAddress>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseNextInfo<SpecialAddress>> e) throws Exception {
                try {
                    LogWrapper.e("查询特殊地址", "结果");
                    SpecialAddress address = null;
                    SpecialAddressDao dao = SQNavigationManage.getPageAction().getDaoSession().getSpecialAddressDao();
                    synchronized (dao) {
                        // As with names, a missing row and more than one row for this type both
                        // end as null.
                        address = dao.queryBuilder().where(SpecialAddressDao.Properties.Type.eq(type)).build().unique();
                        e.onNext(new BaseNextInfo<SpecialAddress>(1, null, address));
                        LogWrapper.e("查询特殊地址", "结果");
                    }
                } catch (Exception ex) {
                    LogWrapper.e("查询特殊地址", "结果");
                    e.onNext(new BaseNextInfo<SpecialAddress>(1, null, null));
                } finally {
                    e.onComplete();
                }
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<BaseNextInfo<SpecialAddress>>() {
            @Override
            public void accept(BaseNextInfo<SpecialAddress> data) throws Exception {
                LogWrapper.e("查询特殊地址", "结果");
                // Passes the captured type rather than a value read from the row, so the presenter
                // knows which slot to update even when address is null.
                mPresenter.showSpecialAddress(type, data.getData());
            }
        }).subscribe();
    }

    @Override
    public void deleteSpecialAddress(int type) {
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                try {
                    SpecialAddressDao dao = SQNavigationManage.getPageAction().getDaoSession().getSpecialAddressDao();
                    synchronized (dao) {
                        // Deletes every row of this type, not just one, so duplicates are removed
                        // too. deleteInTx removes them in a single transaction.
                        List<SpecialAddress> addressList = dao.queryBuilder().where(SpecialAddressDao.Properties.Type.eq(type)).build().list();
                        if (addressList != null && addressList.size() > 0) {
                            dao.deleteInTx(addressList);
                        }
                        // Emits 1 even when no row matched, so deleting an absent address still
                        // reports success.
                        e.onNext(1);
                    }
                } catch (Exception ex) {
                    // 2 marks a failure of the query or the delete.
                    e.onNext(2);
                } finally {
                    e.onComplete();
                }
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<Integer>() {
            @Override
            public void accept(Integer rc) throws Exception {
                mPresenter.onDeleteResponse(type, rc);
            }
        }).subscribe();
    }

    @Override
    public void checkAddFrequentPlace() {
        Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> e) throws Exception {
                try {
                    FrequentPlaceDao dao = SQNavigationManage.getPageAction().getDaoSession().getFrequentPlaceDao();
                    synchronized (dao) {
                        long count= dao.count();
                        e.onNext(count);
                    }
                } catch (Exception ex) {
                    // Falls back to 1 when counting fails. Since 1 is below 50, the presenter is
                    // then told that adding is allowed.
                    e.onNext(1L);
                } finally {
                    e.onComplete();
                }
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<Long>() {
            @Override
            public void accept(Long count) throws Exception {
                // Adding is allowed while fewer than 50 places exist: a count of 49 gives true,
                // and 50 gives false.
                mPresenter.onCheckFrequentPlaceResult(count == null || count < 50);
            }
        }).subscribe();
    }

    @Override
    public void checkDistance(FrequentPlace place) {
        // Runs synchronously and calls back before returning. Result 3 means there is no current
        // location.
        LatLng currentLocation = SQNavigationManage.getPageAction().getCurrentLocation();
        if (currentLocation == null) {
            mPresenter.onCheckDistanceResult(3, place);
            return;
        }
        LatLng other = new LatLng(place.getLat(), place.getLng());
        // The result of calculateLineDistance is narrowed to float before the comparison.
        float distance = (float) SQNavigationManage.getNavigation().calculateLineDistance(currentLocation, other);
        // Below 100 gives 2 (for example, 99.5). Exactly 100 or more gives 1.
        if (distance < 100f) {
            mPresenter.onCheckDistanceResult(2, place);
            return;
        }
        mPresenter.onCheckDistanceResult(1, place);
    }

    @Override
    public void checkDistance(SpecialAddress address) {
        // Same rules as the FrequentPlace overload: 3 without a location, 2 below 100, otherwise
        // 1.
        LatLng currentLocation = SQNavigationManage.getPageAction().getCurrentLocation();
        if (currentLocation == null) {
            mPresenter.onCheckDistanceResult(3, address);
            return;
        }
        LatLng other = new LatLng(address.getLat(), address.getLng());
        float distance = (float) SQNavigationManage.getNavigation().calculateLineDistance(currentLocation, other);
        if (distance < 100f) {
            mPresenter.onCheckDistanceResult(2, address);
            return;
        }
        mPresenter.onCheckDistanceResult(1, address);
    }
}
