/*
 * Runs a firmware upgrade from a data-bound screen. The view model starts when the view is
 * created, and when it fires its URL event the fragment checks storage permissions, downloads the
 * firmware with OkHttp into the app's download directory, and posts the saved path on EventBus.
 * The subscriber receives that path on the main thread, checks the file, switches the shared
 * Bluetooth connection into OTA mode and opens the OTA dialog for the bound device. Download
 * failures and later results come back as EventBus tags that set the view model's modelStatus
 * field.
 */
package com.velritra.run.intelligence.model.qgj.fragment;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.pelvivo.manager.CommandDistributionServices;
import com.ixvera.blesdk.component.OtaDialogFragment;
import com.ixvera.blesdk.model.SingleConnectionViewModel;
import com.ixvera.blesdk.scan.ScannedDevice;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityFirmWareUpgradeAlarmBleBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.qgj.viewmodel.FirmWareUpgradeAlarmBleViewModel;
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
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class FirmWareUpgradeAlarmBleFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {
    private ActivityFirmWareUpgradeAlarmBleBinding mBinding;

    private FirmWareUpgradeAlarmBleViewModel mViewModel;
    protected CommandDistributionServices distributionServices;
    public SingleConnectionViewModel connectionViewModel;
    public MySharedPreferences mySharedPreferences;
    private OkHttpClient okHttpClient;
    private IntentMsg intentMsg;


    public static FirmWareUpgradeAlarmBleFragment getInstance() {
        return new FirmWareUpgradeAlarmBleFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityFirmWareUpgradeAlarmBleBinding.inflate(inflater, container, false);
        mViewModel = new ViewModelProvider(this).get(FirmWareUpgradeAlarmBleViewModel.class);
        mBinding.setViewModel(mViewModel);
        // The hosting activity's intent must carry a parcelable "IntentMsg" extra. Without it, the
        // next line throws a NullPointerException when it reads the update data.
        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        mViewModel.qgjFirmWareUpdateBean.set(intentMsg.updateListData);
        mBinding.setData(mViewModel.qgjFirmWareUpdateBean.get());
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The client is built through ProgressManager so that its progress tracking covers the
        // firmware download made in update().
        okHttpClient = ProgressManager.getInstance().with(builder).build();
        // The connection view model comes from the application-wide BLE service, so OTA commands
        // go to the device connection that the rest of the app shares.
        distributionServices = VelritraApplication.getInstance().getBleServiceInstance();
        connectionViewModel = distributionServices.getGlobalConnectionViewModel();
        mySharedPreferences = MySharedPreferences.getInstance(getContext());
        // Registers before any download can start, because download results reach onSubscribe only
        // through EventBus. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the upgrade flow once the view exists. The view model answers through the events
        // wired in addEventListener, and its upGradationUrlEvent leads to the download.
        mViewModel.upGradation();
    }

    @Override
    public void addEventListener() {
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
                // Posts tag 339 to other subscribers before the activity closes, so they are
                // notified even though this screen goes away.
                EventBus.getDefault().post(new BaseEvent(339));
                getActivity().finish();
            }
        });
        mViewModel.upGradationUrlEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                updateRequestPermission();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.setStatusTransparent(getActivity());
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    private void updateRequestPermission() {
        // On Android 13 (TIRAMISU) and later, the storage permissions are not requested and the
        // download starts at once. Below that, request code 151 links the system prompt to
        // onPermissionsGranted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            update();
        } else {
            String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            //检查权限
            if (!EasyPermissions.hasPermissions(mActivity, perms)) {
                //没有权限开启请求
                requestPermissions(perms, 151);
            } else {
                update();
            }
        }
    }

    void update() {
        // An empty download URL stops here with a toast, and modelStatus is left unchanged.
        if (StringUtils.isEmptyString(mViewModel.upGradationUrl.get())) {
            VelritraToast.show(getActivity(), "固件下载地址不能为空");
        } else {
            // modelStatus becomes 2 before the request is queued. A failure later moves it to 4
            // through onOtaResult and tag 256.
            mViewModel.modelStatus.set(2);
            Request request = new Request.Builder()
                    .url(mViewModel.upGradationUrl.get())
                    .build();
            // enqueue runs the callbacks on an OkHttp background thread. That is why the error
            // toasts below go through runOnUiThread, and why results go out as EventBus events
            // that onSubscribe receives on the main thread.
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    LogUtil.i("zxuqgj", "--------------------------------- onFailure : 下载失败");
                    onOtaResult(false);
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    // Only a 200 response whose Content-Type is application/octet-stream is saved.
                    // Any other code or type closes the response and shows a toast without
                    // changing modelStatus.
                    if (response != null && response.code() == 200) {
                        if (response.headers() != null && !StringUtils.isEmptyString(response.headers().get("Content-Type"))
                                && (response.headers().get("Content-Type").equals("application/octet-stream") ||
                                response.headers().get("Content-Type") == "application/octet-stream")
                        ) {
                            InputStream is = null;
                            byte[] buf = new byte[2048];
                            int len = 0;
                            FileOutputStream fos = null;
                            try {
                                is = response.body().byteStream();
                                // The file name comes from the update bean, and FileOutputStream
                                // replaces an existing file of that name. Missing parent
                                // directories are created first.
                                File file = new File(SdUtils.getDownloadPath(mActivity), mViewModel.qgjFirmWareUpdateBean.get().getFileName());
                                if (!file.getParentFile().exists())
                                    file.getParentFile().mkdirs();
                                fos = new FileOutputStream(file);
                                // Copies in 2048-byte chunks. For example, a 300,000-byte image
                                // takes 146 full reads plus one read of 992 bytes before read
                                // returns -1.
                                while ((len = is.read(buf)) != -1) {
                                    fos.write(buf, 0, len);
                                }
                                fos.flush();
                                LogUtil.i("zxuqgj", "--------------------------------- onResponse : 下载完成");
                                LogUtil.i("zxuqgj", "--------------------------------- onResponse 路径: " + SdUtils.getDownloadPath(mActivity));
                                // Tag 152 carries the saved path to entryOad on the main thread.
                                // The path is built by appending the file name to the download
                                // directory.
                                EventBus.getDefault().post(new BaseEvent(152, SdUtils.getDownloadPath(mActivity) + mViewModel.qgjFirmWareUpdateBean.get().getFileName()));
                            } catch (Exception e) {
                                LogUtil.i("zxuqgj", "--------------------------------- onResponse : 下载异常");
                                // Any exception while writing, such as a file-system error,
                                // reports a failed upgrade through tag 256.
                                onOtaResult(false);
                            } finally {
                                // Each stream is closed in its own try, and close errors are
                                // ignored. A failure closing one stream therefore neither skips
                                // the other nor changes the event already posted.
                                try {
                                    if (is != null)
                                        is.close();
                                } catch (IOException e) {
                                }
                                try {
                                    if (fos != null)
                                        fos.close();
                                } catch (IOException e) {
                                }
                            }
                        } else {
                            response.close();
                            mActivity.runOnUiThread(() -> toast("Content-Type != application/octet-stream"));
                        }
                    } else {
                        response.close();
                        mActivity.runOnUiThread(() -> toast("response == null || response.code() != 200"));
                    }
                }
            });
        }

    }


    /**
     * Validates the downloaded file, then asks the device to enter OTA mode and resolves the bound
     * device from shared preferences. Once remove() on the connection view model reports back, it
     * shows OtaDialogFragment with that device and the file path. Each failed check shows a toast
     * and stops.
     */
    void entryOad(String filePath) {
        if (filePath == null)
            VelritraToast.show(getActivity(), "下载失败");
        else if (new File(filePath).length() < 100000)
            VelritraToast.show(getActivity(), "下载失败");
        else
            connectionViewModel.enterOtaMode().observe(this, resource -> {
                if (resource.isCommonOK()) {
                    String currentDeviceAddress = mySharedPreferences.getBluAdress();
                    // The bound address is compared against the empty string before it is used to
                    // look up the saved ScannedDevice.
                    if (currentDeviceAddress.equals(""))
                        VelritraToast.show(getActivity(), "未绑定设备");
                    else {
                        ScannedDevice currentDeviceInfo = mySharedPreferences.getScannedBluetoothDeviceByIdentity(currentDeviceAddress);
                        if (currentDeviceInfo == null) {
                            VelritraToast.show(getActivity(), "未连接过的设备");
                        }
                        else
                            connectionViewModel.remove().observe(this, sendResult -> {
                                OtaDialogFragment.getInstance(currentDeviceInfo, filePath).show(getActivity().getSupportFragmentManager(), "ota_fragment");
                            });
                    }
                }
                else
                    VelritraToast.show(getActivity(), "进入固件升级模式失败");
            });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //将结果转发给EasyPermission
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Only request code 151, the one used in updateRequestPermission, resumes the download
        // after access is granted.
        if (requestCode == 151) {
            update();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Shown for any denied request code, and the download is not retried.
        VelritraToast.show(getActivity(), "固件升级需要读取和写入权限");
    }

    /**
     * Maps the outcome to tags that onSubscribe handles: 153 on success and 256 on failure.
     */
    public void onOtaResult(boolean success) {
        if (success)
            EventBus.getDefault().post(new BaseEvent(153));
        else
            EventBus.getDefault().post(new BaseEvent(256));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent event) {
        // Tag 153 refreshes the firmware version and sets modelStatus to 3, and tag 256 sets it to
        // 4. Tags other than 152, 153 and 256 are ignored.
        switch (event.getTag()) {
            case 152:
                entryOad((String) event.getObject());
                break;
            case 153:
                mViewModel.updateFirmVersion();
                mViewModel.modelStatus.set(3);
                break;
            case 256:
                mViewModel.modelStatus.set(4);
                break;
        }
    }

    @Override
    public void removeEventListener() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView, so no events reach this fragment after it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
