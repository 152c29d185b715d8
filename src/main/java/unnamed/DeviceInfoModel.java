/*
 * Looks up one device row by its tuc value on a new background thread and hands the result to the
 * AboutEquipmentPresenter on the Android main thread. loadDevice only reads the row.
 * toggleAttention flips the row's updateAttention flag and saves it. Each pipeline emits one
 * BaseNextInfo and then completes; a failure becomes an item with null data instead of an onError
 * signal. Both are subscribed with a NoOpObserver, so the presenter call inside doOnNext is the
 * only thing that uses the result.
 */
package unnamed;

import com.pelnorex.thinkride.base.BaseNextInfo;
import com.pelnorex.thinkride.base.IBaseModel;
import com.pelnorex.thinkride.base.NoOpObserver;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.data.greendao.SqDeviceDao;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class DeviceInfoModel extends IBaseModel<AboutEquipmentPresenter> {
    public DeviceInfoModel(AboutEquipmentPresenter presenter) {
        super(presenter);
    }


    public void loadDevice(String tuc) {
        Observable.create(new ObservableOnSubscribe<BaseNextInfo<SqDevice>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseNextInfo<SqDevice>> emitter) {
                try {
                    SqDeviceDao dao = ThinkRideApp.getDaoSession().getSqDeviceDao();
                    // Locking the DAO makes this query wait for any other block that locks the
                    // same DAO, such as the read-modify-write in toggleAttention.
                    synchronized (dao){
                        // greenDAO's unique() returns null when no row matches and throws when
                        // more than one row matches; a throw ends in the catch below.
                        SqDevice who = dao.queryBuilder().where(SqDeviceDao.Properties.Tuc.eq(tuc)).build().unique();
                        emitter.onNext(new BaseNextInfo<>(1, "类型一", who));
                    }
                }catch (Exception e) {
                    emitter.onNext(new BaseNextInfo<>(1, "类型二", null));
                } finally {
                    // onComplete runs on both the success path and the failure path, so the stream
                    // always finishes after its one item.
                    emitter.onComplete();
                }
            }
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<BaseNextInfo<SqDevice>>() {
                    @Override
                    public void accept(BaseNextInfo<SqDevice> baseNextInfo) throws Exception {
                        // The presenter can be null once it has detached; in that case the result
                        // is dropped instead of the call throwing.
                        if (mPresenter == null) {
                            return;
                        }
                        mPresenter.showDeviceDetail(baseNextInfo.getData());
                    }
                }).subscribe(new NoOpObserver());
    }

    public void toggleAttention(String tuc) {
        Observable.create(new ObservableOnSubscribe<BaseNextInfo<SqDevice>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseNextInfo<SqDevice>> emitter) {
                try {
                    SqDeviceDao dao = ThinkRideApp.getDaoSession().getSqDeviceDao();
                    synchronized (dao){
                        SqDevice who = dao.queryBuilder().where(SqDeviceDao.Properties.Tuc.eq(tuc)).build().unique();
                        // The flag is read, flipped and saved inside the lock, so two toggles that
                        // both take this lock cannot read the same old value and cancel each other
                        // out.
                        if (who != null){
                            who.setUpdateAttention(!who.getUpdateAttention());
                            dao.update(who);
                            emitter.onNext(new BaseNextInfo<>(1, "类型一", who));
                        } else {
                            emitter.onNext(new BaseNextInfo<>(1, "类型二", null));
                        }
                    }
                }catch (Exception e) {
                    // A failed query or update also emits null data, so showDeviceSummary is still
                    // called.
                    emitter.onNext(new BaseNextInfo<>(1, "类型二", null));
                } finally {
                    emitter.onComplete();
                }
            }
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<BaseNextInfo<SqDevice>>() {
                    @Override
                    public void accept(BaseNextInfo<SqDevice> baseNextInfo) throws Exception {
                        if (mPresenter == null) {
                            return;
                        }
                        mPresenter.showDeviceSummary(baseNextInfo.getData());
                    }
                }).subscribe(new NoOpObserver());
    }
}
