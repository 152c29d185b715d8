/*
 * Holds the vehicle settings menu state and uploads a changed function-settings bean for the
 * cached car. The constructor seeds functionSettingsBeanField from preferences.
 * saveFunctionSettingsData replaces both that field and the cached copy only after the server
 * accepts the new bean, so a failed upload leaves the displayed settings as they were. Nothing in
 * this class sets the event fields.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.model.home.bean.CarControlInfoBean;
import com.velritra.run.intelligence.model.mine_evbike_setting.bean.FunctionSettingsBean;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MineEVBikeSettingViewModel extends BaseViewModel {
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> functionSettingEvent = new ObservableField<>();
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> deviceUntieEvent = new ObservableField<>();
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> deviceProbingEvent = new ObservableField<>();
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> unlockModeEvent = new ObservableField<>();
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> ownerTransferEvent = new ObservableField<>();
    public final ObservableField<FunctionSettingsBean> functionSettingsBeanField = new ObservableField<FunctionSettingsBean>();
    private VelritraRepository mVelriTraRepository = new VelritraRepository();

    public MineEVBikeSettingViewModel() {
        super();
        // Whatever preferences hold is shown as is; unlike FunctionSettingsViewModel.initData, no
        // default bean is substituted here.
        functionSettingsBeanField.set(PrefsUtil.getFunctionSettingsBean());
    }

    /**
     * The parameter is final so that the observer can apply this same object on success.
     */
    public void saveFunctionSettingsData(final FunctionSettingsBean functionSettingsBean) {
        CarControlInfoBean carControlInfoBean = PrefsUtil.getCarControlInfo();
        // Without cached car info or a car id, the save is dropped silently.
        if (carControlInfoBean == null) {
            return;
        }
        final String carId = carControlInfoBean.getCarId();
        if (carId == null) {
            return;
        }

        mVelriTraRepository.setFunctionSettingsData(carId, functionSettingsBean).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String userCarListBean) {
                // The field and the preferences cache are updated together, and only here, which
                // keeps the menu and the stored settings in step.
                functionSettingsBeanField.set(functionSettingsBean);
                PrefsUtil.saveFunctionSettingsBean(functionSettingsBean);
            }

            @Override
            public void onError(Throwable e) {
                try {
                    endLoading();
                    // Errors go to the base-class handler, and the displayed and cached settings
                    // stay unchanged.
                    dealThrowable(e);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                try {
                    endLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
