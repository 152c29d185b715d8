/*
 * Backs the add-frequent-place screen. It runs keyword tip searches through AMapUtil and reads and
 * writes frequent places, special addresses and address history through DAOs from
 * SQNavigationManage's DAO session. Each database method builds an Observable that does its work
 * on a new thread inside a block synchronized on the DAO object. The Observable emits one result,
 * then completes, and doOnNext hands that result to a presenter callback on the main thread.
 * Insert results are 1 for success, 2 for a duplicate name and 3 for failure; clearing history
 * uses 1 for success and 2 for failure. Searches are stamped with searchMillion so that only the
 * latest request's tips reach the presenter.
 */
package com.lorrilin.map.gaode.ui.amap.collection.add;

import android.content.Context;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.pelnorex.thinkride.base.IBaseModel;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.entity.AddressHistory;
import com.lorrilin.data.entity.FrequentPlace;
import com.lorrilin.data.entity.SpecialAddress;
import com.lorrilin.data.greendao.AddressHistoryDao;
import com.lorrilin.data.greendao.FrequentPlaceDao;
import com.lorrilin.data.greendao.SpecialAddressDao;
import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.common.info.BaseNextInfo;
import com.lorrilin.map.gaode.ui.amap.collection.history.AddressHistoryAdapter;
import com.lorrilin.map.gaode.util.AMapUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AddFrequentPlaceModel extends IBaseModel<AddFrequentPlacePresenter> implements AddFrequentPlaceContract.Model {

    /**
     * Time of the most recent searchAddressByKeyword call. Each request keeps its own copy so a
     * late reply can be recognised as stale.
     */
    private long searchMillion;

    public AddFrequentPlaceModel(AddFrequentPlacePresenter presenter) {
        super(presenter);
    }

    @Override
    public void searchAddressByKeyword(Context context, String newText){
        // The stamp is taken before the request is sent, and curMillion is captured by the
        // listener. For example, "a" is sent at 1000 and then "ab" at 1050; when "a"'s reply
        // arrives, 1000 != 1050, so it is dropped.
        searchMillion=System.currentTimeMillis();
        final long curMillion=searchMillion;
        AMapUtil.searchByKeyWord(context, newText, new Inputtips.InputtipsListener() {
            @Override
            public void onGetInputtips(List<Tip> list, int i) {
                //处理延迟时间比结果还长的情况
                LogWrapper.e("搜索结果","searchMillion is "+searchMillion+",curMillion is "+curMillion);
                // Drops replies from any search that has since been replaced by a newer one, even
                // if they arrive after the newer reply.
                if (curMillion!=searchMillion){
                    return;
                }
                // newText is passed along so the view knows which query these tips answer.
                mPresenter.handleOnGetInputtips(list,i,newText);
            }
        });
    }

    @Override
    public void insertFrequentPlace(Tip data) {
        // Adds a searched tip as a frequent place unless one with the same name already exists,
        // and reports 1, 2 or 3 to the presenter.
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                try {
                    FrequentPlaceDao frequentPlaceDao= SQNavigationManage.getPageAction().getDaoSession().getFrequentPlaceDao();
                    // Locking the DAO keeps the duplicate check, the sort lookup and the insert
                    // together against other blocks that lock the same DAO object.
                    synchronized (frequentPlaceDao){
                        //无重复，直接加入
                        FrequentPlace frequentPlace=frequentPlaceDao.queryBuilder().where(FrequentPlaceDao.Properties.Name.eq(data.getName())).unique();
                        if (frequentPlace==null){
                            //复制属性
                            List<FrequentPlace> list=frequentPlaceDao.queryBuilder().orderDesc(FrequentPlaceDao.Properties.Sort).limit(1).build().list();
                            frequentPlace=new FrequentPlace();
                            frequentPlace.setName(data.getName());
                            frequentPlace.setAddress(data.getAddress());
                            // If the tip's getPoint() returns null, the resulting
                            // NullPointerException lands in the catch and is reported as 3.
                            frequentPlace.setLat(data.getPoint().getLatitude());
                            frequentPlace.setLng(data.getPoint().getLongitude());
                            frequentPlace.setPoiId(data.getPoiID());
                            // An empty table starts numbering at 1; otherwise the highest Sort
                            // plus one is used. For example, if the top row has Sort 4, the new
                            // place gets 5.
                            if (list==null||list.size()==0){
                                frequentPlace.setSort(1L);
                            }else {
                                frequentPlace.setSort(list.get(0).getSort()+1);
                            }
                            // The insert returns the new row id; a negative value is treated as
                            // failure.
                            if (frequentPlaceDao.insert(frequentPlace)<0){
                                e.onNext(3);
                            }else {
                                e.onNext(1);
                            }
                        }else {
                            e.onNext(2);
                        }
                    }
                }catch (Exception ex){
                    LogWrapper.e("添加常去点","报错："+ex.getMessage());
                    // Any exception, from the session lookup to the insert, becomes result 3, so
                    // the presenter always gets exactly one code.
                    e.onNext(3);
                }finally {
                    // Completing in finally ends the stream on both the success path and the error
                    // path.
                    e.onComplete();
                }
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer result) throws Exception {
                        // The tip's name is sent with the code so the view can name the place in
                        // its message.
                        mPresenter.onInsertResponse(data.getName(),result);
                    }
                })
                .subscribe();
    }

    @Override
    public void queryAddressHistoryList(int page) {
        // Loads the newest address-history rows. page is a row limit, not an offset, so each call
        // returns the whole list from the top.
        Observable.create(new ObservableOnSubscribe<BaseNextInfo<List<AddressHistory>>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseNextInfo<List<AddressHistory>>> e) throws Exception {
                try {
                    AddressHistoryDao addressHistoryDao= SQNavigationManage.getPageAction().getDaoSession().getAddressHistoryDao();
                    synchronized (addressHistoryDao){
                        // The total row count decides whether more rows remain beyond this limit.
                        long count=addressHistoryDao.count();
                        // Rows are sorted by AddTime, newest first, and capped at page rows.
                        List<AddressHistory> list=addressHistoryDao.queryBuilder().orderDesc(AddressHistoryDao.Properties.AddTime).limit(page).build().list();
                        // Code 2 means the end of the list: either every row fits within the
                        // limit, or the limit has reached 100. For example, with 30 rows, page 20
                        // gives code 1 and page 40 gives code 2.
                        e.onNext(new BaseNextInfo<>(count<=page||page==100?2:1,"查询成功",list));
                    }
                }catch (Exception ex){
                    LogWrapper.e("查询历史记录","报错："+ex.getMessage());
                    // A failure is reported as the end of the list with an empty list, which shows
                    // an empty history in the End state.
                    e.onNext(new BaseNextInfo<List<AddressHistory>>(2,"查询失败",new ArrayList<>()));
                }finally {
                    e.onComplete();
                }
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<BaseNextInfo<List<AddressHistory>>>() {
                    @Override
                    public void accept(BaseNextInfo<List<AddressHistory>> result) throws Exception {
                        // Code 1 maps to the adapter's Normal state; any other code maps to End.
                        mPresenter.onHistoriesResponse(result.getData(),result.getCode()==1? AddressHistoryAdapter.State.Normal:AddressHistoryAdapter.State.End);
                    }
                })
                .subscribe();
    }

    @Override
    public void doClearAddressHistory() {
        // Deletes every address-history row; the presenter gets 1 on success and 2 if an exception
        // is thrown.
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                try {
                    AddressHistoryDao addressHistoryDao= SQNavigationManage.getPageAction().getDaoSession().getAddressHistoryDao();
                    synchronized (addressHistoryDao){
                        addressHistoryDao.deleteAll();
                        e.onNext(1);
                    }
                }catch (Exception ex){
                    LogWrapper.e("清空","报错："+ex.getMessage());
                    e.onNext(2);
                }finally {
                    e.onComplete();
                }
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer result) throws Exception {
                        // The result is passed through unchanged for the view to interpret.
                        mPresenter.onClearHistoriesResponse(result);
                    }
                })
                .subscribe();
    }

    @Override
    public void insertFrequentPlace(AddressHistory data) {
        // Works like the Tip overload, but copies stored lat/lng and poiId from a history row
        // instead of reading a tip's point.
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                try {
                    FrequentPlaceDao frequentPlaceDao= SQNavigationManage.getPageAction().getDaoSession().getFrequentPlaceDao();
                    synchronized (frequentPlaceDao){
                        //无重复，直接加入
                        FrequentPlace frequentPlace=frequentPlaceDao.queryBuilder().where(FrequentPlaceDao.Properties.Name.eq(data.getName())).unique();
                        if (frequentPlace==null){
                            //复制属性
                            List<FrequentPlace> list=frequentPlaceDao.queryBuilder().orderDesc(FrequentPlaceDao.Properties.Sort).limit(1).build().list();
                            frequentPlace=new FrequentPlace();
                            frequentPlace.setName(data.getName());
                            frequentPlace.setAddress(data.getAddress());
                            frequentPlace.setLat(data.getLat());
                            frequentPlace.setLng(data.getLng());
                            frequentPlace.setPoiId(data.getPoiId());
                            if (list==null||list.size()==0){
                                frequentPlace.setSort(1L);
                            }else {
                                frequentPlace.setSort(list.get(0).getSort()+1);
                            }
                            // A negative row id from the insert is reported as 3.
                            if (frequentPlaceDao.insert(frequentPlace)<0){
                                e.onNext(3);
                            }else {
                                e.onNext(1);
                            }
                        }else {
                            e.onNext(2);
                        }
                    }
                }catch (Exception ex){
                    LogWrapper.e("添加常去点","报错："+ex.getMessage());
                    e.onNext(3);
                }finally {
                    e.onComplete();
                }
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer result) throws Exception {
                        // The history row's name goes to the same callback that reports tip
                        // inserts.
                        mPresenter.onInsertResponse(data.getName(),result);
                    }
                })
                .subscribe();
    }

    @Override
    public void insertSpecialAddress(int type, AddressHistory data) {
        // Stores a history row as the special address for the given type. Each type keeps one row,
        // created on first use and overwritten after that.
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                try {
                    SpecialAddressDao specialAddressDao= SQNavigationManage.getPageAction().getDaoSession().getSpecialAddressDao();
                    synchronized (specialAddressDao){
                        //无则加入，有则更新
                        SpecialAddress specialAddress=specialAddressDao.queryBuilder().where(SpecialAddressDao.Properties.Type.eq(type)).unique();
                        if (specialAddress==null){
                            specialAddress=new SpecialAddress();
                            specialAddress.setName(data.getName());
                            specialAddress.setAddress(data.getAddress());
                            specialAddress.setLat(data.getLat());
                            specialAddress.setLng(data.getLng());
                            specialAddress.setPoiId(data.getPoiId());
                            // The type is set only on insert; the update branch keeps the row's
                            // existing type and id.
                            specialAddress.setType(type);
                            if (specialAddressDao.insert(specialAddress)<0){
                                e.onNext(3);
                            }else {
                                e.onNext(1);
                            }
                        }else {
                            specialAddress.setName(data.getName());
                            specialAddress.setAddress(data.getAddress());
                            specialAddress.setLat(data.getLat());
                            specialAddress.setLng(data.getLng());
                            specialAddress.setPoiId(data.getPoiId());
                            // The update path always reports 1; an update can only show up as 3 by
                            // throwing into the catch.
                            specialAddressDao.update(specialAddress);
                            e.onNext(1);
                        }
                    }
                }catch (Exception ex){
                    LogWrapper.e("添加常去点","报错："+ex.getMessage());
                    e.onNext(3);
                }finally {
                    e.onComplete();
                }
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer result) throws Exception {
                        // Special-address results use the same onInsertResponse callback as
                        // frequent places, but code 2 never occurs here.
                        mPresenter.onInsertResponse(data.getName(),result);
                    }
                })
                .subscribe();
    }

    @Override
    public void insertSpecialAddress(int type, Tip data) {
        // Same insert-or-replace flow by type as the AddressHistory overload, with coordinates
        // read from the tip's point.
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                try {
                    SpecialAddressDao specialAddressDao= SQNavigationManage.getPageAction().getDaoSession().getSpecialAddressDao();
                    synchronized (specialAddressDao){
                        //无则加入，有则更新
                        SpecialAddress specialAddress=specialAddressDao.queryBuilder().where(SpecialAddressDao.Properties.Type.eq(type)).unique();
                        if (specialAddress==null){
                            specialAddress=new SpecialAddress();
                            specialAddress.setName(data.getName());
                            specialAddress.setAddress(data.getAddress());
                            // A tip whose getPoint() returns null fails here, in either branch,
                            // and is reported as 3.
                            specialAddress.setLat(data.getPoint().getLatitude());
                            specialAddress.setLng(data.getPoint().getLongitude());
                            specialAddress.setType(type);
                            specialAddress.setPoiId(data.getPoiID());
                            if (specialAddressDao.insert(specialAddress)<0){
                                e.onNext(3);
                            }else {
                                e.onNext(1);
                            }
                        }else {
                            specialAddress.setName(data.getName());
                            specialAddress.setAddress(data.getAddress());
                            specialAddress.setLat(data.getPoint().getLatitude());
                            specialAddress.setLng(data.getPoint().getLongitude());
                            specialAddress.setPoiId(data.getPoiID());
                            // Overwrites name, address, coordinates and poiId on the existing row
                            // for this type.
                            specialAddressDao.update(specialAddress);
                            e.onNext(1);
                        }
                    }
                }catch (Exception ex){
                    LogWrapper.e("添加常去点","报错："+ex.getMessage());
                    e.onNext(3);
                }finally {
                    e.onComplete();
                }
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer result) throws Exception {
                        // The tip's name is reported with the code so the view can show which
                        // place was saved.
                        mPresenter.onInsertResponse(data.getName(),result);
                    }
                })
                .subscribe();
    }
}
