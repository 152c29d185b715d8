/*
 * Holds the state and one-shot events for the vehicle firmware upgrade screen. The fragment fills
 * the three flags and update-entry slots from the update list. onClick turns button taps into
 * events that the fragment listens to. upGradation sends the chosen entry's id with the IMEI to
 * the repository. On success the type code picks which of three completion events fires, and
 * failures go to the base class's dealThrowable.
 */
package com.velritra.run.intelligence.model.mine_jlfbxw_setting.ota;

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

public class FirmWareUpgradeC39ViewModel extends BaseViewModel {
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> control4gUpdateEvent = new ObservableField<>();
    public final ObservableField<Event<String>> controlBleUpdateEvent = new ObservableField<>();
    public final ObservableField<Event<String>> alarmBleUpdateEvent = new ObservableField<>();
    public final ObservableField<GetAllFirmVersion> getAllFirmVersionBean = new ObservableField<>();
    public final ObservableField<Boolean> controlFourG = new ObservableField<>();
    public final ObservableField<Boolean> controlBle = new ObservableField<>();
    public final ObservableField<Boolean> alarmBle = new ObservableField<>();
    public final ObservableField<GetAllFirmVersion.UpdateListData> controlFourGBean = new ObservableField<>();
    public final ObservableField<GetAllFirmVersion.UpdateListData> controlBleBean = new ObservableField<>();
    public final ObservableField<GetAllFirmVersion.UpdateListData> controlFxBean = new ObservableField<>();
    public final ObservableField<Event<String>> controlFourGEvent = new ObservableField<>();
    public final ObservableField<Event<String>> controlBleEvent = new ObservableField<>();
    public final ObservableField<Event<String>> controlFxEvent = new ObservableField<>();


    /**
     * One repository per view model, used only by upGradation.
     */
    VelritraRepository velritraRepository = new VelritraRepository();

    /**
     * The flags start false, so no section is marked available until the fragment finds a matching
     * type in the update list.
     */
    public FirmWareUpgradeC39ViewModel() {
        controlFourG.set(false);
        controlBle.set(false);
        alarmBle.set(false);
    }

    /**
     * Each branch first asks DoubleClickUtils whether this view id was tapped again too quickly
     * and drops the tap if so. Otherwise it sets a new Event so the fragment's listener runs. Ids
     * not listed are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                if (DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) return;//双击判断
                backEvent.set(new Event<>(""));
                break;
            case R.id.tv_control_4g_update:
                if (DoubleClickUtils.isFastDoubleClick(R.id.tv_control_4g_update)) return;//双击判断
                control4gUpdateEvent.set(new Event<>(""));
                break;
            case R.id.tv_update_alarm_ble:
                if (DoubleClickUtils.isFastDoubleClick(R.id.tv_update_alarm_ble)) return;//双击判断
                alarmBleUpdateEvent.set(new Event<>(""));
                break;
            case R.id.tv_update_control_ble:
                if (DoubleClickUtils.isFastDoubleClick(R.id.tv_update_control_ble)) return;//双击判断
                controlBleUpdateEvent.set(new Event<>(""));
                break;
            default:
                break;
        }
    }

    /**
     * A type of 0, 2 or 6 produces a completion event. Any other value still sends the request,
     * but nothing follows on success.
     */
    public void upGradation(Integer type, String id, String imeiGps){
        // Validation stops before any network call and reports through showMessageEvent, which the
        // fragment shows as a toast.
        if (StringUtils.isEmptyString(id)) {
            showMessageEvent.set(new Event<>("ID不能为空"));
            return;
        }

        if (StringUtils.isEmptyString(imeiGps)) {
            showMessageEvent.set(new Event<>("ImeiGps不能为空"));
            return;
        }
        velritraRepository.upGradation(id, imeiGps)
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        // The response string s is not read; only its arrival matters. The
                        // branches map 0 to the 4G event, 2 to BLE control and 6 to
                        // controlFxEvent.
                        switch (type){
                            case 0:
                                controlFourGEvent.set(new Event<>(""));
                                break;
                            case 2:
                                controlBleEvent.set(new Event<>(""));
                                break;
                            case 6:
                                controlFxEvent.set(new Event<>(""));
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are passed to the base view model's dealThrowable, and no
                        // completion event fires.
                        dealThrowable(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
