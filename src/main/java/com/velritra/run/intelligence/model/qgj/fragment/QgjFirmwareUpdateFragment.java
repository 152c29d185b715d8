/*
 * Runs a firmware update for the connected BLE device. The update entry comes from the host
 * activity's intent, and a confirm sheet checks the login, the HID and proximity switches and the
 * version series before asking the view model to upgrade. When the view model fires
 * upGradationUrlEvent, storage permission is checked and OkHttp downloads the file into the
 * download directory. EventBus tag 152 carries the file path back to onSubscribe on the main
 * thread, which enters OTA mode, removes the connection and opens the OTA dialog. Tags 153 and 256
 * move the shared modelStatus on.
 */
package com.velritra.run.intelligence.model.qgj.fragment;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvivo.manager.CommandDistributionServices;
import com.huangxiaoliang.popup.PopupCompat;
import com.renlatec.ble_new.util.BleUtil;
import com.ixvera.blesdk.common.value.OpHID;
import com.ixvera.blesdk.common.value.SwitchState;
import com.ixvera.blesdk.component.OtaDialogFragment;
import com.ixvera.blesdk.model.SingleConnectionViewModel;
import com.ixvera.blesdk.scan.ScannedDevice;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityQgjFirmwareUpdateBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.home.bean.GetAllFirmVersion;
import com.velritra.run.intelligence.model.qgj.viewmodel.QgjFirmwareUpdateViewModel;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.MySharedPreferences;
import com.velritra.run.intelligence.model.util.SdUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.StringUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import me.jessyan.progressmanager.ProgressManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class QgjFirmwareUpdateFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks  {
    private ActivityQgjFirmwareUpdateBinding mBinding;
    private QgjFirmwareUpdateViewModel mViewModel;
    /**
     * Shared connection taken from the application's BLE service, so login, firmware version and
     * HID state reflect the global connection, not one made here.
     */
    public SingleConnectionViewModel connectionViewModel;
    /**
     * Built through ProgressManager's wrapped builder in onCreateView and used only for the
     * firmware download.
     */
    private OkHttpClient okHttpClient;
    public MySharedPreferences mySharedPreferences;
    private IntentMsg intentMsg;
    protected CommandDistributionServices distributionServices;

    /**
     * Takes no arguments; all input is read later from the host activity's intent.
     */
    public static QgjFirmwareUpdateFragment getInstance() {
        QgjFirmwareUpdateFragment fragment = new QgjFirmwareUpdateFragment();

        return fragment;
    }


    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = ActivityQgjFirmwareUpdateBinding.inflate(inflater, container, false);
        mViewModel = new ViewModelProvider(this).get(QgjFirmwareUpdateViewModel.class);
        mBinding.setViewModel(mViewModel);

        //获取传递到ui的数据
        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        // The activity intent must carry an "IntentMsg" parcelable; without it intentMsg is null
        // and this line throws before any view is returned.
        mViewModel.qgjFirmWareUpdateBean.set(intentMsg.updateListData);
        mBinding.setData(mViewModel.qgjFirmWareUpdateBean.get());

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        okHttpClient = ProgressManager.getInstance().with(builder).build();

        distributionServices = VelritraApplication.getInstance().getBleServiceInstance();
        connectionViewModel = distributionServices.getGlobalConnectionViewModel();
        mySharedPreferences = MySharedPreferences.getInstance(getContext());
        // Registration lets this fragment receive its own tags 152, 153, 256 and 551; it is undone
        // in onDestroy.
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void addEventListener() {
        // Each callback turns one view-model observable into a UI action, so the view model never
        // touches the activity or dialogs directly.
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                toast(mViewModel.showMessageEvent.get().getContentIfNotHandled());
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

        mViewModel.backHomeEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Other EventBus subscribers get tag 339 before the activity closes, since after
                // finish nothing here can post.
                EventBus.getDefault().post(new BaseEvent(339));
                getActivity().finish();
            }
        });
        mViewModel.updateEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Confirmation sheet that closes by itself after 30000 ms (30 s); the close icon
                // and cancel text only dismiss it.
                PopupCompat.get().asBottomSheetDialog(getContext()).themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_qgj_firmware_update_tip)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(ViewGroup.LayoutParams.MATCH_PARENT)
                        .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .autoDismissTime(30000)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.iv_cancel, (pi, popupViewHolder, which) -> pi.dismiss())
                        .clickListener(R.id.tv_cancel, (pi, popupViewHolder, which) -> pi.dismiss())
                        .clickListener(R.id.tv_submit, (pi, popupViewHolder, which) ->
                        {
                            pi.dismiss();
                            // Checks run in order and each failure returns after a toast:
                            // logged-in connection, HID/proximity off, local version present,
                            // server version present, same series.
                            if(connectionViewModel != null && connectionViewModel.getLoginConnectionState().isLogin()){
                                if(mViewModel.isHid.get() || mViewModel.isProximity.get()){
                                    // With HID or proximity on, no upgrade starts; tag 551 makes
                                    // onSubscribe show the dialog asking the user to turn it off.
                                    EventBus.getDefault().post(new BaseEvent(551));
                                    return;
                                }
                                GetAllFirmVersion.UpdateListData updateListData = mViewModel.qgjFirmWareUpdateBean.get();
                                if(StringUtils.isEmptyString(connectionViewModel.getFirmwareVersion())){
                                    VelritraToast.show(getActivity(),"获取本地固件版本为空");
                                    return;
                                }
                                if(StringUtils.isEmptyString(updateListData.getVersionFullName())){
                                    VelritraToast.show(getActivity(),"获取服务器固件版本为空");
                                    return;
                                }
                                // Series is the four characters at index 5 to 8 of each version;
                                // for "ABCDE1234xyz" that is "1234". A version shorter than 9
                                // characters throws here.
                                if(!connectionViewModel.getFirmwareVersion().substring(5,9).equals(updateListData.getVersionFullName().substring(5,9))
                                        && (connectionViewModel.getFirmwareVersion().substring(5,9) != updateListData.getVersionFullName().substring(5, 9))){
                                    VelritraToast.show(getActivity(),"此固件版本系列不支持");
                                    return;
                                }
                                // The rest of the flow resumes only when the view model fires
                                // upGradationUrlEvent, handled by the listener below.
                                mViewModel.upGradation();
                            }else {
                                VelritraToast.show(getActivity(),getString(R.string.toast_ble_not_connected));
                            }

                        })
                        .bindViewListener(viewHolder -> {
                        })
                        .create().show();

            }
        });

        mViewModel.upGradationUrlEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Downloads start only after the permission step, never directly from the view
                // model event.
                updateRequestPermission();
            }
        });
    }

    @Override
    public void removeEventListener() {

    }

    /**
     * Plays the "addkey" Lottie animation from assets at normal speed; run when the failure tag
     * 256 arrives.
     */
    public void setupView() {
        mBinding.lavAdd.setImageAssetsFolder("addkey");
        mBinding.lavAdd.setAnimation("addkey/addkey.json");
        mBinding.lavAdd.setSpeed(1);
        mBinding.lavAdd.playAnimation();
    }

    void initView() {
        // When BleUtil's check fails, the HID and proximity flags stay at their view-model
        // defaults.
        if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
            return;
        }
        // Status is observed only for a connected and logged-in device, with the activity as
        // lifecycle owner so updates stop when it is destroyed.
        if (connectionViewModel != null && connectionViewModel.isConnected() && connectionViewModel.getLoginConnectionState().isLogin()) {
            connectionViewModel.getHidStatus().observe(getActivity(), response -> {
                // A failed status response counts as switched off, so a query error does not block
                // the upgrade at the submit check.
                if (!response.isStatusOK()) {
                    mViewModel.isHid.set(false);
                    return;
                }
                if(response.getData() == OpHID.Open){
                    mViewModel.isHid.set(true);
                }else {
                    mViewModel.isHid.set(false);
                }
            });

            connectionViewModel.getProximityStatus().observe(getActivity(), response -> {
                if (!response.isStatusOK()) {
                    mViewModel.isProximity.set(false);
                    return;
                }
                if(response.getData() == SwitchState.ON){
                    mViewModel.isProximity.set(true);
                }else {
                    mViewModel.isProximity.set(false);
                }
            });
        }


    }


    @Override
    public void onResume() {
        super.onResume();
        //状态栏字体颜色为黑色
        StatusBarUtils.setStatusTransparent(getActivity());
        // Applied on every resume so the status bar style is restored after dialogs or other
        // screens change it.
        StatusBarUtils.setStatusFont(getActivity(), true);
    }


    private void updateRequestPermission() {
        // From Android 13 (TIRAMISU) up, the download goes ahead without asking for the storage
        // permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            update();
        } else if (!EasyPermissions.hasPermissions(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // 未授权，申请授权
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            // Request code 151 is the one onPermissionsGranted maps back to update(); any other
            // code is ignored there.
            requestPermissions(permissions, 151);
        } else {
            update();
        }
    }


    void update() {
        // An empty URL stops here with a toast, before modelStatus changes.
        if (StringUtils.isEmptyString(mViewModel.upGradationUrl.get())) {
            VelritraToast.show(getActivity(), "固件下载地址不能为空");
            return;
        }
        // Status becomes 2 before the request, so the screen changes while the download runs.
        mViewModel.modelStatus.set(2);
        //创建一个Request对象
        Request request = new Request.Builder().url(mViewModel.upGradationUrl.get()).build();
        // enqueue runs the callbacks on OkHttp's worker thread, so UI work below goes through
        // runOnUiThread or main-thread EventBus delivery.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // A network failure posts tag 256 through onOtaResult(false), which onSubscribe
                // turns into status 4 and the failure animation.
                LogUtil.i("zxuqgj", "--------------------------------- onFailure : 下载失败");
                onOtaResult(false);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull okhttp3.Response response) throws IOException {
                if (response == null || response.code() != 200) {
                    response.close();
                    // This branch shows a toast and posts no result event, so modelStatus keeps
                    // its value of 2.
                    mActivity.runOnUiThread(() -> toast("response == null || response.code() != 200"));
                    return;
                }
                // Only an exact "application/octet-stream" Content-Type passes;
                // "application/octet-stream; charset=x" is turned away like any other type.
                if (response.headers() == null || StringUtils.isEmptyString(response.headers().get("Content-Type"))
                        || !(response.headers().get("Content-Type").equals("application/octet-stream") || response.headers().get("Content-Type") == "application/octet-stream")) {
                    response.close();
                    mActivity.runOnUiThread(() -> toast("Content-Type != application/octet-stream"));
                    return;
                }

                InputStream is = null;
                // Copies in 2048-byte chunks; a 300000-byte file takes 147 reads before read
                // returns -1.
                byte[] buff = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    File file;
                    // The file is named from the update bean's file name; missing parent
                    // directories are created first, and an existing file is overwritten.
                    file = new File(SdUtils.getDownloadPath(mActivity), mViewModel.qgjFirmWareUpdateBean.get().getFileName());
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    fos = new FileOutputStream(file);
                    while ((len = is.read(buff)) != -1) {
                        fos.write(buff, 0, len);
                    }
                    fos.flush();
                    LogUtil.i("zxuqgj", "--------------------------------- onResponse : 下载完成");
                    LogUtil.i("zxuqgj", "--------------------------------- onResponse 路径: " + SdUtils.getDownloadPath(mActivity));
                    // Tag 152 carries the path string; onSubscribe delivers it on the main thread,
                    // where entryOad can observe LiveData and show toasts.
                    EventBus.getDefault().post(new BaseEvent(152, SdUtils.getDownloadPath(mActivity) + mViewModel.qgjFirmWareUpdateBean.get().getFileName()));
                } catch (Exception e) {
                    LogUtil.i("zxuqgj", "--------------------------------- onResponse : 下载异常");
                    onOtaResult(false);
                } finally {
                    // Both streams are closed whether the copy succeeded or not; errors while
                    // closing are ignored.
                    if (is != null)
                        try {
                            is.close();
                        } catch (IOException e) {
                        }

                    if (fos != null)
                        try {
                            fos.close();
                        } catch (IOException e) {
                        }

                }
            }

        });

    }

    /**
     * Checks the downloaded file, then chains two observed calls: enterOtaMode, then remove, and
     * only after remove answers is the OTA dialog shown with the bound device and the file path.
     */
    void entryOad(String filePath) {
        if (filePath == null) {
            VelritraToast.show(getActivity(), "下载失败");
            return;
        }
        File file = new File(filePath);
        long fileSize_1 = file.length();// 获取相应路径的大小以字节为单位
        // Anything under 100000 bytes counts as a failed download, so a 80000-byte file shows
        // "下载失败" and OTA mode is never entered.
        if (fileSize_1 < 100000) {
            VelritraToast.show(getActivity(), "下载失败");
            return;
        }
        // Observed with this fragment as owner, so the chain stops if the fragment is destroyed
        // before the device answers.
        connectionViewModel.enterOtaMode().observe(this, response -> {
            if (!response.isCommonOK()) {
                VelritraToast.show(getActivity(), "进入固件升级模式失败");
                return;
            }
            // 无设备无法升级
            String bindingWatch = mySharedPreferences.getBluAdress();
            // The bound address is read from preferences only after OTA mode succeeds; an empty
            // address means no device is bound.
            if (bindingWatch.equals("")) {
                VelritraToast.show(getActivity(), "未绑定设备");
                return;
            }
            // The OTA dialog needs the stored ScannedDevice for that address; a device never saved
            // by a scan ends the flow here.
            ScannedDevice targetDevice = mySharedPreferences.getScannedBluetoothDeviceByIdentity(bindingWatch);
            if (targetDevice == null) {
                VelritraToast.show(getActivity(), "未连接过的设备");
                return;
            }
            // The connection is removed before the OTA dialog opens; the dialog is given the
            // stored device and the file path.
            connectionViewModel.remove().observe(this, i -> {
                OtaDialogFragment.getInstance(targetDevice, filePath)
                        .show(getActivity().getSupportFragmentManager(), "ota_fragment");
            });
        });
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Only request code 151, the storage request made in updateRequestPermission, restarts the
        // download.
        switch (requestCode) {
            case 151:
                update();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Shown for any denied request code; the download is not retried until the user starts it
        // again.
        VelritraToast.show(getActivity(), "固件升级需要读取和写入权限");
    }

    /**
     * Turns a boolean into EventBus tag 153 or 256, so every outcome, even from a background
     * thread, reaches onSubscribe on the main thread.
     */
    public void onOtaResult(boolean success) {
        if (success) {
            EventBus.getDefault().post(new BaseEvent(153));
        } else {
            EventBus.getDefault().post(new BaseEvent(256));
        }
    }

    /**
     * Main-thread delivery lets tags posted from OkHttp's worker thread safely change bindings and
     * show dialogs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent event) {
        switch (event.getTag()) {
            case 152:
                entryOad((String) event.getObject());
                break;
            case 153:
                // On success the view model refreshes the stored version before status 3 is shown.
                mViewModel.updateFirmVersion();
                mViewModel.modelStatus.set(3);
                break;
            case 256:
                mViewModel.modelStatus.set(4);
                setupView();
                break;
            case 551:
                // Modal dialog asking the user to turn off HID or proximity; the back key and
                // outside taps cannot close it, only tv_know can, and it plays the "closehid"
                // animation.
                PopupCompat.get().asDialog(getContext()).themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_ota_close_hid)
                        .radiusSideTop(80)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(ViewGroup.LayoutParams.MATCH_PARENT)
                        .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.1f)
                        .cancelable(false)
                        .cancelableOutside(false)
                        .gravity(Gravity.BOTTOM)
                        .clickListener(R.id.tv_know, (pi, popupViewHolder, which) -> pi.dismiss())
                        .bindViewListener(viewHolder -> {
                            //绑定控件
                            LottieAnimationView lavPupSearch = (LottieAnimationView) viewHolder.getView(R.id.lav_pup_search);

                            lavPupSearch.setImageAssetsFolder("closehid");
                            lavPupSearch.setAnimation("closehid/closehid.json");
                            lavPupSearch.setSpeed(1);
                            lavPupSearch.playAnimation();
                        })
                        .create().show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering here stops EventBus from delivering tags to a destroyed fragment.
        super.onDestroy();
        //注销事件
        EventBus.getDefault().unregister(this);
    }
}
