/*
 * Data-side helper for UpdatePresenter that reads and updates stored SqDevice rows by tuc through
 * greenDAO, and routes device file sends by the kid value. Each database task runs on a new thread
 * and is delivered on the main thread. It locks on the DAO inside each task and completes its
 * stream in finally. Results go back through presenter callbacks or an EventBus DeviceUpdateEvent.
 * sendFiles checks that the cached files exist before handing off to the presenter, and sendFile
 * picks the file and transport.
 */
package unnamed;

import android.text.TextUtils;

import com.pelnorex.thinkride.base.BaseNextInfo;
import com.pelnorex.thinkride.base.IBaseModel;
import com.pelnorex.thinkride.base.NoOpObserver;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.data.greendao.SqDeviceDao;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class DeviceModel extends IBaseModel<UpdatePresenter> {

    public DeviceModel(UpdatePresenter presenter) {
        super(presenter);
    }

    /**
     * Starts the upgrade-file download for the device and version, with the other two arguments
     * fixed at -1 and 0.
     */
    public void startDevice(SqDevice device,int version) {
        OtaTaskManager.downloadUpgradeFile(-1,device,0,version);
    }

    /**
     * Looks up the single row whose Tuc equals tuc and hands it, or null, to the presenter's
     * showDevice on the main thread.
     */
    public void queryDevice(String tuc) {
        Observable.create(new ObservableOnSubscribe<BaseNextInfo<SqDevice>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseNextInfo<SqDevice>> emitter) throws Exception {
                try {
                    SqDeviceDao sqDeviceDao = ThinkRideApp.getDaoSession().getSqDeviceDao();
                    // Locking on the shared DAO instance serialises this lookup with the
                    // read-modify-write blocks below, which lock the same object.
                    synchronized (sqDeviceDao){
                        // greenDAO's unique() gives null when no row matches. More than one match
                        // throws, which lands in the catch and emits status 0 with null data.
                        SqDevice dbDevice = sqDeviceDao.queryBuilder().where(SqDeviceDao.Properties.Tuc.eq(tuc)).build().unique();
                        emitter.onNext(new BaseNextInfo<SqDevice>(1,"查询完毕", dbDevice));
                    }
                } catch (Exception e) {
                    emitter.onNext(new BaseNextInfo<SqDevice>(0,"查询完毕", null));
                }finally {
                    // Completing in finally ends the stream whether or not the query succeeded.
                    emitter.onComplete();
                }
            }
        })
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(new Consumer<BaseNextInfo<SqDevice>>() {
            @Override
            public void accept(BaseNextInfo<SqDevice> data) throws Exception {
                // The presenter can be null after detaching, and the result is then ignored.
                if(mPresenter==null)return;
                mPresenter.showDevice(data.getData());
            }
        }).subscribe(new NoOpObserver());
    }

    /**
     * Both the td and the ini file must exist under externalCacheDir/<task>/. If either is
     * missing, the presenter's showUpdateDone is called instead of sending.
     */
    public void sendFiles(SqDevice device,int kid) {
        if(!new File(ThinkRideApp.getApplication().getExternalCacheDir().getPath()+File.separator+device.getTask()+File.separator+device.getTd_file_name()).exists()){
            mPresenter.showUpdateDone();
            return;
        }
        if(!new File(ThinkRideApp.getApplication().getExternalCacheDir().getPath()+File.separator+device.getTask()+File.separator+device.getIni_file_name()).exists()){
            mPresenter.showUpdateDone();
            return;
        }
        LogWrapper.e("发送文件","开始消息");
        // A kid of 0 is treated as a disconnected device. Any other value goes to the presenter's
        // computeOffsetAndSend.
        if(kid==0){
            LogWrapper.e("发送文件","设备未连接");
            mPresenter.showError();
            return;
        }
        mPresenter.computeOffsetAndSend(device,kid);
    }

    /**
     * Sets the updating flag on the stored row matching tuc, reloads ConnectHelper's devices, then
     * posts a DeviceUpdateEvent on the main thread.
     */
    public void markDeviceUpdating(String tuc) {
        Observable.create(new ObservableOnSubscribe<BaseNextInfo<SqDevice>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseNextInfo<SqDevice>> emitter) throws Exception {
                try {
                    SqDeviceDao sqDeviceDao = ThinkRideApp.getDaoSession().getSqDeviceDao();
                    synchronized (sqDeviceDao){
                        SqDevice dbDevice = sqDeviceDao.queryBuilder().where(SqDeviceDao.Properties.Tuc.eq(tuc)).build().unique();
                        if(dbDevice!=null){
                            dbDevice.setUpdating(true);
                            sqDeviceDao.update(dbDevice);
                            ConnectHelper.getInstance().reloadDevices();
                            emitter.onNext(new BaseNextInfo<SqDevice>(1,"查询完毕", dbDevice));
                            // The finally still runs after this return, so the stream completes
                            // right after the single onNext. When no row matches, nothing is
                            // emitted and no event is posted.
                            return;
                        }
                    }
                } catch (Exception e) {
                    emitter.onNext(new BaseNextInfo<SqDevice>(0,"查询完毕", null));
                }finally {
                    emitter.onComplete();
                }
            }
        })
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(new Consumer<BaseNextInfo<SqDevice>>() {
            @Override
            public void accept(BaseNextInfo<SqDevice> data) throws Exception {
                SqDevice dbDevice = data.getData();
                // Status-0 results from the catch carry null data and post nothing.
                if(dbDevice==null)return;
                EventBus.getDefault().post(new DeviceUpdateEvent(dbDevice));
            }
        }).subscribe(new NoOpObserver());
    }

    /**
     * Uses getExistFileName and falls back to the ini file name. With neither, it calls
     * showUpdateProgress and sends nothing.
     */
    public void sendFile(SqDevice device,int kid,int pid) {
        String filename = device.getExistFileName();
        if(TextUtils.isEmpty(filename)){
            filename = device.getIni_file_name();
        }
        if(TextUtils.isEmpty(filename)){
            mPresenter.showUpdateProgress();
            return;
        }
        if(kid==1){
            // A name containing "_config." gives fid 1 and sends the ini file. Any other name
            // gives fid 2 and sends the td file, with pid passed unchanged.
            int fid = filename.contains("_config.")?1:2;
            ConnectHelper.getInstance().sendDeviceCommand(device.getMac(),device.getTask(),fid,fid==1?device.getIni_file_name():device.getTd_file_name(),pid);
        }else if (kid == 2) {
            // For kid 2 the flag is 0 for a config name and 1 otherwise, and pid is
            // integer-divided by 10240. For example, pid 51200 gives 5 and pid 10239 gives 0.
            // Other kid values send nothing.
            OtaManager.getInstance().startFileTransfer(device,!filename.contains("_config.")?1:0,pid/(1024*10));
        }
    }

    /**
     * A null device, an empty tuc or an empty task is only logged and nothing is written.
     * Otherwise the stored row with the same tuc gets upResult set to status.
     */
    public void updateTaskStatus(SqDevice device,int status){
        if(device == null){
            LogWrapper.e("更新任务状态","device is null");
            return;
        }
        if(TextUtils.isEmpty(device.getTuc())){
            LogWrapper.e("更新任务状态","tuc is null");
            return;
        }
        if(TextUtils.isEmpty(device.getTask())){
            LogWrapper.e("更新任务状态","task is null");
            return;
        }
        Observable.create(new ObservableOnSubscribe<BaseNextInfo<SqDevice>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseNextInfo<SqDevice>> emitter) throws Exception {
                try {
                    SqDeviceDao sqDeviceDao = ThinkRideApp.getDaoSession().getSqDeviceDao();
                    synchronized (sqDeviceDao){
                        // The row is re-read by tuc inside the lock, and only its upResult changes
                        // before the update and the ConnectHelper reload.
                        SqDevice mDevice = sqDeviceDao.queryBuilder().where(SqDeviceDao.Properties.Tuc.eq(device.getTuc())).build().unique();
                        if(mDevice!=null){
                            mDevice.setUpResult(status);
                            sqDeviceDao.update(mDevice);
                            ConnectHelper.getInstance().reloadDevices();
                            emitter.onNext(new BaseNextInfo<SqDevice>(1,"查询完毕", mDevice));
                        }else{
                            LogWrapper.e("更新任务状态","mDevice is null");
                        }
                    }
                } catch (Exception e) {
                    emitter.onNext(new BaseNextInfo<SqDevice>(0,"查询完毕", null));
                }finally {
                    emitter.onComplete();
                }
            }
        })
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(new Consumer<BaseNextInfo<SqDevice>>() {
            // The delivered result is not used here, and the subscription only drives the
            // background write.
            @Override
            public void accept(BaseNextInfo<SqDevice> data) throws Exception {

            }
        }).subscribe(new NoOpObserver());
    }

}
