/*
 * Backs the firmware overview screen, which shows up to three upgradable parts, the control 4G,
 * the control BLE and the alarm BLE, each with its own visibility flag, entry and update button.
 * Update clicks become separate one-shot events for the view to act on. `upGradation` sends an
 * upgrade request by id and IMEI GPS, then uses its type argument to decide which follow-up event
 * to raise when the request succeeds.
 */
package com.velritra.run.intelligence.model.qgj.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.home.bean.GetAllFirmVersion;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.StringUtils;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class FirmWareUpgradeViewModel extends BaseViewModel {
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> control4gUpdateEvent = new ObservableField<>();
    public final ObservableField<Event<String>> controlBleUpdateEvent = new ObservableField<>();
    public final ObservableField<Event<String>> alarmBleUpdateEvent = new ObservableField<>();
    /**
     * The full version response; the three per-part entries below are held separately from it.
     */
    public final ObservableField<GetAllFirmVersion> getAllFirmVersionBean = new ObservableField<>();
    /**
     * The three part flags start false, so nothing shows until they are set from outside.
     */
    public final ObservableField<Boolean> controlFourG = new ObservableField<>();
    public final ObservableField<Boolean> controlBle = new ObservableField<>();
    public final ObservableField<Boolean> alarmBle = new ObservableField<>();
    public final ObservableField<GetAllFirmVersion.UpdateListData> controlFourGBean = new ObservableField<>();
    public final ObservableField<GetAllFirmVersion.UpdateListData> controlBleBean = new ObservableField<>();
    public final ObservableField<GetAllFirmVersion.UpdateListData> alarmBleBean = new ObservableField<>();
    /**
     * Raised by `upGradation` after a successful type 1 request.
     */
    public final ObservableField<Event<String>> controlFourGEvent = new ObservableField<>();
    /**
     * Raised by `upGradation` after a successful request of any type other than 1.
     */
    public final ObservableField<Event<String>> controlBleEvent = new ObservableField<>();
    /**
     * Starts false together with `isProximity`; neither is changed in this class.
     */
    public final ObservableField<Boolean> isHid = new ObservableField<>();
    public final ObservableField<Boolean> isProximity = new ObservableField<>();

    VelritraRepository velritraRepository = new VelritraRepository();

    public FirmWareUpgradeViewModel() {
        controlFourG.set(false);
        controlBle.set(false);
        alarmBle.set(false);
        isHid.set(false);
        isProximity.set(false);
    }

    /**
     * Every button id has its own debounce key, so a quick tap on one button does not block a
     * different button.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                if (DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                    return;
                }
                backEvent.set(new Event<>(""));
                break;
            case R.id.tv_control_4g_update:
                if (DoubleClickUtils.isFastDoubleClick(R.id.tv_control_4g_update)) {
                    return;
                }
                control4gUpdateEvent.set(new Event<>(""));
                break;
            case R.id.tv_update_control_ble:
                if (DoubleClickUtils.isFastDoubleClick(R.id.tv_update_control_ble)) {
                    return;
                }
                controlBleUpdateEvent.set(new Event<>(""));
                break;
            case R.id.tv_update_alarm_ble:
                if (DoubleClickUtils.isFastDoubleClick(R.id.tv_update_alarm_ble)) {
                    return;
                }
                alarmBleUpdateEvent.set(new Event<>(""));
                break;
        }
    }

    /**
     * The `type` argument does not change the request; it only chooses which event fires when the
     * request succeeds.
     */
    public void upGradation(Integer type, String id, String imeiGps) {
        // Both inputs are checked with the string helper before any request, id first, so a
        // missing id is reported even when IMEI GPS is also missing.
        if (StringUtils.isEmptyString(id)) {
            showMessageEvent.set(new Event<>("ID不能为空"));
            return;
        }
        if (StringUtils.isEmptyString(imeiGps)) {
            showMessageEvent.set(new Event<>("ImeiGps不能为空"));
            return;
        }
        // Unlike the single-part screens, which pass null here, this passes the IMEI GPS value as
        // the second argument.
        velritraRepository.upGradation(id, imeiGps)
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String responseBean) {
                        // Example: `upGradation(1, id, gps)` fires `controlFourGEvent`, while a
                        // type of 2 or 3 fires `controlBleEvent`. The response string itself is
                        // not used.
                        if (type == 1) {
                            controlFourGEvent.set(new Event<>(""));
                        } else {
                            controlBleEvent.set(new Event<>(""));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dealThrowable(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
