/*
 * Lets the user enter a device IMEI by hand and submit the bind. onCreateView seeds a
 * fragment-scoped view model from the host activity's IntentMsg with the car info, the IMEI
 * carried in and the fromType. The view model then drives the screen through observable events.
 * The back event returns to the scanning screen, and the success event picks the next screen from
 * the bound bike's model type. The change-success event goes straight to the success screen, and
 * the error event opens one of three dialogs. Navigation callbacks finish the host activity, but
 * the error callback does not, so the user stays on this screen.
 */
package com.velritra.run.intelligence.model.bind_car.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.StringUtils;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityBindHandWriteImeiBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.bind_car.activity.BindCarBleSearchActivity;
import com.velritra.run.intelligence.model.bind_car.activity.BindScanImeiActivity;
import com.velritra.run.intelligence.model.bind_car.activity.CarInfoBindSuccessActivity;
import com.velritra.run.intelligence.model.bind_car.bean.BikeBindBean;
import com.velritra.run.intelligence.model.bind_car.viewmodel.BindHandWriteImeiViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.view.dialog.DialogBindRepeat;
import com.velritra.run.intelligence.view.dialog.DialogTipsBindOtherStore;
import com.velritra.run.intelligence.view.dialog.DialogUserTips;

public class BindHandWriteImeiFragment extends BaseFragment {
    private BindHandWriteImeiViewModel mViewModel;
    private ActivityBindHandWriteImeiBinding mBinding;
    /**
     * Incoming message read once in onCreateView; the callbacks build fresh IntentMsg objects
     * instead of reusing it.
     */
    private IntentMsg intentMsg;

    public static BindHandWriteImeiFragment getInstance() {
        return new BindHandWriteImeiFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = ActivityBindHandWriteImeiBinding.inflate(inflater, container, false);
        mViewModel = new ViewModelProvider(this).get(BindHandWriteImeiViewModel.class);
        mBinding.setViewModel(mViewModel);
        // Expects an IntentMsg parcel under the "IntentMsg" key, because its fields are read
        // directly on the following lines.
        intentMsg = (IntentMsg) getActivity().getIntent().getParcelableExtra("IntentMsg");
        mViewModel.carInfoBean.set(intentMsg.bindCarInfoBean);
        // The IMEI goes both into the edit text and into imeiStr, so the field shows it and the
        // view model holds it before the user types anything.
        mBinding.etImei.setText(intentMsg.bindImeiCodeStr);
        mViewModel.imeiStr.set(intentMsg.bindImeiCodeStr);
        mViewModel.fromTypeStr.set(intentMsg.fromType);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Shows messages through a toast helper on the host activity rather than the base
                // class toast.
                VelritraToast.show(getActivity(), mViewModel.showMessageEvent.get().getContentIfNotHandled());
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
                IntentMsg intentMsg = new IntentMsg();
                // Only the car info and fromType are sent back. The IMEI is not forwarded, so the
                // scan screen starts without it.
                intentMsg.bindCarInfoBean = mViewModel.carInfoBean.get();
                intentMsg.fromType = mViewModel.fromTypeStr.get();
                ActivityUtils.launchActivity(getContext(), BindScanImeiActivity.class, intentMsg);
                getActivity().finish();
            }
        });

        mViewModel.succEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                BikeBindBean bikeBindBean = mViewModel.succEvent.get().getContentIfNotHandled();
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.bindSuccCarName = bikeBindBean.getCarName();
                // Only a model type of exactly 8 takes the Bluetooth search route. That route also
                // gets isBluetooth "0", plus the car id, MAC, IMEI and both passwords from
                // getPasswordInfo. Any other value, say 3, goes to the success screen with just
                // the car name set above.
                if (bikeBindBean.getModelType() == 8) {
                    intentMsg.isBluetooth = "0";
                    intentMsg.bindSuccCarId = bikeBindBean.getCarId();
                    intentMsg.bindSuccCarMac = bikeBindBean.getMac();
                    intentMsg.bindSuccImei = bikeBindBean.getImei();
                    intentMsg.childrenPswd = bikeBindBean.getPasswordInfo().getChildren();
                    intentMsg.mainPswd = bikeBindBean.getPasswordInfo().getMain();
                    ActivityUtils.launchActivity(getContext(), BindCarBleSearchActivity.class, intentMsg);
                } else {
                    ActivityUtils.launchActivity(getContext(), CarInfoBindSuccessActivity.class, intentMsg);
                }
                // Runs after either branch, so the host closes whichever screen was launched.
                getActivity().finish();
            }
        });

        mViewModel.changeSuccEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                IntentMsg intentMsg = new IntentMsg();
                // The car name here comes from the stored car control info in PrefsUtil, not from
                // the event payload.
                intentMsg.bindSuccCarName = PrefsUtil.getCarControlInfo().getCarName();
                ActivityUtils.launchActivity(getContext(), CarInfoBindSuccessActivity.class, intentMsg);
                getActivity().finish();
            }
        });

        mViewModel.erroEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Worked cases: "-2" opens the repeat-bind dialog. Any other status, such as "-1",
                // falls through to the store check. There a null or empty storePhone opens
                // DialogUserTips with an empty string, and a non-empty one opens
                // DialogTipsBindOtherStore with that phone. A null status also falls through,
                // since the literal is the one calling equals.
                String retStatus = mViewModel.erroEvent.get().getContentIfNotHandled();
                if ("-2".equals(retStatus)) {
                    new DialogBindRepeat(mActivity).show(getChildFragmentManager());
                } else {
                    // Reads storePhone from the car info placed in the view model in onCreateView,
                    // so that bean must be set when an error arrives.
                    String storePhone = mViewModel.carInfoBean.get().getStorePhone();
                    if (StringUtils.isEmpty(storePhone)) {
                        DialogUserTips contentDialog = new DialogUserTips(mActivity, "");
                        contentDialog.show(getChildFragmentManager());
                    } else {
                        DialogTipsBindOtherStore dialog = new DialogTipsBindOtherStore(mActivity, storePhone);
                        dialog.show(getChildFragmentManager());
                    }
                }
            }
        });
    }

    @Override
    public void removeEventListener() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied again on each resume, so the title bar height and status font are set whenever
        // this screen returns to the front.
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48);
        StatusBarUtils.setStatusFont(getActivity(), true);
    }
}
