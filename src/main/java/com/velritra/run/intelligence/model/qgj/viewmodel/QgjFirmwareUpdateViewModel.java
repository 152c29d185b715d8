/*
 * Backs a firmware-update screen for a single `GetAllFirmVersion.UpdateListData` entry, which must
 * be set in `qgjFirmWareUpdateBean` before either network method runs. Back, update and back-home
 * clicks become one-shot events. `upGradation` fetches a string by the entry's id, stores it in
 * `upGradationUrl` and then fires `upGradationUrlEvent`. `updateFirmVersion` reports the version
 * name against the stored IMEI, sending both in the first two request slots.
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

public class QgjFirmwareUpdateViewModel extends BaseViewModel {
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> backHomeEvent = new ObservableField<>();
    public final ObservableField<Event<String>> updateEvent = new ObservableField<>();
    public final ObservableField<String> upGradationUrl = new ObservableField<>();
    public final ObservableField<Event<String>> upGradationUrlEvent = new ObservableField<>();
    public final ObservableField<GetAllFirmVersion.UpdateListData> qgjFirmWareUpdateBean = new ObservableField<>();
    /**
     * Starts at 0 on this screen, unlike the upgrade screens, which start at 2.
     */
    public final ObservableField<Integer> modelStatus = new ObservableField<>();
    /**
     * Starts false together with `isProximity`; neither is changed in this class.
     */
    public final ObservableField<Boolean> isHid = new ObservableField<>();
    public final ObservableField<Boolean> isProximity = new ObservableField<>();

    VelritraRepository velritraRepository = new VelritraRepository();

    public QgjFirmwareUpdateViewModel() {
        modelStatus.set(0);
        isHid.set(false);
        isProximity.set(false);
    }

    /**
     * The update button only raises `updateEvent`; the view decides what to do next, and no
     * request is sent from here.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                if (DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                    return;
                }
                backEvent.set(new Event<>(""));
                break;
            case R.id.tv_update:
                if (DoubleClickUtils.isFastDoubleClick(R.id.tv_update)) {
                    return;
                }
                updateEvent.set(new Event<>(""));
                break;
            case R.id.tv_title_succ_back:
                if (DoubleClickUtils.isFastDoubleClick(R.id.tv_title_succ_back)) {
                    return;
                }
                backHomeEvent.set(new Event<>(""));
                break;
        }
    }

    /**
     * A null entry id shows a message instead of sending the request.
     */
    public void upGradation() {
        if (qgjFirmWareUpdateBean.get().getId() == null) {
            showMessageEvent.set(new Event<>("ID不能为空"));
            return;
        }
        // The second argument is null, so only the entry id identifies the request.
        velritraRepository.upGradation(qgjFirmWareUpdateBean.get().getId(), null)
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String responseBean) {
                        // The URL is stored before the event fires, so a handler reacting to the
                        // event reads the fresh value.
                        upGradationUrl.set(responseBean);
                        upGradationUrlEvent.set(new Event<>(""));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the error text directly, falling back to `toString()` when the
                        // message is null, rather than passing it to `dealThrowable`.
                        showMessageEvent.set(new Event<>(e.getMessage() != null ? e.getMessage() : e.toString()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Both the version name and the stored IMEI must be non-null before the request is built.
     */
    public void updateFirmVersion() {
        if (qgjFirmWareUpdateBean.get().getVersionFullName() == null) {
            showMessageEvent.set(new Event<>("版本名称不能为空"));
            return;
        }
        if (PrefsUtil.getCarControlInfo().getImei() == null) {
            showMessageEvent.set(new Event<>("IMEI不能为空"));
            return;
        }
        // The response string is ignored; only failures are surfaced, through `dealThrowable`.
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
