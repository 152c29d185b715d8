/*
 * Lets the user choose how to bind a car, by scanning a code or by searching over Bluetooth.
 * Clicks arrive as property-change events on the activity-scoped view model. Each handler first
 * checks runtime permissions through EasyPermissions, then either launches the next screen or
 * requests what is missing. Request codes 8 (scan) and 33 (Bluetooth) route a grant back into
 * onPermissionsGranted, which repeats the launch step. A denial leaves the screen as it is.
 */
package com.velritra.run.intelligence.model.bind_car.fragment;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityBindCarSelectBinding;
import com.velritra.run.intelligence.model.bind_car.activity.BluetoothSearchActivity;
import com.velritra.run.intelligence.model.bind_car.activity.ScanCarActivity;
import com.velritra.run.intelligence.model.bind_car.viewmodel.BindCarSelectViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 选择连接车辆
 */
public class BindCarSelectFragment extends
        BaseFragment implements EasyPermissions.PermissionCallbacks {
    private ActivityBindCarSelectBinding mBinding;
    private BindCarSelectViewModel mViewModel;
    /**
     * Looked up again on each Bluetooth attempt. It is null on devices without Bluetooth.
     */
    private BluetoothAdapter blueadapter;

    public static BindCarSelectFragment getInstance() {
        return new BindCarSelectFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityBindCarSelectBinding.inflate(inflater, container, false);
        // Scoped to the host activity, so every fragment of that activity shares this instance,
        // and it outlives recreation of the fragment's view.
        mViewModel = ViewModelProviders.of(getActivity()).get(BindCarSelectViewModel.class);
        mBinding.setViewModel(mViewModel);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }



    /**
     * Wires the back, scan and Bluetooth events. A callback runs each time its observed field
     * reports a change.
     */
    @Override
    public void addEventListener() {
        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                getActivity().finish();
            }
        });
        mViewModel.scanCodeEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Scanning needs all three permissions together. Only when every one is already
                // held does it go straight to the scanner.
                if (EasyPermissions.hasPermissions(getContext(),
                        Manifest.permission.CAMERA,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // The host activity is handed to ActivityUtils.addActivity before the scanner
                    // opens. The granted path in onPermissionsGranted does the same, so both
                    // routes behave alike.
                    ActivityUtils.getInstance().addActivity(getActivity());
                    ActivityUtils.launchActivity(getActivity(), ScanCarActivity.class, null);
                }else{
                    // Request code 8 marks the scan flow so that onPermissionsGranted can resume
                    // it.
                    EasyPermissions.requestPermissions(BindCarSelectFragment.this, "扫码绑定需要打开照相机权限", 8,
                            Manifest.permission.CAMERA,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        });

        mViewModel.blueToothEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Only fine location is checked here. The adapter lookup below decides whether the
                // device has Bluetooth at all.
                if (EasyPermissions.hasPermissions(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                    blueadapter = BluetoothAdapter.getDefaultAdapter();
                    if (blueadapter == null) {
                        toast("设备不支持蓝牙");
                        return;
                    } else {
                        if (!blueadapter.isEnabled()) {
                            // Only an adapter that is off is asked to turn on.
                            // BluetoothAdapter.enable() returns before the radio is actually on,
                            // and the search screen launches right after.
                            blueadapter.enable();
                        }
                        ActivityUtils.launchActivity(getActivity(), BluetoothSearchActivity.class, null);
                    }
                }else{
                    // Request code 33 marks the Bluetooth flow. It asks for fine location alone.
                    EasyPermissions.requestPermissions(BindCarSelectFragment.this,
                            "蓝牙绑定需要打开蓝牙权限", 33,
                            Manifest.permission.ACCESS_FINE_LOCATION);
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
        // Reapplied on every resume, so returning from the scanner or the search screen restores
        // the title bar height and status font set through StatusBarUtils.
        StatusBarUtils.with(getActivity())
                .setTitleBarHeight(mBinding.clTitle, 48.0F);
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result to EasyPermissions. The library then calls
        // onPermissionsGranted and/or onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults,this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // For code 8 the granted list can hold only part of the three permissions. The scanner
        // still opens whenever the camera is held. For example, camera granted with storage denied
        // proceeds, while storage granted with camera denied returns.
        if (requestCode == 8){
            if (!EasyPermissions.hasPermissions(getContext(), Manifest.permission.CAMERA)) {
                return;
            }
            ActivityUtils.getInstance().addActivity(getActivity());
            ActivityUtils.launchActivity(getActivity(), ScanCarActivity.class, null);
        }else if(requestCode == 33){
            blueadapter = BluetoothAdapter.getDefaultAdapter();
            if (blueadapter == null) {
                toast("设备不支持蓝牙");
                return;
            } else {
                if (!blueadapter.isEnabled()) {
                    blueadapter.enable();
                }
                ActivityUtils.launchActivity(getActivity(), BluetoothSearchActivity.class, null);
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }
}
