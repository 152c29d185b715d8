/*
 * Backs a 4G over-the-air firmware upgrade screen: it handles back and back-home clicks as
 * one-shot events and sends one upgrade request built from the stored car control info and the
 * selected firmware entry. The progress fields start at zero and the popup flag starts true. The
 * caller must set `qgjFirmWareUpdateBean` before calling `updateFirmVersion`.
 */
package com.velritra.run.intelligence.model.qgj.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.home.bean.GetAllFirmVersion;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class FirmWareUpgradeControlFourGOtaViewModel extends BaseViewModel {
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> backHomeEvent = new ObservableField<>();
    public final ObservableField<Integer> modelStatus = new ObservableField<>();
    public final ObservableField<String> upgradeStr = new ObservableField<>();
    public final ObservableField<Integer> progress = new ObservableField<>();
    public final ObservableField<GetAllFirmVersion.UpdateListData> qgjFirmWareUpdateBean = new ObservableField<>();
    /**
     * Starts true; this class never clears it.
     */
    public final ObservableField<Boolean> isPupVis = new ObservableField<>();
    public final ObservableField<Integer> getMsgTime = new ObservableField<>();

    VelritraRepository velritraRepository = new VelritraRepository();

    /**
     * Seeds `modelStatus` with 2, progress with 0 and "0%", and the counter with 0, so bound views
     * start from defined values.
     */
    public FirmWareUpgradeControlFourGOtaViewModel() {
        modelStatus.set(2);
        upgradeStr.set("0%");
        progress.set(0);
        getMsgTime.set(0);
        isPupVis.set(true);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                if (DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                    return;
                }
                backEvent.set(new Event<>(""));
                break;
            case R.id.tv_back_home:
                if (DoubleClickUtils.isFastDoubleClick(R.id.tv_back_home)) {
                    return;
                }
                backHomeEvent.set(new Event<>(""));
                break;
        }
    }

    /**
     * Checks the version name, then the IMEI GPS value; either being null shows a message and
     * sends nothing.
     */
    public void updateFirmVersion() {
        if (qgjFirmWareUpdateBean.get().getVersionFullName() == null) {
            showMessageEvent.set(new Event<>("版本名称不能为空"));
            return;
        }
        if (PrefsUtil.getCarControlInfo().getImeiGps() == null) {
            showMessageEvent.set(new Event<>("IMEIGPS不能为空"));
            return;
        }
        // Same argument layout as the type "0" branch of the BLE screen: IMEI first, IMEI GPS
        // third, version name fourth. The response string is ignored.
        velritraRepository.updateFirmVersion(PrefsUtil.getCarControlInfo().getImei(), null, PrefsUtil.getCarControlInfo().getImeiGps(), qgjFirmWareUpdateBean.get().getVersionFullName(), null, null)
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String responseBean) {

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
