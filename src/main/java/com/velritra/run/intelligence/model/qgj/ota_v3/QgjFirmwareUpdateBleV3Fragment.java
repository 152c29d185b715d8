/*
 * Downloads a firmware image over HTTP, stores it in the app download directory, then switches the
 * bound Bluetooth device into OTA mode and hands the file to an OtaDialogFragment. The steps are
 * chained through EventBus: the download callback posts tag 152 with the file path, and
 * onSubscribe runs entryOad on the main thread. OTA results arrive as tag 153 or 256; they move
 * modelStatus to 3 or 4, and on success they also report the new version to the server. The update
 * bean comes from the "IntentMsg" extra in onCreateView, which runs before onViewCreated starts
 * the download.
 */
package com.velritra.run.intelligence.model.qgj.ota_v3;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvivo.manager.CommandDistributionServices;
import com.huangxiaoliang.popup.DialogConfig;
import com.huangxiaoliang.popup.PopupCompat;
import com.huangxiaoliang.popup.PopupInterface;
import com.huangxiaoliang.popup.view.PopupViewHolder;
import com.ixvera.blesdk.component.OtaDialogFragment;
import com.ixvera.blesdk.model.SingleConnectionViewModel;
import com.ixvera.blesdk.scan.ScannedDevice;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityQgjFirmwareUpdateBleV3Binding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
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

import me.jessyan.progressmanager.ProgressManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QgjFirmwareUpdateBleV3Fragment extends BaseFragment {
    private ActivityQgjFirmwareUpdateBleV3Binding mBinding;
    private QgjFirmwareUpdateBleV3ViewModel mViewModel;
    /**
     * OKHttpClient 带进度管理
     * Callback接口回调在子线程中执行的
     */
    private OkHttpClient okHttpClient;
    protected CommandDistributionServices distributionServices;
    /**
     * Global BLE connection taken from the application's service; entryOad uses it to enter OTA
     * mode and then to remove the current connection.
     */
    public SingleConnectionViewModel connectionViewModel;
    public MySharedPreferences mySharedPreferences;

    /**
     * Builds a new fragment on every call; no instance is cached or shared.
     */
    public static QgjFirmwareUpdateBleV3Fragment getInstance() {
        return new QgjFirmwareUpdateBleV3Fragment();
    }

    private IntentMsg intentMsg;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityQgjFirmwareUpdateBleV3Binding.inflate(inflater, container, false);
        mViewModel = new ViewModelProvider(this).get(QgjFirmwareUpdateBleV3ViewModel.class);
        mBinding.setViewModel(mViewModel);
        // The launching intent must carry an IntentMsg with updateListData, because the following
        // lines dereference both without a check.
        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        mViewModel.qgjFirmWareUpdateBean.set(intentMsg.updateListData);
        LogUtil.i("zxuqgj", "--------------------------------- mViewModel.qgjFirmWareUpdateBean getId: " + mViewModel.qgjFirmWareUpdateBean.get().getId());
        LogUtil.i("zxuqgj", "--------------------------------- mViewModel.qgjFirmWareUpdateBean getId: " + mViewModel.qgjFirmWareUpdateBean.get().getDownloadUrl());
        mBinding.setData(mViewModel.qgjFirmWareUpdateBean.get());
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The client is built through ProgressManager's builder hook, so download traffic passes
        // through its progress tracking.
        okHttpClient = ProgressManager.getInstance().with(builder).build();
        distributionServices = VelritraApplication.getInstance().getBleServiceInstance();
        connectionViewModel = distributionServices.getGlobalConnectionViewModel();
        mySharedPreferences = MySharedPreferences.getInstance(getContext());
        // Registered here and unregistered in onDestroy, so tags 152, 153, 256 and 551 reach
        // onSubscribe only while this fragment exists.
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The download starts as soon as the view exists, with no user action.
        update();
    }

    @Override
    public void addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Toast提示文字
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
                // Broadcasts tag 339 on the default bus before finishing, so other subscribers
                // learn the flow ended through the finish button and not through back.
                EventBus.getDefault().post(new BaseEvent(339));
                getActivity().finish();
            }
        });

    }

    @Override
    public void removeEventListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.setStatusTransparent(getActivity());
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    /**
     * 开始升级
     */
    void update() {
        // An empty download URL stops here with only a toast; no request is made, and modelStatus
        // keeps its value.
        if (StringUtils.isEmptyString(mViewModel.qgjFirmWareUpdateBean.get().getDownloadUrl())) {
            VelritraToast.show(getActivity(), "固件下载地址不能为空");
            return;
        }
        LogUtil.i("zxuqgj", "--------------------------------- update getDownloadUrl: " + mViewModel.qgjFirmWareUpdateBean.get().getDownloadUrl());
        // Puts the screen into status 2 before the request is sent; 3 and 4 are only set later by
        // onSubscribe.
        mViewModel.modelStatus.set(2);
        Request request = new Request.Builder().url(mViewModel.qgjFirmWareUpdateBean.get().getDownloadUrl()).build();
        // enqueue runs the request asynchronously, and its callbacks run off the main thread. For
        // that reason the callbacks reach the UI only through runOnUiThread or EventBus posts that
        // are delivered on MAIN.
        okHttpClient.newCall(request).enqueue(new Callback() {
            /**
             * 失败回调
             */
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.i("zxuqgj", "--------------------------------- onFailure : 下载失败");
                // A network failure goes through onOtaResult(false), which posts tag 256, so
                // onSubscribe moves modelStatus to 4.
                onOtaResult(false);
            }

            /**
             * 成功回调
             */
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                LogUtil.i("zxuqgj", "--------------------------------- response:" + response.toString());
                LogUtil.i("zxuqgj", "--------------------------------- response:" + response.code());
                LogUtil.i("zxuqgj", "--------------------------------- response.headers:" + response.headers().get("Content-Type"));
                // A non-200 status closes the response and only shows a toast; no failure event is
                // posted, so modelStatus stays at 2.
                if (response == null || response.code() != 200) {
                    response.close();
                    mActivity.runOnUiThread(() -> toast("response == null || response.code() != 200"));
                    return;
                }
                // The header must equal "application/octet-stream" exactly, so a value with
                // parameters, such as "application/octet-stream; charset=binary", is rejected the
                // same way as a missing header.
                if (response.headers() == null || StringUtils.isEmptyString(response.headers().get("Content-Type")) ||
                        !(response.headers().get("Content-Type").equals("application/octet-stream") ||
                                response.headers().get("Content-Type") == "application/octet-stream")) {
                    response.close();
                    mActivity.runOnUiThread(() -> toast("Content-Type != application/octet-stream"));
                    return;
                }
                InputStream is = null;
                byte[] buf = new byte[1024];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    String fileName;
                    // The name comes from the bean's fileName when it is present; otherwise it is
                    // versionFullName plus ".bin", so "V1.2.3" becomes "V1.2.3.bin".
                    if (StringUtils.isNotEmptyString(mViewModel.qgjFirmWareUpdateBean.get().getFileName())) {
                        fileName = mViewModel.qgjFirmWareUpdateBean.get().getFileName();
                        LogUtil.i("zxuqgj", "--------------------------------- update getFileName: " + fileName);
                    } else {
                        fileName = mViewModel.qgjFirmWareUpdateBean.get().getVersionFullName() + ".bin";
                        LogUtil.i("zxuqgj", "--------------------------------- update getVersionFullName: " + fileName);
                    }
                    File file = new File(SdUtils.getDownloadPath(mActivity), fileName);
                    // A name that resolves outside the download directory, such as "../x.bin",
                    // throws here, and the catch block reports it as an OTA failure.
                    if (!isInsideDirectory(new File(SdUtils.getDownloadPath(mActivity)), file)) {
                        throw new IOException("Invalid file name: " + fileName);
                    }
                    // 如果目录不存在则创建
                    if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                    fos = new FileOutputStream(file);
                    // Copies the body in 1024-byte chunks until read returns -1 at end of stream.
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                    LogUtil.i("zxuqgj", "--------------------------------- onResponse : 下载完成");
                    LogUtil.i("zxuqgj", "--------------------------------- onResponse 路径: " + SdUtils.getDownloadPath(mActivity));
                    // The posted path is the download-path string joined directly to fileName.
                    // Posting it on the bus lets entryOad run on the main thread instead of this
                    // worker thread.
                    EventBus.getDefault().post(new BaseEvent(152, SdUtils.getDownloadPath(mActivity) + fileName));// 下载完成
                } catch (Exception e) {
                    LogUtil.i("zxuqgj", "--------------------------------- onResponse : 下载异常");
                    onOtaResult(false);
                } finally {
                    // Each stream is closed in its own try block, so a failed close on the input
                    // does not stop the output from being closed; close errors are ignored.
                    try {
                        if (is != null) is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null) fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }

    /**
     * Compares canonical paths, which resolves ".." segments and symbolic links. For example, with
     * dir "/data/dl", the file "/data/dl/../x.bin" becomes "/data/x.bin" and fails the prefix
     * test.
     */
    private static boolean isInsideDirectory(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath();
        // A separator is appended so that a sibling such as "/data/dl2/f.bin" does not match the
        // base "/data/dl" by a plain string prefix.
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return file.getCanonicalPath().startsWith(prefix);
    }

    /**
     * 进入升级模式
     */
    void entryOad(String path) {
        if (path == null) {
            VelritraToast.show(getActivity(), "下载失败");
            return;
        }
        File file = new File(path);
        // Files under 100 * 1000 = 100000 bytes are treated as a failed download, so a 99999-byte
        // file is refused before OTA mode is requested.
        if (file.length() < 100 * 1000) {
            VelritraToast.show(getActivity(), "下载失败");
            return;
        }
        // enterOtaMode returns an observable tied to this fragment's lifecycle. Only a common-OK
        // response goes on to look up the stored device and start the OTA dialog.
        connectionViewModel.enterOtaMode().observe(this, commonResponse -> {
            if (commonResponse.isCommonOK()) {
                String address = mySharedPreferences.getBluAdress();
                // An empty stored address means no device is bound; a non-empty one must also map
                // to a saved ScannedDevice.
                if (address.equals("")) {
                    VelritraToast.show(getActivity(), "未绑定设备");
                    return;
                }
                ScannedDevice scannedDevice = mySharedPreferences.getScannedBluetoothDeviceByIdentity(address);
                if (scannedDevice == null) {
                    VelritraToast.show(getActivity(), "未连接过的设备");
                    return;
                }
                // The current connection is removed before the OTA dialog opens with the saved
                // device and file path. A type other than "0" uses the two-argument factory, and
                // type "0" passes the extra false and 1 arguments.
                connectionViewModel.remove().observe(this, isRemove -> {
                    if (mViewModel.qgjFirmWareUpdateBean.get().getType() != "0" && !"0".equals(mViewModel.qgjFirmWareUpdateBean.get().getType())) {
                        OtaDialogFragment.getInstance(scannedDevice, path)
                                .show(getActivity().getSupportFragmentManager(), "ota_fragment");
                    } else {
                        OtaDialogFragment.getInstance(scannedDevice, path, false, 1)
                                .show(getActivity().getSupportFragmentManager(), "ota_fragment");
                    }
                });

            } else {
                VelritraToast.show(getActivity(), "进入固件升级模式失败");
            }
        });
    }

    /**
     * Posts an event instead of changing the UI directly, so it works both from the download
     * worker thread and from the separate instance the activity creates.
     */
    public void onOtaResult(boolean result) {
        if (result) {
            LogUtil.i("zxuqgj", "--------------------------------- onOtaResult : 升级成功");
            EventBus.getDefault().post(new BaseEvent(153));
        } else {
            LogUtil.i("zxuqgj", "--------------------------------- onOtaResult : 升级失败");
            EventBus.getDefault().post(new BaseEvent(256));
        }
    }

    /**
     * MAIN delivery lets the handlers touch views and LiveData even when the event was posted from
     * the OkHttp callback thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent event) {
        switch (event.getTag()) {
            case 152:// 下载完成
                entryOad((String) event.getObject());
                break;
            case 153:// 升级成功
                // On success the version is reported to the server first, and then the screen
                // switches to status 3.
                mViewModel.updateFirmVersion();
                mViewModel.modelStatus.set(3);
                break;
            case 256:// 升级失败
                mViewModel.modelStatus.set(4);
                break;
            // Shows a bottom dialog that cannot be cancelled by back or outside taps, so only the
            // tv_know button dismisses it, and it plays the Lottie animation from the "closehid"
            // assets folder.
            case 551:
                ((DialogConfig) ((DialogConfig) ((DialogConfig) ((DialogConfig) ((DialogConfig) ((DialogConfig) ((DialogConfig)
                        PopupCompat.get().asDialog(getContext())
                                .themeStyle(R.style.MTPopup_Dialog)
                                .view(R.layout.dialog_ota_close_hid)
                                .radiusSideTop(80)
                                .animStyle(R.style.main_menu_animStyle)
                                .width(ViewGroup.LayoutParams.MATCH_PARENT))
                        .height(ViewGroup.LayoutParams.WRAP_CONTENT))
                        .dimAmount(0.1f))
                        .cancelable(false))
                        .cancelableOutside(false))
                        .gravity(Gravity.BOTTOM))
                        .clickListener(R.id.tv_know, (PopupInterface popupInterface, View view, PopupViewHolder customViewHolder) -> {
                            popupInterface.dismiss();
                        }))
                        .bindViewListener(holder -> {
                            LottieAnimationView lav_pup_search = (LottieAnimationView) holder.getView(R.id.lav_pup_search);
                            lav_pup_search.setImageAssetsFolder("closehid");
                            lav_pup_search.setAnimation("closehid/closehid.json");
                            lav_pup_search.setSpeed(1);
                            lav_pup_search.playAnimation();
                        }).create().show();
                break;
            default:
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
