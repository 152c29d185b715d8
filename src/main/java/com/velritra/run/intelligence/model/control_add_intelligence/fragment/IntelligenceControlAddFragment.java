/*
 * Backs the screen for adding a controlled device. At view creation it binds
 * IntelligenceControlAddViewModel to the inflated layout, reads an IntentMsg from the host
 * activity's intent to seed the view model's canAdd flag, and takes the BLE service, connection
 * view model and BLE manager from the application singleton. addEventListener turns the view
 * model's observable events into toasts, loading indicators, navigation or finishing the host
 * activity. The add event checks Bluetooth first, then a connection check chosen by the current
 * model type, before opening that type's search screen. The fragment is registered on the default
 * EventBus from onCreateView until onDestroy, and in that span a BaseEvent tagged 329 finishes the
 * host activity.
 */
package com.velritra.run.intelligence.model.control_add_intelligence.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.pelvivo.manager.CommandDistributionServices;
import com.renlatec.ble_new.util.BleUtil;
import com.ixvera.blesdk.model.SingleConnectionViewModel;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityIntelligenceControlAddBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.control_add_intelligence.activity.IntelligenceControlFunctionActivity;
import com.velritra.run.intelligence.model.control_add_intelligence.activity.IntelligenceControlSearchActivity;
import com.velritra.run.intelligence.model.control_add_intelligence.viewmodel.IntelligenceControlAddViewModel;
import com.velritra.run.intelligence.model.home.util.ControlTypeUtil;
import com.velritra.run.intelligence.model.mine_beuozb_setting.networking.BeuozbGpsSearchActivity;
import com.velritra.run.intelligence.model.mine_rfjdjt_setting.net_working.RfjdjtGpsSearchActivity;
import com.velritra.run.intelligence.model.mine_setting_alt.networking.AltGpsSearchActivity;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.velritra_ble.VelritraBleManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntelligenceControlAddFragment extends BaseFragment {

    private ActivityIntelligenceControlAddBinding mBinding;
    private IntelligenceControlAddViewModel mViewModel;
    private IntentMsg intentMsg;
    /**
     * Filled from the application in onCreateView and dereferenced there at once, so
     * getBleServiceInstance must already return an instance by then.
     */
    protected CommandDistributionServices distributionServices;
    protected SingleConnectionViewModel connectionViewModel;
    VelritraBleManager velritraBleManager;

    /**
     * Takes no arguments; the only outside input is the IntentMsg read from the host activity's
     * intent in onCreateView.
     */
    public static IntelligenceControlAddFragment getInstance() {
        return new IntelligenceControlAddFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = ActivityIntelligenceControlAddBinding.inflate(inflater,container,false);
        mViewModel = new ViewModelProvider(this).get(IntelligenceControlAddViewModel.class);
        mBinding.setViewModel(mViewModel);
        // getActivity() is used without a check, so the fragment must be attached here. The
        // parcelable is looked up under the key "IntentMsg"; when it is absent, canAdd keeps
        // whatever default the view model gives it.
        intentMsg = (IntentMsg) getActivity().getIntent().getParcelableExtra("IntentMsg");
        if (intentMsg != null) {
            mViewModel.canAdd.set(intentMsg.canAddFirm);
        }
        // velritraBleManager may be null and is checked before use, while connectionViewModel is used
        // directly by the type 8 branch.
        distributionServices = VelritraApplication.getInstance().getBleServiceInstance();
        connectionViewModel = distributionServices.getGlobalConnectionViewModel();
        velritraBleManager = VelritraApplication.getInstance().getVelritraBleManager();
        // Registration makes onSubscribe live. It is paired with the unregister in onDestroy, not
        // with the view's lifetime.
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void addEventListener() {
        // The callbacks below are anonymous and kept in no field, so the empty removeEventListener
        // cannot detach them. They stay on the view model's observables for as long as those
        // objects exist.
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                VelritraToast.show(getActivity(),mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showLoading();
            }
        });
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                hideLoading();
            }
        });
        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                getActivity().finish();
            }
        });
        mViewModel.functionEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ActivityUtils.launchActivity(getContext(), IntelligenceControlFunctionActivity.class, null);
            }
        });
        mViewModel.addEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // With Bluetooth off, only a fixed toast is shown and the model-type switch is
                // skipped entirely.
                if (!BleUtil.checkBluetoothAndOpen(mActivity)) {
                    VelritraToast.show(getActivity(), "蓝牙未开启");
                    return;
                }
                // Each model type needs its own connection check before the GPS search screen opens
                switch (ControlTypeUtil.getCurrModelType()) {
                    // Types 601, 7 and 3 share one three-part test: the manager exists, it reports
                    // connected, and its connect type is 3. For example, a connected manager with
                    // connect type 2 gets the not-connected toast. Only the launched activity
                    // differs between these types. A model type with no case here does nothing and
                    // shows no toast.
                    case 601:
                        if (velritraBleManager == null || !velritraBleManager.isConnected()
                                || velritraBleManager.getBleConenctType() != 3) {
                            VelritraToast.show(getActivity(),getString(R.string.toast_ble_not_connected));
                        } else {
                            ActivityUtils.launchActivity(getContext(), RfjdjtGpsSearchActivity.class, null);
                        }
                        break;
                    case 7:
                        if (velritraBleManager == null || !velritraBleManager.isConnected()
                                || velritraBleManager.getBleConenctType() != 3) {
                            VelritraToast.show(getActivity(),getString(R.string.toast_ble_not_connected));
                        } else {
                            ActivityUtils.launchActivity(getContext(), AltGpsSearchActivity.class, null);
                        }
                        break;
                    case 3:
                        if (velritraBleManager == null || !velritraBleManager.isConnected()
                                || velritraBleManager.getBleConenctType() != 3) {
                            VelritraToast.show(getActivity(),getString(R.string.toast_ble_not_connected));
                        } else {
                            ActivityUtils.launchActivity(getContext(), BeuozbGpsSearchActivity.class, null);
                        }
                        break;
                    case 8:
                        // Type 8 checks login state on the global connection view model instead of
                        // velritraBleManager.
                        if (!connectionViewModel.getLoginConnectionState().isLogin()) {
                            VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                        } else {
                            ActivityUtils.launchActivity(getContext(), IntelligenceControlSearchActivity.class, null);
                        }
                        break;
                }
            }
        });
        mViewModel.buyEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Every EventBus subscriber for BaseEvent gets tag 517, this fragment included.
                // onSubscribe ignores that tag here, so the fragment only finishes its host
                // through the call below.
                BaseEvent baseEvent = new BaseEvent(517);
                EventBus.getDefault().post(baseEvent);
                getActivity().finish();
            }
        });
    }

    /**
     * Left empty, so the callbacks attached in addEventListener are never removed by this class.
     */
    @Override
    public void removeEventListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the title bar height from the layout's clTitle view with 48.0F on every resume,
        // along with the status bar font setting, so both are restored when the screen comes back
        // to the front.
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48.0F);
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, which lets it finish the activity directly. Only tag 329 acts;
     * any other tag, including the 517 this fragment posts, falls through the switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent event) {
        switch (event.getTag()) {
            case 329:
                getActivity().finish();
                break;
        }
    }

}
