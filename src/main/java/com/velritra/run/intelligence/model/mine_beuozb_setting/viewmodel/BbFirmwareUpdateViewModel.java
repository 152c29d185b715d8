/*
 * Backs the firmware update screen. Button clicks are turned into one-shot events, and the view
 * observes these to navigate or start the update. upGradation asks the repository for the download
 * URL of the selected firmware, then stores it and signals the view. updateFirmVersion reports the
 * chosen version for the stored IMEI. Both need qgjFirmWareUpdateBean to be set before they are
 * called.
 */
package com.velritra.run.intelligence.model.mine_beuozb_setting.viewmodel;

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

public class BbFirmwareUpdateViewModel extends BaseViewModel {
    public final ObservableField<Integer> progress = new ObservableField<>();
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> backHomeEvent = new ObservableField<>();
    public final ObservableField<Event<String>> updateEvent = new ObservableField<>();
    public final ObservableField<String> upGradationUrl = new ObservableField<>();
    public final ObservableField<Event<String>> upGradationUrlEvent = new ObservableField<>();
    /**
     * Must be set before upGradation or updateFirmVersion runs, because both call get() on it
     * without a null check.
     */
    public final ObservableField<GetAllFirmVersion.UpdateListData> qgjFirmWareUpdateBean = new ObservableField<>();
    public final ObservableField<Integer> modelStatus = new ObservableField<>();
    VelritraRepository velritraRepository;

    public BbFirmwareUpdateViewModel() {
        velritraRepository = new VelritraRepository();
        // Starting at 0 keeps bindings from seeing null before any update has run.
        modelStatus.set(0);
        progress.set(0);
    }


    public void onClick(View view) {
        // Each accepted click sets a new Event, so the field changes and observers fire again even
        // though the payload is always empty. Clicks that DoubleClickUtils flags for that view id
        // are dropped.
        switch (view.getId()) {
            //标题栏返回键
            case R.id.iv_back:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                    backEvent.set(new Event<>(""));
                }
                break;
            // The back buttons on both the failure and success screens raise the same
            // backHomeEvent.
            case R.id.tv_title_faild_back:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_title_faild_back)) {
                    backHomeEvent.set(new Event<>(""));
                }
                break;
            case R.id.tv_title_succ_back:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_title_succ_back)) {
                    backHomeEvent.set(new Event<>(""));
                }
                break;
            case R.id.tv_update:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_update)) {
                    updateEvent.set(new Event<>(""));
                }

                break;


        }
    }

    public void upGradation() {
        if (qgjFirmWareUpdateBean.get().getId() == null) {
            showMessageEvent.set(new Event<>("ID不能为空"));
            return;
        }
        // The id passes the check above and is sent with a null second argument.
        velritraRepository.upGradation(qgjFirmWareUpdateBean.get().getId(), null).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String s) {
                // The URL is stored before the event fires, so an observer that reacts to the
                // event reads the new value.
                upGradationUrl.set(s);
                upGradationUrlEvent.set(new Event<>(""));
            }

            @Override
            public void onError(Throwable e) {
                // Falls back to toString when the error has no message, so the user never gets an
                // empty message.
                showMessageEvent.set(new Event<>(e.getMessage() != null ? e.getMessage() : e.toString()));
            }

            @Override
            public void onComplete() {
            }
        });
    }
    // 上报固件版本
    public void updateFirmVersion(){
        if (qgjFirmWareUpdateBean.get().getVersionFullName() == null) {
            showMessageEvent.set(new Event<>("版本名称不能为空"));
            return;
        }
        // The IMEI is read from preferences here and read again for the request below.
        if (PrefsUtil.getCarControlInfo().getImei() == null) {
            showMessageEvent.set(new Event<>("IMEI不能为空"));
            return;
        }
        velritraRepository.updateFirmVersion(PrefsUtil.getCarControlInfo().getImei(),
                qgjFirmWareUpdateBean.get().getVersionFullName(),
                null,
                null,
                null,
                null).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {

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
