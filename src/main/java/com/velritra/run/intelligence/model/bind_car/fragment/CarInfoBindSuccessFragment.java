/*
 * After a vehicle is bound, shows its name and drops the current Bluetooth links. onCreateView
 * reads the car name from the "IntentMsg" extra and wires the go-home button. It also fetches
 * VelritraBleManager, the preferences and the connection view model of the command service.
 * onViewCreated then uses them to disconnect or cancel queued work on VelritraBleManager, and to
 * disconnect the stored device from the connection view model. The go-home button posts tags 113,
 * 530 and 531 on EventBus, then finishes the host activity.
 */
package com.velritra.run.intelligence.model.bind_car.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.pelvivo.manager.CommandDistributionServices;
import com.ixvera.blesdk.model.SingleConnectionViewModel;
import com.ixvera.blesdk.scan.ScannedDevice;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityCarBindSuccessBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.bind_car.viewmodel.CarInfoViewModel;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.MySharedPreferences;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.velritra_ble.VelritraBleManager;

import org.greenrobot.eventbus.EventBus;

/**
 * 车辆绑定成功页面
 */
public class CarInfoBindSuccessFragment extends BaseFragment {
    private ActivityCarBindSuccessBinding mBinding;
    private CarInfoViewModel mViewModel;
    private IntentMsg intentMsg;
    VelritraBleManager velritraBleManager;
    MySharedPreferences mySharedPreferences;
    protected CommandDistributionServices distributionServices;
    protected SingleConnectionViewModel connectionViewModel;

    public CarInfoBindSuccessFragment() {
    }

    public static CarInfoBindSuccessFragment getInstance() {
        return new CarInfoBindSuccessFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityCarBindSuccessBinding.inflate(inflater, container, false);
        // Scoped to this fragment, not to the host activity.
        mViewModel = new ViewModelProvider(this).get(CarInfoViewModel.class);
        // Requires a parcelable "IntentMsg" extra on the host activity's intent, because
        // bindSuccCarName is read from it straight away.
        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        String carName = intentMsg.bindSuccCarName;
        LogUtil.i("devtag", "--------------------------------- CarInfoBindSuccessFragment  carName: " + carName);
        //首页
        mBinding.tvGoHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three events are posted in this order before the activity finishes. This
                // page does not subscribe to them itself.
                EventBus.getDefault().post(new BaseEvent(113));
                EventBus.getDefault().post(new BaseEvent(530));
                EventBus.getDefault().post(new BaseEvent(531));
                mActivity.finish();
            }
        });
        // Set here so that onViewCreated, which runs afterwards, can use these objects. Both
        // Bluetooth branches there skip the work when their object is null.
        velritraBleManager = VelritraApplication.getInstance().getVelritraBleManager();
        mySharedPreferences = MySharedPreferences.getInstance(getActivity());
        //nordic 连接
        distributionServices = VelritraApplication.getInstance().getBleServiceInstance();
        connectionViewModel = distributionServices.getGlobalConnectionViewModel();
        mBinding.tvCarName.setText("解锁新坐骑，" + carName);

        return mBinding.getRoot();
    }


    //两个蓝牙断开
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //停止扫描，并断开蓝牙连接
        if ((velritraBleManager != null) && (velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() == 3 || velritraBleManager.getBleConenctType() == 2 || velritraBleManager.getBleConenctType() == 1)) {
            velritraBleManager.disconnectDevice();
        }
        // Read after any disconnect above, so it sees the type as it is at that point. A type of 0
        // cancels the manager's queue.
        if (velritraBleManager != null && velritraBleManager.getBleConenctType() == 0) {
            velritraBleManager.toCancelQueue();
        }


        // Disconnects only when the view model is connected or logged in, and only if a scanned
        // device is stored under the saved Bluetooth address. Otherwise the link is left as it is.
        if (connectionViewModel != null && (connectionViewModel.isConnected() || connectionViewModel.getLoginConnectionState().isLogin())) {
            LogUtil.i("dev_nordicsemi", "--------------------------------- initStartSearch disconnectDevice dev 1");
            ScannedDevice scannedDevice = mySharedPreferences.getScannedBluetoothDeviceByIdentity(mySharedPreferences.getBluAdress());
            if (scannedDevice != null) {
                LogUtil.i("dev_nordicsemi", "--------------------------------- initStartSearch disconnectDevice dev 2");
                connectionViewModel.disconnect(scannedDevice);
            }

        }
    }

    /**
     * This page uses no observable events, so there is nothing to add or remove.
     */
    @Override
    public void addEventListener() {

    }

    @Override
    public void removeEventListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // On every resume, sets the title bar height and the status bar font.
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48);
        StatusBarUtils.setStatusFont(getActivity(), true);
    }


}
