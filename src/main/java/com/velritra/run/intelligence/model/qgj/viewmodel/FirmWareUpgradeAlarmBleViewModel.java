/*
 * Holds the state and actions behind a firmware-upgrade screen that works from one
 * `GetAllFirmVersion.UpdateListData` entry, which the caller must place in `qgjFirmWareUpdateBean`
 * before calling either network method. Clicks are turned into one-shot `Event` values that the
 * view observes. `upGradation` asks the repository for a string result by the entry's id and
 * publishes it in `upGradationUrl`. `updateFirmVersion` reports the entry's version name against
 * the stored device IMEI. Validation failures and errors go to the inherited `showMessageEvent` or
 * to `dealThrowable`.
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

public class FirmWareUpgradeAlarmBleViewModel extends BaseViewModel {
    /**
     * Each navigation field gets a new `Event` on every click, so the `ObservableField` reference
     * changes and observers are notified even when the payload is the same empty string.
     */
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> backHomeEvent = new ObservableField<>();
    public final ObservableField<String> upGradationUrl = new ObservableField<>();
    public final ObservableField<Event<String>> upGradationUrlEvent = new ObservableField<>();
    /**
     * The firmware entry both network methods read from; both dereference it without a null check,
     * so it must be set first.
     */
    public final ObservableField<GetAllFirmVersion.UpdateListData> qgjFirmWareUpdateBean = new ObservableField<>();
    /**
     * Starts at 2 here; this class never changes it afterwards.
     */
    public final ObservableField<Integer> modelStatus = new ObservableField<>();

    /**
     * Each view model creates its own repository instance.
     */
    VelritraRepository velritraRepository = new VelritraRepository();

    public FirmWareUpgradeAlarmBleViewModel() {
        modelStatus.set(2);
    }

    /**
     * Each handled button is ignored when the double-click helper reports a fast repeat for that
     * id; views with other ids fall through and do nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                if (DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                    return;
                }
                backEvent.set(new Event<>(""));
                break;
            case R.id.tv_title_succ_back:
                if (DoubleClickUtils.isFastDoubleClick(R.id.tv_title_succ_back)) {
                    return;
                }
                backHomeEvent.set(new Event<>(""));
                break;
        }
    }

    public void upGradation() {
        // A null id stops the call with a message and sends no request.
        if (qgjFirmWareUpdateBean.get().getId() == null) {
            showMessageEvent.set(new Event<>("ID不能为空"));
            return;
        }
        // The second argument is null here; the overview screen's `upGradation` passes an IMEI GPS
        // value in that slot instead.
        velritraRepository.upGradation(qgjFirmWareUpdateBean.get().getId(), null)
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String responseBean) {
                        // The string is stored first and the empty event fired after, so an
                        // observer reacting to the event can already read the new value.
                        upGradationUrl.set(responseBean);
                        upGradationUrlEvent.set(new Event<>(""));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Falls back to `toString()` because some throwables carry a null message;
                        // unlike `updateFirmVersion`, this path skips `dealThrowable`.
                        showMessageEvent.set(new Event<>(e.getMessage() != null ? e.getMessage() : e.toString()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    public void updateFirmVersion() {
        if (qgjFirmWareUpdateBean.get().getVersionFullName() == null) {
            showMessageEvent.set(new Event<>("版本名称不能为空"));
            return;
        }
        // `PrefsUtil.getCarControlInfo()` is read again for the request, so the IMEI is fetched
        // twice, once here and once for the request.
        if (PrefsUtil.getCarControlInfo().getImei() == null) {
            showMessageEvent.set(new Event<>("IMEI不能为空"));
            return;
        }
        // Only the IMEI and the version name are sent; the other four slots are null, and the
        // response string is ignored.
        velritraRepository.updateFirmVersion(PrefsUtil.getCarControlInfo().getImei(),qgjFirmWareUpdateBean.get().getVersionFullName(),null,null,null,null)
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
