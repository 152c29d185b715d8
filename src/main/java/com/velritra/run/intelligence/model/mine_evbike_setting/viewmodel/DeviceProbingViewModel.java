/*
 * Holds the state for a device self-check screen. On construction it loads the saved car-control
 * info and builds a VehicleStateBean whose five check items all read "uncheck", so the view has
 * values to bind before any result arrives. onClick turns taps on the back and tv_pro views into
 * one-shot Event values, each behind a fast-double-click guard keyed by the view id.
 * executeRemoteSelfCheck sends the stored IMEI to the repository. It reports the outcome twice: as
 * an EventBus post tagged with an id from the nested Event class, and through an ObservableField
 * the bound view can watch. Loading is ended on both error and completion.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.model.home.bean.CarControlInfoBean;
import com.velritra.run.intelligence.model.mine_evbike_setting.bean.VehicleStateBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class DeviceProbingViewModel extends BaseViewModel {
    /**
     * Set only when a result arrives with a non-null normal value, and it wraps the same bean that
     * is posted on EventBus.
     */
    public final ObservableField<com.velritra.run.intelligence.base.Event<VehicleStateBean>> remoteCommandSucceedEvent = new ObservableField<>();
    /**
     * Set with an empty payload on any request error, next to the EventBus failure post.
     */
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> remoteCommandFailedEvent = new ObservableField<>();
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> proEvent = new ObservableField<>();
    public final ObservableField<String> proStr = new ObservableField<>();
    public final ObservableField<String> proContentStr = new ObservableField<>();
    public final ObservableField<String> proDateStr = new ObservableField<>();
    /**
     * 设备检测是否是第一次进入该Activity
     */
    public final ObservableField<Boolean> isFirst = new ObservableField<>();

    /**
     * 设备检测按钮是否可以点击
     */
    public final ObservableField<Boolean> canClick = new ObservableField<>();
    /**
     * Starts as the all-"uncheck" placeholder built in the constructor.
     */
    public final ObservableField<VehicleStateBean> vehicleStateBeanField= new ObservableField<>();

    /**
     * Own repository instance, used only by executeRemoteSelfCheck.
     */
    VelritraRepository mVelriTraRepository = new VelritraRepository();
    /**
     * Snapshot of the stored car-control info, read once in the constructor.
     * executeRemoteSelfCheck takes the IMEI from here, so later changes to the stored prefs are
     * not seen until the view model is created again.
     */
    public final ObservableField<CarControlInfoBean> myCarControlBean = new ObservableField<>();


    public  DeviceProbingViewModel() {
        myCarControlBean.set(PrefsUtil.getCarControlInfo());
        canClick.set(true);
        // A freshly created field is empty, so the placeholder is always built here and the five
        // check items have a value before the first result.
        if (vehicleStateBeanField.get() == null) {
            VehicleStateBean vehicleState = new VehicleStateBean();
            vehicleState.setElectric("uncheck");
            vehicleState.setBrake("uncheck");
            vehicleState.setAdjust("uncheck");
            vehicleState.setControl("uncheck");
            vehicleState.setCharge("uncheck");
            vehicleStateBeanField.set(vehicleState);
        }
    }



    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_back) {
            // Returns early on a fast repeat tap of the same view, so only one back event is
            // produced.
            if (DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                return;
            }
            backEvent.set(new com.velritra.run.intelligence.base.Event<>(""));
        } else if (viewId == R.id.tv_pro) {
            if (DoubleClickUtils.isFastDoubleClick(R.id.tv_pro)) {
                return;
            }
            proEvent.set(new com.velritra.run.intelligence.base.Event<>(""));
        }
    }

    /**
     * Does nothing when there is no stored car-control info or it has no IMEI. In that case no
     * request is made and no event or message is produced.
     */
    public void executeRemoteSelfCheck() {
        CarControlInfoBean carControlInfoBean = myCarControlBean.get();
        if (carControlInfoBean == null) return;
        String imeiList = carControlInfoBean.getImei();
        if (imeiList == null) return;
        LogUtils.d("设备检测前上传的IMEI值：" + imeiList);
        mVelriTraRepository.executeRemoteSelfCheck(imeiList).subscribe(new Observer<VehicleStateBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                LogUtils.d(TAG, "设备检测-----executeRemoteSelfCheck---onSubscribe");
            }

            @Override
            public void onNext(VehicleStateBean result) {
                LogUtils.d(TAG, "设备检测-----executeRemoteSelfCheck---onNext---result-->" + GsonUtils.toJson(result));
                // A null result, or one whose normal value is null, is dropped: neither success
                // nor failure is signalled, and loading ends only in onComplete.
                if (result != null) {
                    if (result.getNormal() != null) {
                        // Posts id 1001 with the result bean, and the bound field below gets the
                        // same bean instance.
                        EventBus.getDefault().post(new com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.DeviceProbingViewModel.Event(com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.DeviceProbingViewModel.Event.remoteCommandSucceedEvent, result));
                        remoteCommandSucceedEvent.set(new com.velritra.run.intelligence.base.Event<>(result));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // The try block means an exception from endLoading, the post or dealThrowable is
                // only printed and does not leave onError.
                try {
                    endLoading();
                    // The failure post carries id 1002 and null data, so subscribers cannot read
                    // the error from the event.
                    EventBus.getDefault().post(new com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.DeviceProbingViewModel.Event(com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.DeviceProbingViewModel.Event.remoteCommandFailedEvent, null));
                    remoteCommandFailedEvent.set(new com.velritra.run.intelligence.base.Event<>(""));
                    // Handles the throwable last, after the failure has been signalled both ways.
                    dealThrowable(e);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                LogUtils.d(TAG, "executeRemoteLock---onComplete");
                // Ends loading on normal completion, including when onNext dropped the result.
                endLoading();
            }
        });
    }


    /**
     * EventBus payload type. 1001 and 1002 are the only ids defined, and the data is the
     * VehicleStateBean on success or null on failure.
     */
    public static class Event extends BaseEvent {
        public static final int remoteCommandSucceedEvent=1001;
        public static final int remoteCommandFailedEvent=1002;

        public Event(int eventId, Object data) {
            super(eventId, data);
        }
    }

}
