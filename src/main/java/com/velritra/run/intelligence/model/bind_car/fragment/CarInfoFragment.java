/*
 * Shows the car details loaded for a scanned car code and decides whether the bind button is
 * enabled and what pressing it does. onCreateView reads an IntentMsg from the host activity's
 * intent, trims the code after its last '=', and seeds the activity-scoped CarInfoViewModel.
 * onViewCreated then asks that ViewModel to load the car. Everything after that is driven by
 * observable fields on the ViewModel: the fragment registers callbacks in addEventListener, and
 * each fired event leads to a dialog, a change in the button state, navigation, or a call to
 * bindCar.
 */
package com.velritra.run.intelligence.model.bind_car.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.StringUtils;
import com.renlatec.util.Util;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityCarbindingInfoBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.bind_car.activity.BindScanImeiActivity;
import com.velritra.run.intelligence.model.bind_car.activity.CarInfoBindSuccessActivity;
import com.velritra.run.intelligence.model.bind_car.viewmodel.CarInfoViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.view.dialog.DialogBindRepeat;
import com.velritra.run.intelligence.view.dialog.DialogComm;
import com.velritra.run.intelligence.view.dialog.DialogCommTwoBtn;
import com.velritra.run.intelligence.view.dialog.DialogTCTips;
import com.velritra.run.intelligence.view.dialog.DialogTipsBindOtherStore;
import com.velritra.run.intelligence.view.dialog.DialogTipsIntelligence;
import com.velritra.run.intelligence.view.dialog.DialogUserTips;

public class CarInfoFragment extends BaseFragment {

    private ActivityCarbindingInfoBinding mBinding;
    private CarInfoViewModel mViewModel;
    private IntentMsg intentMsg;
    /**
     * Starts empty, so carCode is seeded with "" when no IntentMsg arrives; it becomes null if the
     * message carries a null carCode.
     */
    String imei = "";

    public CarInfoFragment() {

    }

    public static CarInfoFragment getInstance() {
        return new CarInfoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mBinding = ActivityCarbindingInfoBinding.inflate(inflater, container, false);
        // Scoping to the host activity means every fragment of that activity that asks for
        // CarInfoViewModel shares this instance and its state.
        mViewModel = ViewModelProviders.of(getActivity()).get(CarInfoViewModel.class);
        mBinding.setViewModel(mViewModel);

        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        if (intentMsg != null) {
            imei = intentMsg.carCode;
        }
        // Keeps only the text after the last '=', for example "a=b=123" becomes "123"; a code
        // without '=' is kept as is, and a null code skips this and is set as null.
        if (imei != null && imei.lastIndexOf("=") != -1) {
            imei = imei.substring(imei.lastIndexOf("=") + 1);
        }
        mViewModel.carCode.set(imei);
        if (intentMsg != null) {
            mViewModel.userCarExternalBeanObservableField.set(intentMsg.userCarExternalBean);
        }
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has already put carCode and the external bean on the ViewModel.
        mViewModel.getCarInfo();
    }

    /**
     * Disables the bind button and gives it the disabled drawable; setEnable below reverses both.
     */
    void setUnEnable() {
        mBinding.btnBindCar.setEnabled(false);
        mBinding.btnBindCar.setBackground(getResources().getDrawable(R.drawable.shape_corner25_pink_button_unenable));
    }

    void setEnable() {
        mBinding.btnBindCar.setEnabled(true);
        mBinding.btnBindCar.setBackground(getResources().getDrawable(R.drawable.shape_corner25_pink_button));
    }

    /**
     * The four shared callbacks are fields, so removeEventListener can detach exactly these
     * instances. The other four event fields are replaced with new ObservableField objects here,
     * so callbacks attached to the old objects no longer receive events.
     */
    @Override
    public void addEventListener() {
        mViewModel.backEvent.addOnPropertyChangedCallback(back);
        mViewModel.nextEvent.addOnPropertyChangedCallback(nextEvent);
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(mShowLoadingEventCallback);
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(mHideLoadingEventCallback);

        mViewModel.tipsEvent = new ObservableField<>();
        mViewModel.tipsEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Checks run in order: an intelligence flag of "0" disables the button and shows a
                // dialog; an empty car name disables it without a dialog; anything else enables
                // it, including when no car bean is loaded yet.
                if (mViewModel.CarInfoBean.get() != null && "0".equals(mViewModel.CarInfoBean.get().getIsTelligence())) {
                    setUnEnable();
                    new DialogTipsIntelligence(getActivity()).show(mActivity.getSupportFragmentManager());
                } else if (mViewModel.CarInfoBean.get() != null && StringUtils.isEmpty(mViewModel.CarInfoBean.get().getCarName())) {
                    setUnEnable();
                } else {
                    setEnable();
                }
            }
        });

        mViewModel.bindSuccessEvent = new ObservableField<>();
        mViewModel.bindSuccessEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Finishing the host after the launch keeps back navigation from returning to this
                // screen.
                ActivityUtils.launchActivity(getActivity(), CarInfoBindSuccessActivity.class, null);
                getActivity().finish();
            }
        });

        mViewModel.bindFailEvent = new ObservableField<>();
        mViewModel.bindFailEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // With no car bean loaded, nothing is shown and the button keeps its current
                // state.
                if (mViewModel.CarInfoBean.get() == null) {
                    return;
                }
                // An empty store phone falls back to a generic tips dialog; otherwise the dialog
                // is given the store's phone.
                if (StringUtils.isEmpty(mViewModel.CarInfoBean.get().getStorePhone())) {
                    new DialogUserTips(getActivity(), "").show(mActivity.getSupportFragmentManager());
                } else {
                    new DialogTipsBindOtherStore(getActivity(), mViewModel.CarInfoBean.get().getStorePhone()).show(mActivity.getSupportFragmentManager());
                }
                setUnEnable();
            }
        });

        mViewModel.bindFailSelfEvent = new ObservableField<>();
        mViewModel.bindFailSelfEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The repeat-binding dialog is shown and the button is disabled so the user cannot
                // resubmit.
                new DialogBindRepeat(getActivity()).show(mActivity.getSupportFragmentManager());
                setUnEnable();
            }
        });
    }

    Observable.OnPropertyChangedCallback back = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            mActivity.finish();
        }
    };

    Observable.OnPropertyChangedCallback nextEvent = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            String account = PrefsUtil.getAccount();
            // In the isFromPerfect path, the loaded bean's imei must equal the stored car-control
            // imei, or a toast is shown and nothing else happens. On a match, imei, perfect status
            // "1" and carId are written onto the bean before the checks below, so bindCar sends
            // these values.
            if (mActivity.getIntent().getBooleanExtra("isFromPerfect", false)) {
                //从完善车型信息过来绑定，imei需要判断，必须是其扫码得到的车辆
                if (mViewModel.CarInfoBean.get() == null || !PrefsUtil.getCarControlInfo().getImei().equals(mViewModel.CarInfoBean.get().getImei())) {
                    Util.showToast(mActivity, "当前设备不支持绑定");
                    return;
                }

                mViewModel.CarInfoBean.get().setImei(PrefsUtil.getCarControlInfo().getImei());
                mViewModel.CarInfoBean.get().setPerfectStatus("1");
                mViewModel.CarInfoBean.get().setCarId(PrefsUtil.getCarControlInfo().getCarId());
            }
            // A loaded bean with an empty imei does not bind. The dialog's confirm button stores
            // the bean and opens BindScanImeiActivity with fromType "1", and this handler returns.
            if (mViewModel.CarInfoBean.get() != null && StringUtils.isEmpty(mViewModel.CarInfoBean.get().getImei())) {
                new DialogComm(mActivity, "您还需绑定车辆中控，才能使用App控车",
                        new DialogCommTwoBtn.IView() {
                            @Override
                            public void todo(View view, Dialog dialog) {
                                TextView tv_ok = view.findViewById(R.id.tv_ok);
                                tv_ok.setText("去绑定");
                                tv_ok.setOnClickListener(v -> {
                                    /*先销毁当前车辆实例，再保存扫码信息*/
                                    PrefsUtil.saveCarInfoBean(null);
                                    PrefsUtil.saveCarInfoBean(mViewModel.CarInfoBean.get());
                                    IntentMsg msg = new IntentMsg();
                                    msg.bindCarInfoBean = mViewModel.CarInfoBean.get();
                                    msg.fromType = "1";
                                    ActivityUtils.launchActivity(getContext(), BindScanImeiActivity.class, msg);
                                });
                            }
                        }).show(mActivity.getSupportFragmentManager());
                return;
            }
            // When the car has a phone: a phone different from the logged-in account shows the
            // other-store dialog; the same phone with status "1" shows DialogTCTips; any other
            // status binds. For example, phone "x", account "x" and status "0" lead to setEnable
            // and then bindCar.
            if (mViewModel.CarInfoBean.get() != null && !StringUtils.isEmpty(mViewModel.CarInfoBean.get().getPhone())) {
                setUnEnable();
                // phone不为空
                // 判断车辆手机号不是当前登入用户
                if (!StringUtils.isEmpty(mViewModel.CarInfoBean.get().getPhone()) && !account.equals(mViewModel.CarInfoBean.get().getPhone())) {//不相等
                    setUnEnable();
                    new DialogTipsBindOtherStore(getActivity(), mViewModel.CarInfoBean.get().getStorePhone())
                            .show(mActivity.getSupportFragmentManager());
                } else {
                    if ("1".equals(mViewModel.CarInfoBean.get().getStatus())) {
                        setUnEnable();
                        new DialogTCTips(getActivity(), mViewModel.CarInfoBean.get().getStorePhone())
                                .show(mActivity.getSupportFragmentManager());
                    } else {
                        //正常绑定
                        setEnable();
                        mViewModel.bindCar();
                    }
                }
            } else {
                //正常绑定流程
                setEnable();
                // This branch also runs when no car bean is loaded, so bindCar is called in that
                // case too.
                mViewModel.bindCar();
            }
        }
    };

    @Override
    public void removeEventListener() {
        // Only the four shared callbacks are detached. The tips and bind-result callbacks stay on
        // their fields until addEventListener replaces those fields.
        mViewModel.backEvent.removeOnPropertyChangedCallback(back);
        mViewModel.nextEvent.removeOnPropertyChangedCallback(nextEvent);
        mViewModel.startLoadingEvent.removeOnPropertyChangedCallback(mShowLoadingEventCallback);
        mViewModel.endLoadingEvent.removeOnPropertyChangedCallback(mHideLoadingEventCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title bar height of 48 and the status bar font setting are applied again on every
        // resume.
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48);
        StatusBarUtils.setStatusFont(mActivity, true);
    }

}
