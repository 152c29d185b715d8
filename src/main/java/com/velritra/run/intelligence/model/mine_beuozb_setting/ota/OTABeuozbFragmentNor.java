/*
 * Downloads a firmware file over HTTP and streams it to the connected BLE device through
 * VelritraBleManager, as a chain of EventBus events and device replies. A confirmed update dialog,
 * or an upgrade flag in the intent, calls the view model's upGradation. That raises
 * upGradationUrlEvent, which leads through the storage permission check to update(). The download
 * posts tag 152, entryOad writes a header, and reply tag 376 triggers sendDigest. Reply 393 "03"
 * starts sendUpgrade, and each progress event 327680 drives sendNextUpgrade until the last packet.
 * Reply "06" ends the run. sendDigest must run before the packet senders, because it sets
 * updateFile, fileLength and ota_data_size, which they share with sector_id and issendAll.
 */
package com.velritra.run.intelligence.model.mine_beuozb_setting.ota;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelvivo.manager.CommandDistributionServices;
import com.huangxiaoliang.popup.DialogDelegate;
import com.huangxiaoliang.popup.Popup;
import com.huangxiaoliang.popup.PopupCompat;
import com.renlatec.util.SPUtil;
import com.ixvera.blesdk.model.SingleConnectionViewModel;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityBeuozbFirmwareUpdateBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.home.bean.GetAllFirmVersion;
import com.velritra.run.intelligence.model.mine_beuozb_setting.viewmodel.BbFirmwareUpdateViewModel;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.MySharedPreferences;
import com.velritra.run.intelligence.model.util.SdUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.StringUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.velritra_ble.VelritraBleManager;
import com.velritra.run.intelligence.velritra_ble.utils.VelritraUtils;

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

public class OTABeuozbFragmentNor extends BaseFragment implements EasyPermissions.PermissionCallbacks {

    /**
     * Static, so one copy is shared by every instance. sendDigest overwrites indexes 5 to 12 in
     * place before each send, and the other bytes are written as they are declared.
     */
    public static byte[] tow_command = new byte[]{0x02, 0x00, (byte) 0x80, 0x05, (byte) 0x18, 0, 0, 0, 0x00, (byte) 0x01, (byte) 0x2, 0, 0};
    /**
     * Used in place rather than copied: indexes 1 and 2 are overwritten with the low and high
     * bytes of sector_id before each packet.
     */
    public static byte[] three_command = new byte[]{0x04, 0x00, 0x00};
    /**
     * Written once, after the final packet has been sent and before the device's "06" reply.
     */
    public static byte[] five_command = new byte[]{0x05};
    /**
     * sendEndOrder overwrites indexes 2 to 4 with the low three bytes of fileLength, and the rest
     * is sent as declared.
     */
    public static byte[] seven_command = new byte[]{0x07, 0x07, 0x00, 0x00, 0x00, 0x00, (byte) 0x80, 0x05, 0x18, 0x00, 0x40, 0x03, 0x18, 0x00, 0x00, 0x00, 0x00, 0x00};


    /**
     * Filled from the application's BLE service in onCreateView, and the source of
     * connectionViewModel.
     */
    protected CommandDistributionServices distributionServices;
    public ActivityBeuozbFirmwareUpdateBinding mBinding;
    private BbFirmwareUpdateViewModel mViewModel;
    private IntentMsg intentMsg;
    //连接管理类
    public SingleConnectionViewModel connectionViewModel;
    public MySharedPreferences mySharedPreferences;//用户数据
    private OkHttpClient okHttpClient;
    /**
     * Copied from IntentMsg.upgrade. When true, onViewCreated starts upGradation at once without
     * the confirmation dialog.
     */
    private Boolean isUpdate = false;
    /**
     * Holds the last popup built by showPup or showFilePup so dismissPup can close it. It stays
     * null until the first one is shown.
     */
    private Popup<DialogDelegate> loadPopup = null;


    /**
     * Returns a new fragment with no arguments, because all input is read from the host activity's
     * intent.
     */
    public static OTABeuozbFragmentNor getInstance() {
        return new OTABeuozbFragmentNor();
    }

    /**
     * Set after a successful download and read by the tag 376 handler when it calls sendDigest.
     */
    private String otaFilePath = "";
    VelritraBleManager velritraBleManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityBeuozbFirmwareUpdateBinding.inflate(inflater, container, false);
        mViewModel = new ViewModelProvider(this).get(BbFirmwareUpdateViewModel.class);
        mBinding.setViewModel(mViewModel);

        // The host activity's intent must carry an IntentMsg under the key "IntentMsg". Its
        // upgrade flag and updateListData seed this fragment and the view model.
        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        isUpdate = intentMsg.upgrade;
        mViewModel.qgjFirmWareUpdateBean.set(intentMsg.updateListData);
        mBinding.setData(mViewModel.qgjFirmWareUpdateBean.get());

        OkHttpClient.Builder okClientBuilder = new OkHttpClient.Builder();
        //设置下载回调（监听下载进度）
        okHttpClient = ProgressManager.getInstance().with(okClientBuilder).build();
        distributionServices = VelritraApplication.getInstance().getBleServiceInstance();
        connectionViewModel = distributionServices.getGlobalConnectionViewModel();
        mySharedPreferences = MySharedPreferences.getInstance(getContext());

        // Registered here and unregistered in onDestroy, so events are delivered from view
        // creation until destruction.
        EventBus.getDefault().register(this);

        // Fetched and given setMtu only the first time, since the field keeps the manager for
        // later calls.
        if (velritraBleManager == null) {
            velritraBleManager = VelritraApplication.getInstance().getVelritraBleManager();
            velritraBleManager.setMtu();
        }

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // The null test comes first because isUpdate is a Boolean, and unboxing null would throw.
        if (isUpdate != null && isUpdate == true) {
            mViewModel.upGradation();
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void addEventListener() {
        // Each change shows a toast with the content taken from the message event.
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                toast(mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });

        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                showLoading();
            }
        });

        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {

            }
        });

        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                getActivity().finish();
            }
        });

        // Posts BaseEvent 339 before finishing, so subscribers receive it while this activity
        // still exists.
        mViewModel.backHomeEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                EventBus.getDefault().post(new BaseEvent(339));
                getActivity().finish();
            }
        });


        // Shows the bottom sheet that asks the user to confirm the update. It closes itself after
        // 30000 ms, and only tv_submit can start the upgrade.
        mViewModel.updateEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                PopupCompat.get()
                        .asBottomSheetDialog(getContext())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_qgj_firmware_update_tip)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(-1)
                        .height(-2)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .autoDismissTime(30000)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.iv_cancel, (popup, view, popupView) -> {
                            popup.dismiss();
                        })
                        .clickListener(R.id.tv_cancel, (popup, view, popupView) -> {
                            popup.dismiss();
                        })
                        .clickListener(R.id.tv_submit, (popup, view, popupView) -> {
                            popup.dismiss();
                            // 2 为已连接状态
                            if (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getConnectionState() != 2) {
                                VelritraToast.show(mActivity, getString(R.string.toast_ble_not_connected));
                                return;
                            }
                            GetAllFirmVersion.UpdateListData data = mViewModel.qgjFirmWareUpdateBean.get();
                            // Both the stored local firmware version and the server's version name
                            // must be non-empty before upGradation runs, and each failure shows
                            // its own toast.
                            if (StringUtils.isEmptyString(SPUtil.getFirmwareVersion())) {
                                VelritraToast.show(getActivity(), "本地固件版本获取失败");
                                return;
                            }
                            if (StringUtils.isEmptyString(data.getVersionFullName())) {
                                VelritraToast.show(getActivity(), "平台固件版本获取失败");
                                return;
                            }
                            mViewModel.upGradation();
                        })
                        .bindViewListener(viewHolder -> {

                        }).create().show();
            }


        });

        // Raised by the view model once a download URL is ready, and leads through the permission
        // check to update().
        mViewModel.upGradationUrlEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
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

    @Override
    public void removeEventListener() {

    }

    /**
     * On API 33 and above the download starts without a storage permission request. Below that,
     * missing permissions are requested with code 151, and onPermissionsGranted resumes update()
     * for that code.
     */
    private void updateRequestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            update();
        } else {
            String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            if (!EasyPermissions.hasPermissions(mActivity, perms)) {
                requestPermissions(perms, 151);
            } else {
                update();
            }
        }
    }

    /**
     * 升级开始
     */
    void update() {
        // An empty URL stops here, before modelStatus changes, so the screen stays in its previous
        // state.
        if (StringUtils.isEmptyString(mViewModel.upGradationUrl.get())) {
            VelritraToast.show(getActivity(), "固件下载地址不能为空");
            return;
        }

        // Status 2 marks the download as running. The 153 and 256 handlers later set it to 3 or 4.
        mViewModel.modelStatus.set(2);
        Request request = new Request.Builder()
                .url(mViewModel.upGradationUrl.get())
                .build();
        Call call = okHttpClient.newCall(request);
        // The callbacks run on an OkHttp background thread, so results go back through EventBus or
        // runOnUiThread rather than touching views directly.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.i("zxuqgj", "--------------------------------- onFailure : 下载失败");
                onOtaResult(false);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    // Only status 200 is saved. Any other code shows the server's message on the
                    // UI thread, closes the response and reports failure.
                    if (response.code() == 200) {
                        is = response.body().byteStream();
                        final File file = new File(SdUtils.getDownloadPath(mActivity), mViewModel.qgjFirmWareUpdateBean.get().getFileName());
                        // The file name comes from server data. A name such as "../x.bin" resolves
                        // outside the download folder, so the check throws, and the catch below
                        // reports failure.
                        if (!isInsideFolder(new File(SdUtils.getDownloadPath(mActivity), ""), file)) {
                            throw new IOException("Invalid firmware file name");
                        }
                        if (!file.getParentFile().exists()) {
                            file.getParentFile().mkdirs();
                        }
                        fos = new FileOutputStream(file);
                        // Copies the body in 2048-byte chunks until read returns -1 at end of
                        // stream.
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                        }
                        fos.flush();
                        //下载完成
                        LogUtil.i("zxuqgj", "--------------------------------- onResponse : 下载完成");
                        LogUtil.i("zxuqgj", "--------------------------------- onResponse 路径: " + SdUtils.getDownloadPath(mActivity));

                        // 设置路径
                        otaFilePath = (SdUtils.getDownloadPath(mActivity) + mViewModel.qgjFirmWareUpdateBean.get().getFileName());
                        EventBus.getDefault().post(new BaseEvent(152, SdUtils.getDownloadPath(mActivity) + mViewModel.qgjFirmWareUpdateBean.get().getFileName()));
                    } else {
                        LogUtil.i("zxuqgj", "--------------------------------- onFailure : 下载失败");
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getContext(), "固件下载失败," + response.message(), Toast.LENGTH_SHORT).show();
                            }
                        });
                        response.close();
                        onOtaResult(false);
                    }
                } catch (Exception e) {
                    onOtaResult(false);
                    LogUtil.i("zxuqgj", "--------------------------------- onResponse : 下载异常");
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException ignored) {
                        }
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
        });
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links. The trailing separator
     * keeps a sibling folder from passing: with base "/dl", the path "/dl2/a.bin" does not start
     * with "/dl/".
     */
    private static boolean isInsideFolder(File base, File file) throws IOException {
        String basePath = base.getCanonicalPath();
        // Appends the separator only when the canonical path lacks one, so the prefix always ends
        // in exactly one separator.
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        return file.getCanonicalPath().startsWith(basePath);
    }

    /**
     * 发送OTA数据包信息
     *
     * @param path
     */
    void entryOad(String path) {
            // 获取到文件总字节数
            File file = new File(path);
            try {
                // Appends file.length(), formatted by VelritraUtils.zeroPad to width 6, to a fixed
                // hex prefix, and writes it with type 0x03. A missing file has length 0. The
                // device's answer comes back as tag 376.
                velritraBleManager.writeData("850A4A504F54410000" + VelritraUtils.zeroPad(String.valueOf(file.length()), 6), 0x03);
            } catch (Exception e) {
                ToastUtils.showLong("升级失败！");
                onOtaResult(false);
            }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults)
    {
        // Forwards the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Only request code 151, the one used by updateRequestPermission, resumes the download.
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
        VelritraToast.show(getActivity(), "固件升级需要读取和写入权限");
    }

    /**
     * Posts 153 on success or 256 on failure. Both are handled on the main thread in onSubscribe,
     * so this can be called from background threads.
     */
    public void onOtaResult(boolean result) {
        if (result) {
            EventBus.getDefault().post(new BaseEvent(153));
        } else {
            EventBus.getDefault().post(new BaseEvent(256));
        }
    }

    /**
     * Payload bytes per BLE write, set in sendDigest as mtu - 4, which gives 508 for the default
     * mtu of 512.
     */
    int ota_data_size;
    /**
     * Number of writes per packet, computed in sendUpgrade.
     */
    int segment_size;
    /**
     * Number of packets in the file, computed in sendUpgrade.
     */
    int send_size;

    //获取蓝牙适配器
    public static BluetoothAdapter mBluetoothAdapter;

    /**
     * Runs on the main thread and acts as the transfer's state machine, keyed by event tag. Device
     * replies arrive as hex strings under tags 376 and 393.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent baseEvent) {
        switch (baseEvent.getTag()) {
            case 152:
                entryOad((String) baseEvent.getObject());
                break;
            case 153:
                mViewModel.updateFirmVersion();
                mViewModel.modelStatus.set(3);
                break;
            case 256:
                mViewModel.modelStatus.set(4);
                break;
            case 376:
                String hex = (String) baseEvent.getObject();
                // Only replies that begin with "8503B550" are handled. When the next two
                // characters are "01" and the link is still in state 2, the digest is sent after a
                // 500 ms wait. Any other value shows a toast.
                switch (hex.substring(0, 8)) {
                    case "8503B550":
                        LogUtil.e("VELRITRA_BLE_MSG_DEVICE_TO_APPljh-----" + hex);
                        if (hex.substring(8, 10).equals("01")) {
                            try
                            {
                                // 2 为已连接状态
                                if (null != velritraBleManager && velritraBleManager.isConnected() && velritraBleManager.getConnectionState() == 2)
                                {
                                    Thread.sleep(500);
                                    sendDigest(velritraBleManager, otaFilePath);
                                }
                            } catch (Exception e) {
                                ToastUtils.showLong("升级失败！");
                                onOtaResult(false);
                            }
                        } else {
                            ToastUtils.showLong("开启硬件OTA升级功能失败，请重新尝试！");
                        }
                        break;
                }
                break;
            case 393:
                String order = (String) baseEvent.getObject();
                LogUtils.e("ljhotaback", order);
                // An "03" reply followed by "00" starts the packet transfer. An "06" reply ends
                // the run: "00" sends the end command and reports success, and any other value
                // reports failure. Both branches close the popup.
                if (order.startsWith("03")) {
                    if (order.substring(2, 4).equals("00")) {
                        Log.i("ota 03", "成功");
                        sendUpgrade(velritraBleManager);
                    } else {
                        Log.i("ota 03", "发送开始命令数据包失败");
                        ToastUtils.showLong("硬件准备失败！");
                    }
                } else if (order.startsWith("06")) {
                    if (order.substring(2, 4).equals("00")) {
                        Log.i("ota 06", "校验成功");
                        ToastUtils.showLong("升级成功！");
                        sendEndOrder(velritraBleManager);
                        dismissPup();
                        onOtaResult(true);
                    } else {
                        Log.i("ota 06", "校验失败");
                        ToastUtils.showLong("升级失败，请重新升级！");
                        onOtaResult(false);
                        dismissPup();
                    }
                }
                break;
            // 写入文件片段
            case 327680:
                int progress = (int) baseEvent.getObject();
                mViewModel.progress.set(progress);
                Log.i("发送的包1111111",progress+"");
                if (!issendAll) {
                    sendNextUpgrade(velritraBleManager);
                }
                break;
        }
    }

    int filelen; // 文件长度
    /**
     * Replaced in sendDigest by the loaded file, so this initial size does not limit the file
     * length.
     */
    byte[] updateFile = new byte[500000];
    String filename = "/storage/emulated/0/fota.bin";// 文件名
    int fileLength = 0;
    /**
     * Loads the file and computes its SHA-256. The 32-byte hash is split into two 16-byte halves,
     * and each half gets a two-byte prefix to make an 18-byte frame, with 200 ms between writes.
     * The begin command then carries fileLength and ota_data_size as little-endian 32-bit values.
     * For 70000 bytes (0x11170) and size 508 (0x1FC), indexes 5 to 12 become 70 11 01 00 FC 01 00
     * 00.
     */
    public void sendDigest(VelritraBleManager velritraBleManager, String filePath) {
        ota_data_size = mtu - 4;

        updateFile = OtaUtil.loadFromSDFile(filePath);
        fileLength = updateFile.length;
        Log.i("文件内容", OtaUtil.byteArrayToHex(updateFile));

        Log.d("zxy",String.valueOf(fileLength));
        byte[] hash = OtaUtil.getbyteSHA256(updateFile);
        Log.i("哈希", OtaUtil.byteArrayToHex(hash));

        byte[] hash1 = new byte[16];
        byte[] hash2 = new byte[16];

        System.arraycopy(hash, 0, hash1, 0, 16);
        System.arraycopy(hash, 16, hash2, 0, 16);

        byte[] head1 = new byte[18];
        byte[] head2 = new byte[18];

        byte[] a1 = new byte[]{0x01, 0x00};
        byte[] a2 = new byte[]{0x01, 0x01};

        System.arraycopy(a1, 0, head1, 0, 2);
        System.arraycopy(hash1, 0, head1, 2, 16);

        System.arraycopy(a2, 0, head2, 0, 2);
        System.arraycopy(hash2, 0, head2, 2, 16);

        Log.i("哈希", OtaUtil.byteArrayToHex(head1));
        Log.i("哈希", OtaUtil.byteArrayToHex(head2));

        velritraBleManager.writeOtaOrderData(head1);
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        velritraBleManager.writeOtaOrderData(head2);
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // send begin
        filelen = fileLength + 1000;
        tow_command[5] = (byte) (fileLength & 0xFF);
        tow_command[6] = (byte) ((fileLength >> 8) & 0xFF);
        tow_command[7] = (byte) ((fileLength >> 16) & 0xFF);
        tow_command[8] = (byte) ((fileLength >> 24) & 0xFF);
        tow_command[9] = (byte) (ota_data_size & 0xFF);
        tow_command[10] = (byte) ((ota_data_size >> 8) & 0xFF);
        tow_command[11] = (byte) ((ota_data_size >> 16) & 0xFF);
        tow_command[12] = (byte) ((ota_data_size >> 24) & 0xFF);

        Log.i("ota ", OtaUtil.byteArrayToHex(tow_command));
        velritraBleManager.writeOtaOrderData(tow_command);
    }

    /**
     * Index of the packet being sent. It is reset to 0 after the last packet, so a later run
     * starts from the beginning.
     */
    int sector_id = 0;// 当前第几包
    double progressDouble = 0;
    /**
     * Set true after the last packet so further progress events no longer trigger sends.
     */
    Boolean issendAll = false;

    /**
     * Computes the counts by ceiling division and sends the packet at the current sector_id. For
     * 10000 bytes, packetLength 4096 gives send_size 3, and 4096 / 508 gives segment_size 9, with
     * 32 bytes in the last segment.
     */
    public void sendUpgrade(VelritraBleManager velritraBleManager) {
        Log.i("ota 03", "成功");
        issendAll = false;

        send_size = fileLength / packetLength + (fileLength % packetLength == 0 ? 0 : 1);
        segment_size = packetLength / ota_data_size + (packetLength % ota_data_size == 0 ? 0 : 1);

        // 开始传送包
        byte[] goSend = three_command;

        // The packet index is sent little-endian in two bytes, so packets up to index 65535 can be
        // addressed.
        goSend[1] = (byte) (sector_id & 0xFF);
        goSend[2] = (byte) ((sector_id >> 8) & 0xFF);
        Log.i("OTA three ", OtaUtil.byteArrayToHex(goSend));
        velritraBleManager.writeOtaOrderData(goSend);//03
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        for (int s = 0; s < segment_size; s++) {
            // Each write is ota_data_size + 1 bytes: the segment index first, then the payload.
            // The last segment copies only its remaining bytes, and the rest stays zero.
            byte[] segmentToSend = new byte[ota_data_size + 1];  // one more byte for the segment id
            byte[] segmentData = new byte[ota_data_size];
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            segmentToSend[0] = (byte) (s & 0xFF);  // segment id
            if (s != (segment_size - 1)) {
                // 获取ota数据存到segmentData
                System.arraycopy(updateFile, s * ota_data_size, segmentData, 0, ota_data_size);
            } else {
                System.arraycopy(updateFile, s * ota_data_size, segmentData, 0, (packetLength - (s * ota_data_size)));
            }
            // 将otadata存到segmentToSend
            System.arraycopy(segmentData, 0, segmentToSend, 1, ota_data_size);
            velritraBleManager.writeOtaFileData(segmentToSend);//发送多个包一起写入
        }
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // 打印当前第几包
        Log.i("发送的包", "总共" + send_size + "第 " + sector_id + "个包");
        // Progress is the share of packets sent. The first of 3 packets gives (0 + 1) / 3 * 100 =
        // 33.
        progressDouble = (double) (sector_id + 1) / send_size * 100;
        EventBus.getDefault().post(new BaseEvent(327680, (int) progressDouble));

    }

    // 逐包发送OTA
    private void sendNextUpgrade(VelritraBleManager velritraBleManager) {
        // Advances to the next packet while any remain. Its data starts at sector_id *
        // packetLength plus s * ota_data_size in the array returned by
        // OtaUtil.addLengthToByteArray.
        if (sector_id < (send_size - 1)) {
            Log.i("sector_id", sector_id + "");
            sector_id++;
            // 开始传送包
            byte[] goSend = three_command;

            goSend[1] = (byte) (sector_id & 0xFF);
            goSend[2] = (byte) ((sector_id >> 8) & 0xFF);
            Log.i("OTA three ", OtaUtil.byteArrayToHex(goSend));
            velritraBleManager.writeOtaOrderData(goSend);//03
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            for (int s = 0; s < segment_size; s++) {
                byte[] segmentToSend = new byte[ota_data_size + 1];  // one more byte for the segment id
                byte[] segmentData = new byte[ota_data_size];

                segmentToSend[0] = (byte) (s & 0xFF);  // segment id

                if (s != (segment_size - 1)) {
                    // 获取ota数据存到segmentData
                    System.arraycopy(OtaUtil.addLengthToByteArray(updateFile), sector_id * packetLength + s * ota_data_size, segmentData, 0, ota_data_size);
                } else {
                    System.arraycopy(OtaUtil.addLengthToByteArray(updateFile), sector_id * packetLength + s * ota_data_size, segmentData, 0, (packetLength - (s * ota_data_size)));
                }
                // 将otadata存到segmentToSend
                System.arraycopy(segmentData, 0, segmentToSend, 1, ota_data_size);
                Log.i("OTA 分段 ", OtaUtil.byteArrayToHex(segmentToSend).length() + "");
                velritraBleManager.writeOtaFileData(segmentToSend);//发送多个包一起写入
            }

            // 打印当前第几包
            Log.i("发送的包", "总共" + send_size + "第 " + sector_id + "个包");
            progressDouble = (double) (sector_id + 1) / send_size * 100;
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Posting from a new thread makes EventBus queue the MAIN-mode delivery instead of
            // calling onSubscribe in-line, so this handler returns before the next packet starts.
            new Thread(() -> EventBus.getDefault().post(new BaseEvent(327680, (int) progressDouble))).start();
        } else {
            // Reached on the progress event after the last packet. With send_size 3, that happens
            // once sector_id is 2, after progress 100. Here it closes the popup, sends
            // five_command, resets the state, and shows the verification popup while waiting for
            // "06".
            dismissPup();
            velritraBleManager.writeOtaOrderData(five_command);
            sector_id = 0;
            issendAll = true;
            // 发送完所有包后更新ui
            LogUtils.e("ljh----" + mViewModel.progress.get());
            showPup();
        }
    }


    /**
     * Writes only the low three bytes of fileLength. For 70000 these are 70 11 01.
     */
    public void sendEndOrder(VelritraBleManager velritraBleManager) {
        // 结束升级
        seven_command[2] = (byte) (fileLength & 0xFF);
        seven_command[3] = (byte) ((fileLength >> 8) & 0xFF);
        seven_command[4] = (byte) ((fileLength >> 16) & 0xFF);
        velritraBleManager.writeOtaOrderData(seven_command);
    }

    /**
     * Cannot be cancelled by the user and closes itself after 90000 ms. It is kept in loadPopup so
     * the "06" handler can dismiss it.
     */
    private void showPup() {
        loadPopup = PopupCompat.get()
                .asDialog(getContext())
                .themeStyle(R.style.CustomDialog)
                .view(R.layout.dialog_loading_tip)
                .radius(50)
                .animStyle(R.style.main_menu_animStyle_dialog)
                .width(-2)
                .height(-2)
                .dimAmount(0.1f)
                .cancelable(false)
                .cancelableOutside(false)
                .autoDismissTime(90000)
                .gravity(Gravity.CENTER)
                .bindViewListener(viewHolder -> {
                    viewHolder.setText(R.id.tv_tip, "验证完整性");
                }).create();
        loadPopup.show();
    }

    /**
     * Same layout and settings as showPup, but with a different tip text.
     */
    private void showFilePup() {
        loadPopup = PopupCompat.get()
                .asDialog(getContext())
                .themeStyle(R.style.CustomDialog)
                .view(R.layout.dialog_loading_tip)
                .radius(50)
                .animStyle(R.style.main_menu_animStyle_dialog)
                .width(-2)
                .height(-2)
                .dimAmount(0.1f)
                .cancelable(false)
                .cancelableOutside(false)
                .autoDismissTime(90000)
                .gravity(Gravity.CENTER)
                .bindViewListener(viewHolder -> {
                    viewHolder.setText(R.id.tv_tip, "发送文件中");
                }).create();
        loadPopup.show();
    }

    /**
     * Does nothing when no popup has been created yet.
     */
    private void dismissPup() {
        if (loadPopup != null) {
            loadPopup.dismiss();
        }
    }

    /**
     * Field initializers run at construction, so this value is set before sendDigest reads it,
     * even though it is declared after that method.
     */
    int mtu = 512;
    /**
     * Unregisters from EventBus so no events reach a destroyed fragment, and then asks the
     * BaseOtaActivity instance to disconnect.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        BaseOtaActivity.getInstance(getContext()).disconnect();
    }

    /* 文件分包大小 */
    public int packetLength = 1024 * 4;
}
