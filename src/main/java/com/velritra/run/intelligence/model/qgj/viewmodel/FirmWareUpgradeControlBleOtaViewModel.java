/*
 * Drives an over-the-air firmware upgrade screen that works from a
 * `GetAllFirmVersion.UpdateListData` entry and the stored car control info. `updateFirmVersion`
 * picks which request slot carries the version name from the entry's type string. `otaProgress`
 * fetches upgrade status by IMEI GPS and passes each result to the view as a
 * `firmWareUpgradeMqttBeanEvent`. The progress fields start at zero so the view has values before
 * any status arrives. The caller must set `qgjFirmWareUpdateBean` before calling
 * `updateFirmVersion`, which reads it without a null check.
 */
package com.velritra.run.intelligence.model.qgj.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.home.bean.GetAllFirmVersion;
import com.velritra.run.intelligence.model.qgj.bean.FirmWareUpgradeMqttBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class FirmWareUpgradeControlBleOtaViewModel extends BaseViewModel {
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> backHomeEvent = new ObservableField<>();
    public final ObservableField<Integer> modelStatus = new ObservableField<>();
    /**
     * Text form of the progress, starting as "0%" to match `progress` at 0.
     */
    public final ObservableField<String> upgradeStr = new ObservableField<>();
    public final ObservableField<Integer> progress = new ObservableField<>();
    public final ObservableField<GetAllFirmVersion.UpdateListData> qgjFirmWareUpdateBean = new ObservableField<>();
    /**
     * Carries each status object from `otaProgress` to the view, wrapped in a new `Event` each
     * time.
     */
    public final ObservableField<Event<FirmWareUpgradeMqttBean>> firmWareUpgradeMqttBeanEvent = new ObservableField<>();
    /**
     * Starts at 0; nothing in this class changes it.
     */
    public final ObservableField<Integer> getMsgTime = new ObservableField<>();

    VelritraRepository velritraRepository = new VelritraRepository();

    /**
     * Seeds `modelStatus` with 2 and zeroes the progress, text and counter fields so bindings
     * never see null at first draw.
     */
    public FirmWareUpgradeControlBleOtaViewModel() {
        modelStatus.set(2);
        upgradeStr.set("0%");
        progress.set(0);
        getMsgTime.set(0);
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

    public void updateFirmVersion() {
        if (qgjFirmWareUpdateBean.get().getVersionFullName() == null) {
            showMessageEvent.set(new Event<>("版本名称不能为空"));
            return;
        }
        // Only the IMEI GPS value is checked here, but every branch below also sends the plain
        // IMEI, which is not checked.
        if (PrefsUtil.getCarControlInfo().getImeiGps() == null) {
            showMessageEvent.set(new Event<>("IMEIGPS不能为空"));
            return;
        }
        // Logs the type before branching so the path taken can be traced.
        LogUtil.i("dev_update_time", "--------------------------------- type:" + qgjFirmWareUpdateBean.get().getType());
        // The type string picks which of the last three request slots carries the version name.
        // Type "0" uses the fourth slot, "1" the fifth, "2" the second and fifth, and "6" the
        // sixth. Any other type matches no case and sends no request.
        switch (qgjFirmWareUpdateBean.get().getType()) {
            case "0":
                // Type "0": the version name is the fourth argument, with IMEI and IMEI GPS in the
                // first and third slots.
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
                break;
            case "1":
                // Type "1": the same request as type "0", but the version name moves to the fifth
                // argument.
                velritraRepository.updateFirmVersion(PrefsUtil.getCarControlInfo().getImei(), null, PrefsUtil.getCarControlInfo().getImeiGps(), null, qgjFirmWareUpdateBean.get().getVersionFullName(), null)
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
                break;
            case "2":
                // Type "2" is the only branch that sends the version name twice, in the second and
                // fifth slots.
                velritraRepository.updateFirmVersion(PrefsUtil.getCarControlInfo().getImei(), qgjFirmWareUpdateBean.get().getVersionFullName(), PrefsUtil.getCarControlInfo().getImeiGps(), null, qgjFirmWareUpdateBean.get().getVersionFullName(), null)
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
                break;
            case "6":
                // Type "6": the version name goes in the sixth argument and all other version
                // slots stay null.
                velritraRepository.updateFirmVersion(PrefsUtil.getCarControlInfo().getImei(), null, PrefsUtil.getCarControlInfo().getImeiGps(), null, null, qgjFirmWareUpdateBean.get().getVersionFullName())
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
                break;
        }
    }

    /**
     * Unlike `updateFirmVersion`, this needs only the IMEI GPS value, not the firmware entry.
     */
    public void otaProgress() {
        if (PrefsUtil.getCarControlInfo().getImeiGps() == null) {
            showMessageEvent.set(new Event<>("IMEIGPS不能为空"));
            return;
        }
        // Each status item the repository emits is forwarded; errors go to the shared
        // `dealThrowable` handler.
        velritraRepository.otaProgress(PrefsUtil.getCarControlInfo().getImeiGps())
                .subscribe(new Observer<FirmWareUpgradeMqttBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FirmWareUpgradeMqttBean responseBean) {
                        // A new `Event` per item means observers are notified even when two
                        // emissions are equal.
                        firmWareUpgradeMqttBeanEvent.set(new Event<>(responseBean));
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
