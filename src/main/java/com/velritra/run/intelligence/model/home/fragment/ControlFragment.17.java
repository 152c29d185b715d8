package com.velritra.run.intelligence.model.home.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.huangxiaoliang.popup.PopupCompat;
import com.huawei.hms.ml.scan.HmsScan;
import com.renlatec.ble_new.util.BleUtil;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragmentNew;
import com.velritra.run.intelligence.databinding.FragmentControlBinding;
import com.velritra.run.intelligence.model.home.viewmodel.ControlViewModel;
import com.velritra.run.intelligence.model.home.viewmodel.HomeViewModel;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.velritra_ble.VelritraBleManager;
import com.velritra.run.intelligence.velritra_ble.scan_data.VelritraDiscoveredBluetoothDevice;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import net.fennora.sytaren.common.base.WifiDirectConnectHelper;
import net.fennora.sytaren.ec.EcManager;
import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Fragment that connects the car over Bluetooth LE, drives the QR-code phone-to-car link through
 * EcManager and its three status panels, and asks for exemption from battery optimization.
 */
public class ControlFragment extends BaseFragmentNew implements OnRefreshListener {

    private FragmentControlBinding mBinding;

    private HomeViewModel mHomeViewModel;
    private ControlViewModel mViewModel;
    VelritraBleManager velritraBleManager;
    /**
     * On Android 12 (S) and later, scanning and connecting also need the runtime BLUETOOTH_SCAN
     * and BLUETOOTH_CONNECT permissions. Below that, fine location is the only one requested.
     */
    String[] mLocationPerm = {"android.permission.ACCESS_FINE_LOCATION"};
    String[] mLocationPerms = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.BLUETOOTH_CONNECT",
            "android.permission.BLUETOOTH_SCAN"};

    private class MyLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

            Glide
                    .with(VelritraApplication.getInstance())
                    .load(path)
                    .placeholder(R.mipmap.iv_banner_erro)
                    .dontAnimate() // 去除默认的渐显动画
                    .error(R.mipmap.iv_banner_erro)
                    .fitCenter()
                    .into(imageView);
        }
    }

    /**
     * Connects to the car's Bluetooth device, in this order: permissions, Bluetooth switched on,
     * car info with a MAC, then a cached or freshly resolved device. Every failed step returns
     * without connecting, so the caller must call this again once the cause is cleared.
     */
    public void initRdjt() {
        LogUtil.i("ble_rdjt", "--------------------------------- initRdjt");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!EasyPermissions.hasPermissions(mActivity, mLocationPerms)) {
                // The flag is cleared before the dialog opens. Repeated calls therefore show the
                // prompt at most once until something sets the flag again.
                if (mHomeViewModel.isHasLocationQgj.get()) {
                    mHomeViewModel.isHasLocationQgj.set(false);
                    PopupCompat.get()
                            .asBottomSheetDialog(getActivity())
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_pup_bottom_call_phone)
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(-1)
                            .height(-2)
                            .dimAmount(0.5f)
                            .cancelable(true)
                            .cancelableOutside(true)
                            .autoDismissTime(10000)
                            .gravity(Gravity.CENTER)
                            .clickListener(R.ViewIds.tv_cancel, (pi,v,pop) -> {
                                pi.dismiss();
                            })
                            .clickListener(R.ViewIds.tv_submit, (pi,v,pop) -> {
                                // 324 identifies this permission request in the fragment's
                                // permission-result callback.
                                requestPermissions(mLocationPerms, 324);
                                pi.dismiss();
                            })
                            .bindViewListener(v -> {
                                v.setText(R.ViewIds.tv_content,"连接车辆需要定位权限以及\n允许访问附近的设备");
                                v.setText(R.ViewIds.tv_cancel,"取消");
                                v.setText(R.ViewIds.tv_submit,"确认");
                            })
                            .create()
                            .show();
                }
                // Returns whether or not the dialog was shown. Nothing below runs until the
                // permissions are granted.
                return;
            }
        } else {
            if (!EasyPermissions.hasPermissions(mActivity, mLocationPerm)) {
                if (mHomeViewModel.isHasLocationQgj.get()) {
                    mHomeViewModel.isHasLocationQgj.set(false);
                    PopupCompat.get()
                            .asBottomSheetDialog(getActivity())
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_pup_bottom_call_phone)
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(-1)
                            .height(-2)
                            .dimAmount(0.5f)
                            .cancelable(true)
                            .cancelableOutside(true)
                            .autoDismissTime(10000)
                            .gravity(Gravity.CENTER)
                            .clickListener(R.ViewIds.tv_cancel, (pi,v,pop) -> {
                                pi.dismiss();
                            })
                            .clickListener(R.ViewIds.tv_submit, (pi,v,pop) -> {
                                // Same request code as the Android 12 branch, so one result
                                // handler serves both branches.
                                requestPermissions(mLocationPerm, 324);
                                pi.dismiss();
                            })
                            .bindViewListener(v -> {
                                v.setText(R.ViewIds.tv_content,"连接车辆需要打开定位权限");
                                v.setText(R.ViewIds.tv_cancel,"取消");
                                v.setText(R.ViewIds.tv_submit,"确认");
                            })
                            .create()
                            .show();
                }
                return;
            }
        }

        if(!BleUtil.checkBluetoothAndIsOpen(mActivity)){
            // -1 marks Bluetooth as off in the connect state the view model exposes.
            mViewModel.bbBleConnectState.set(-1);
            VelritraToast.show(getActivity(),"蓝牙未开启");
            return;
        }
        // The manager comes from the application, so every screen shares one connection.
        if (velritraBleManager == null) {
            velritraBleManager = VelritraApplication.getInstance().getVelritraBleManager();
        }
        // Boolean.valueOf(String) is true only for "true", ignoring case. Any other text counts as
        // false. This branch skips connecting on a first load of a car that is not shared.
        if (mHomeViewModel.carControlInfoBeanField.get() != null
                && mHomeViewModel.carControlInfoBeanField.get().getIsFirstLoad() != null
                && Boolean.valueOf(mHomeViewModel.carControlInfoBeanField.get().getIsFirstLoad())
                && mHomeViewModel.carControlInfoBeanField.get().getShareCarFlag() != null
                && !Boolean.valueOf(mHomeViewModel.carControlInfoBeanField.get().getShareCarFlag())
        ) {
            return;
        }

        if (mHomeViewModel.carControlInfoBeanField.get() == null) {
            return;
        }
        if (mHomeViewModel.carControlInfoBeanField.get().getMac() == null) {
            return;
        }
        // The MAC is stored first because the lookup below is keyed by the stored address. The
        // cache branch then always refers to the current car.
        PrefsUtil.saveBluAdress(mHomeViewModel.carControlInfoBeanField.get().getMac());
        if (PrefsUtil.getBluAdress() != null
                && PrefsUtil.getVelritraDiscoveredBluetoothDevice(PrefsUtil.getBluAdress()) != null) {
            LogUtil.i("ble_rdjt", "--------------------------------- initRdjt  velritraBleManager.isConnected():" + velritraBleManager.isConnected());
            LogUtil.i("ble_rdjt", "--------------------------------- initRdjt  velritraBleManager.getConnectionState():" + velritraBleManager.getConnectionState());
            LogUtil.i("ble_rdjt", "--------------------------------- initRdjt  :" + PrefsUtil.getVelritraDiscoveredBluetoothDevice(PrefsUtil.getBluAdress()).getDevice().getAddress());
            LogUtil.i("ble_rdjt", "--------------------------------- initRdjt  :" + PrefsUtil.getVelritraDiscoveredBluetoothDevice(PrefsUtil.getBluAdress()).getDevice().getName());
            // Only a live connection of type 3 counts as done. A connected link of any other type
            // falls through and is connected again.
            if (velritraBleManager.isConnected()
                    && velritraBleManager.getConnectionState() == BluetoothProfile.STATE_CONNECTED
                    && velritraBleManager.getBleConenctType() == 3) {
                mViewModel.bbBleConnectState.set(3);
                EventBus.getDefault().post(new BaseEvent(377, 2));
            } else {
                int connectionState = velritraBleManager.getConnectionState();
                // STATE_DISCONNECTING is the only standard state left out. No connect is issued
                // while a link is being torn down.
                if (connectionState == BluetoothProfile.STATE_DISCONNECTED
                        || connectionState == BluetoothProfile.STATE_CONNECTING
                        || connectionState == BluetoothProfile.STATE_CONNECTED) {
                    velritraBleManager.connectDevice(PrefsUtil.getVelritraDiscoveredBluetoothDevice(PrefsUtil.getBluAdress()));
                }
            }

        } else {
            LogUtil.i("ble_rdjt", "--------------------------------- initRdjt  null");
            // No cached device for this MAC. The stored MAC is converted with getRealMacForMac
            // before the lookup, while the cache entry stays under the unconverted MAC. The next
            // call then takes the cached branch above.
            BluetoothDevice bluetoothDevice = velritraBleManager.getBluetoothDeviceByMac(com.velritra.run.intelligence.model.util.StringUtils.getRealMacForMac(mHomeViewModel.carControlInfoBeanField.get().getMac()));
            if (bluetoothDevice != null && bluetoothDevice.getAddress() != null) {
                LogUtil.i("ble_rdjt", "--------------------------------- bluetoothDeviceByMac  getName:" + bluetoothDevice.getName());
                LogUtil.i("ble_rdjt", "--------------------------------- bluetoothDeviceByMac  getAddress:" + bluetoothDevice.getAddress());
                VelritraDiscoveredBluetoothDevice discoveredBluetoothDevice = new VelritraDiscoveredBluetoothDevice(bluetoothDevice);
                if (discoveredBluetoothDevice.getDevice() != null) {
                    PrefsUtil.saveVelritraDiscoveredBluetoothDevice(mHomeViewModel.carControlInfoBeanField.get().getMac(), discoveredBluetoothDevice);
                    PrefsUtil.saveBluAdress(mHomeViewModel.carControlInfoBeanField.get().getMac());
                    velritraBleManager.connectDevice(discoveredBluetoothDevice);

                }
            }

        }
    }

    private void initView() {
        //设置样式
        mBinding.banner.setBannerStyle(1);
        //设置图片加载器
        mBinding.banner.setImageLoader(new MyLoader());
        //设置图片集合
        mBinding.banner.setImages(mViewModel.bannerListUrls.get());
        //设置banner动画效果
        mBinding.banner.setBannerAnimation(Transformer.Default);
        //设置标题集合（当banner样式有显示title时）
        mBinding.banner.setBannerTitles(null);
        //设置轮播时间
        mBinding.banner.setDelayTime(3000);
        //设置自动轮播
        mBinding.banner.isAutoPlay(true);
        //设置指示器位置（当banner模式中有指示器时）
        mBinding.banner.setIndicatorGravity(6).start();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 404 is the request code of the scan screen. Only RESULT_OK with a non-empty scanned
        // value goes on to connect.
        if (requestCode == 404) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                HmsScan obj = data.getParcelableExtra("SCAN_RESULT");
                if (obj != null) {
                    String text = obj.getOriginalValue();
                    if (text != null && text.length() > 0){
                        connectUrl(text);
                    }
                }
            }
        }
    }

    private void connectUrl(String url) {
        // The manager is initialized before every connect attempt.
        EcManager.getManager().init();
        // Only the percent-encoded colon is decoded. For example "a%3Ab" becomes "a:b", and any
        // other escape stays as it is.
        String uri = url.replace("%3A", ":");
        EcManager.getManager().connectDevice(uri, new WifiDirectConnectHelper.OnQrConnectResultListener() {
            @Override
            public void onFindDevice(String name) {
            }

            @Override
            public void onStart() {
                // Connection callbacks may arrive off the main thread, so view changes are posted
                // to the UI thread.
                ControlFragment.this.getActivity().runOnUiThread(() -> {
                    connecting();
                });
            }

            @Override
            public boolean showLoadingDialog() {
                return true;
            }

            @Override
            public boolean showPairDialog() {
                return false;
            }

            @Override
            public void onConnectSuccess() {
                ControlFragment.this.getActivity().runOnUiThread(() -> {
                    connected();
                });
                // Posted after the connected() update, so the panel switch runs before the link
                // screen opens.
                ControlFragment.this.getActivity().runOnUiThread(() -> {
                    EcManager.getManager().toEcActivity(ControlFragment.this.getActivity(),
                            ControlFragment.this.getActivity().getIntent());
                });

            }

            @Override
            public void onError(int code, String msg) {
                ControlFragment.this.getActivity().runOnUiThread(() -> {
                    // The loading view is always hidden. The panels are reset and the message
                    // shown only when no link is up, so a failure that arrives after connecting
                    // keeps the connected state.
                    hideLoading();
                });
                if (!EcManager.getManager().isPxcConnected()) {
                    ControlFragment.this.getActivity().runOnUiThread(() -> {
                        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                    });
                    disConnect();
                }
            }
        });
    }

    /**
     * The three panels are exclusive: each state method makes exactly one visible. Both animations
     * load from the same assets folder at 1.4 times normal speed.
     */
    private void connecting(){
        mBinding.clEsConnected.setVisibility(View.GONE);
        mBinding.clEsDisconnect.setVisibility(View.GONE);
        mBinding.clEsDisconnecting.setVisibility(View.VISIBLE);

        mBinding.lavIvConnecting.setVisibility(View.VISIBLE);
        mBinding.lavIvConnecting.setImageAssetsFolder("esconnecting");
        mBinding.lavIvConnecting.setAnimation("esconnecting/data.json");
        mBinding.lavIvConnecting.setSpeed(1.4f);
        mBinding.lavIvConnecting.playAnimation();

        mBinding.lavDisconnectingEcplise.setVisibility(View.VISIBLE);
        mBinding.lavDisconnectingEcplise.setImageAssetsFolder("esconnecting");
        mBinding.lavDisconnectingEcplise.setAnimation("esconnecting/eclipse_data.json");
        mBinding.lavDisconnectingEcplise.setSpeed(1.4f);
        mBinding.lavDisconnectingEcplise.playAnimation();
    }

    private void connected(){
        mBinding.clEsConnected.setVisibility(View.VISIBLE);
        mBinding.clEsDisconnect.setVisibility(View.GONE);
        mBinding.clEsDisconnecting.setVisibility(View.GONE);
    }

    private void disConnect(){
        mBinding.clEsDisconnecting.setVisibility(View.GONE);
        mBinding.clEsConnected.setVisibility(View.GONE);
        mBinding.clEsDisconnect.setVisibility(View.VISIBLE);
    }


    /**
     * Sets the panels from the current link state first, because the callback reports only later
     * changes. States 1 to 4 map to connecting, disconnected, connected and mirroring. Any other
     * value is ignored.
     */
    private void getEsStaute() {
        if (EcManager.getManager().isPxcConnected()){
            connected();
        }else {
            disConnect();
        }
        EcManager.getManager().setEcStatusCallback(state -> {
            switch (state) {
                case 2:
                    disConnect();
                    ToastUtils.showLong("互联断开");
                    break;
                case 4:
                    connected();
                    ToastUtils.showLong("镜像投屏成功");
                    break;
                case 1:
                    ToastUtils.showLong("互联中");
                    connecting();
                    break;
                case 3:
                    ToastUtils.showLong("已互联");
                    connected();
                    break;
            }
        });

    }

    /**
     * 通过PowerManager对象调用
     *
     * @return true 电池管理策略被忽略（可以在后台运行）或无法请求忽略，false表示受限制（影响后台运行）
     */
    public static boolean hasIgnoreBatteryOptimization(Context context){
        // The array is never captured by a lambda. It only holds the result across the branches.
        String packageName = context.getPackageName();
        final boolean[] hasIgnore = {true};
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // With no power service the method keeps true and does not ask.
        if (powerManager != null){
            hasIgnore[0] = powerManager.isIgnoringBatteryOptimizations(packageName);
        }
        if (!hasIgnore[0]) {
            @SuppressLint("BatteryLife") Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + packageName));
            // If no screen handles the request, the user cannot be asked. It counts as granted, so
            // callers never show a prompt that leads nowhere.
            if (intent.resolveActivity(context.getPackageManager()) == null) { // 并不是所有机型都支持这个动作
                hasIgnore[0] = true;
            }
        }
        return hasIgnore[0];
    }

    /**
     * <uses-permission android:name="android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS" />
     * 弹出  允许忽略电池优化吗
     */
    public static boolean requestIgnoreBatteryOptimization(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent,10013);
            return true;
        }
        return false;
    }

    /**
     * Returns true when no prompt is needed. Otherwise it shows the dialog and returns false at
     * once, before the user chooses. Callers must treat false as "asked", not as "refused".
     */
    private Boolean checkRequestIgnoreBatteryOptimization() {
        final boolean hasIgnore = hasIgnoreBatteryOptimization(getContext());
        if (hasIgnore) {
            return true;
        }
        PopupCompat.get()
                .asBottomSheetDialog(getActivity())
                .themeStyle(R.style.MTPopup_Dialog)
                .view(R.layout.dialog_pup_bottom_call_phone)
                .radiusSideTop(50)
                .animStyle(R.style.main_menu_animStyle)
                .width(-1)
                .height(-2)
                .dimAmount(0.5f)
                .cancelable(true)
                .cancelableOutside(true)
                .autoDismissTime(10000)
                .gravity(Gravity.CENTER)
                .clickListener(R.ViewIds.tv_cancel, (pi,v,pop) -> {
                    pi.dismiss();
                })
                .clickListener(R.ViewIds.tv_submit, (pi,v,pop) -> {
                    requestIgnoreBatteryOptimization(getActivity());
                    pi.dismiss();
                })
                .bindViewListener(v -> {
                    v.setText(R.ViewIds.tv_content,"用于车辆导航时后台定位");
                    v.setText(R.ViewIds.tv_cancel,"取消");
                    v.setText(R.ViewIds.tv_submit,"确认");
                })
                .create()
                .show();

        return false;
    }

}
