/*
 * Backs a firmware-upgrade screen by exposing observable flags and update beans for data binding
 * and by turning debounced clicks into one-shot Events that a view layer observes. Clicks on the
 * back, 4G-update and BLE-update views each set a fresh Event on their own field. upGradation
 * validates its two arguments, sends the upgrade request through VelritraRepository, and sets
 * controlFourGEvent when the server emits a value. Validation failures go out through
 * showMessageEvent, and request errors go to the inherited dealThrowable.
 */
package com.velritra.run.intelligence.model.qgj.ota_v3;

import android.view.View;

import androidx.databinding.ObservableField;

import com.ixvera.blesdk.model.GpsCapability;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.home.bean.GetAllFirmVersion;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.StringUtils;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class FirmWareUpgradeQgjV3ViewModel extends BaseViewModel {

    /**
     * Each event field gets a new Event instance on every trigger, because ObservableField only
     * notifies when the stored reference changes, so setting the same Event object again would not
     * fire observers.
     */
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> control4gUpdateEvent = new ObservableField<>();
    public final ObservableField<Event<String>> controlBleUpdateEvent = new ObservableField<>();
    public final ObservableField<Event<String>> controlFourGEvent = new ObservableField<>();
    public final ObservableField<GetAllFirmVersion> getAllFirmVersionBean = new ObservableField<>();
    public final ObservableField<Boolean> controlFourG = new ObservableField<>();
    public final ObservableField<Boolean> controlBle = new ObservableField<>();
    public final ObservableField<GetAllFirmVersion.UpdateListData> controlFourGBean = new ObservableField<>();
    public final ObservableField<GetAllFirmVersion.UpdateListData> controlBleBean = new ObservableField<>();
    public final ObservableField<Boolean> isHid = new ObservableField<>();
    public final ObservableField<Boolean> isProximity = new ObservableField<>();
    public final ObservableField<GpsCapability> gpsCapability = new ObservableField<>();
    public final ObservableField<Integer> upType = new ObservableField<>();

    VelritraRepository velritraRepository;

    /**
     * Starts with both upgrade flags false, upType 0, HID and proximity off and no GPS capability,
     * so these bound fields hold definite values at first display.
     */
    public FirmWareUpgradeQgjV3ViewModel() {
        velritraRepository = new VelritraRepository();
        // 4g是否可以升级
        controlFourG.set(false);
        // ble是否可以升级
        controlBle.set(false);
        upType.set(0);
        isHid.set(false);
        isProximity.set(false);
        gpsCapability.set(null);
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            // isFastDoubleClick is keyed by the view id, so a quick second tap on the same control
            // is dropped and no event is set.
            if (DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                return;
            }
            backEvent.set(new Event<>(""));
        } else if (id == R.id.tv_control_4g_update) {
            if (DoubleClickUtils.isFastDoubleClick(R.id.tv_control_4g_update)) {
                return;
            }
            control4gUpdateEvent.set(new Event<>(""));
        } else if (id == R.id.tv_update_control_ble) {
            if (DoubleClickUtils.isFastDoubleClick(R.id.tv_update_control_ble)) {
                return;
            }
            controlBleUpdateEvent.set(new Event<>(""));
        }
    }

    public void upGradation(String id, String imeiGps) {
        // Both arguments are checked before any request is made; the id is checked first, so when
        // both are empty only the ID message is shown.
        if (StringUtils.isEmptyString(id)) {
            showMessageEvent.set(new Event<>("ID不能为空"));
            return;
        }
        if (StringUtils.isEmptyString(imeiGps)) {
            showMessageEvent.set(new Event<>("ImeiGps不能为空"));
            return;
        }
        velritraRepository.upGradation(id, imeiGps).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                // Any emitted value signals success to whoever observes controlFourGEvent; the
                // response string itself is ignored.
                controlFourGEvent.set(new Event<>(""));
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
