package com.velritra.run.intelligence.model.home.fragment;
import android.app.Activity;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import cn.cytefen.toast.Toasty;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.ixvera.blesdk.model.ExtraCharacteristicHandler;
import com.ixvera.blesdk.model.SingleConnectionViewModel;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseFragmentNew;
import com.velritra.run.intelligence.databinding.FragmentControlBinding;
import com.velritra.run.intelligence.model.home.bean.UserInfoBean;
import com.velritra.run.intelligence.model.home.viewmodel.ControlViewModel;
import com.velritra.run.intelligence.model.home.viewmodel.HomeViewModel;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.sqsdk.NetworkConnectionUtil;
import com.velritra.run.intelligence.sqsdk.otaDialog.CustomLorrilinFragment;
import com.cytefen.thinkride.sdk.SQSdk;
import com.cytefen.thinkride.sdk.data.SQDeviceModel;
import com.cytefen.thinkride.sdk.imp.SQDeviceInfoListener;
import com.cytefen.thinkride.sdk.imp.SQUserTokenInvalidityListener;
import com.cytefen.thinkride.sdk.login.SQLoginListener;
import com.youth.banner.loader.ImageLoader;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

public class ControlFragment extends BaseFragmentNew implements OnRefreshListener {

    private ControlViewModel mViewModel;
    private HomeViewModel mHomeViewModel;
    private Runnable delayTask;
    private Handler delayHandler;
    public SingleConnectionViewModel connectionViewModel;
    ExtraCharacteristicHandler ch;
    private FragmentControlBinding mBinding;
    String resultSoc;
    String batteryStaute;

    int UuidType;

    void initQgjService(int version) {
        try {
            LogUtil.i("battery_info", "---------------------------------   initQgjService");
            List<BluetoothGattCharacteristic> extras = connectionViewModel.getExtraCharacteristics();
            LogUtil.i("battery_info", "---------------------------------   initQgjService  extras:" + extras.size());
            if (extras != null && extras.size() > 0) {
                for (BluetoothGattCharacteristic extra : extras) {
                    LogUtil.i("battery_info", "---------------------------------   initQgjService  extra.getUuid().toString():" + extra.getUuid().toString());
                    // Both UUIDs are tested for each characteristic. If both are present, the one
                    // later in the list wins, because ch and deviceModel are overwritten.
                    if (extra.getUuid().toString().equals("0000fcc2-0000-1000-8000-00805f9b34fb")) {//老设备
                        ch = connectionViewModel.createExtraCharacteristicHandler(extra);
                        mViewModel.deviceModel.set(1);
                        LogUtil.i("battery_info", "---------------------------------   initQgjService FCC2");
                    }
                    if (extra.getUuid().toString().equals("0000fbb2-0000-1000-8000-00805f9b34fb")) {//新设备
                        ch = connectionViewModel.createExtraCharacteristicHandler(extra);
                        mViewModel.deviceModel.set(2);
                        LogUtil.i("battery_info", "---------------------------------   initQgjService FBB2");
                    }
                }
            } else {
                LogUtil.i("battery_info", "---------------------------------   initQgjService extras == null || extras.size() <= 0");
            }
            // ch is a field, so a handler made by an earlier call is still used when this scan
            // finds no match.
            if (ch != null) {
                switch (mViewModel.deviceModel.get()) {
                    case 1:
                        //接收服务器返回的数据，所以用indicate
                        ch.indicate(new ExtraCharacteristicHandler.DataReceivedCallback() {
                            @Override
                            public void onReceived(byte[] data) {
                                LogUtil.i("battery_info", "---------------------------------   qgj 老设备 FCC2 indicate s: " + com.ixvera.blesdk.utils.Utils.byteToHex(data));
                            }
                        });
                        // UuidType records which characteristic is subscribed, and readBatteryQgj
                        // checks it.
                        UuidType = 1;
                        break;
                    case 2:
                        ch.indicate(new ExtraCharacteristicHandler.DataReceivedCallback() {
                            @Override
                            public void onReceived(byte[] data) {
                                //接收服务器返回的数据，所以用indicate
                                hideLoading();
                                resultSoc = com.ixvera.blesdk.utils.Utils.byteToHex(data);
                                LogUtil.i("battery_info", "---------------------------------   qgj 新设备 FBB2 indicate: " + com.ixvera.blesdk.utils.Utils.byteToHex(data));
                                // In mode 3 the post waits 2 seconds. resultSoc is read when the
                                // post runs, so a newer indication within that time replaces the
                                // value that gets sent.
                                if (mViewModel.socSetType.get() == 3) {
                                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                        //通知车控页面获取返回数据
                                        EventBus.getDefault().post(new ControlViewModel.Event(1101, resultSoc));
                                        LogUtil.i("battery_info", "---------------mViewModel.socSetType.get() == 3 FBB2 indicate: " + resultSoc);
                                    }, 2000);
                                } else {
                                    //通知车控页面获取返回数据
                                    EventBus.getDefault().post(new ControlViewModel.Event(1101, resultSoc));
                                }
                                // Clearing the handler drops the pending 3-second notice, because
                                // the device has already answered.
                                if (delayHandler != null) {
                                    delayHandler.removeCallbacksAndMessages(null);
                                    delayHandler = null;
                                }
                            }
                        });
                        UuidType = 2;
                        break;
                }
                // Version 1 writes the forced-SOC command only for a "208" pack, and only while
                // socSetType is 0.
                switch (version) {
                    case 1:
                        if (mViewModel.batteryType.get().equals("208")) {
                            if (mViewModel.socSetType.get() == 0) {
                                //强制设置电池电量
                                mViewModel.socSetType.set(1);
                                wirteTt("D0018A00");
                            }
                        }
                        break;
                    case 2:
                        // readBatteryQgj only reads when UuidType is 2, so this only has an effect
                        // for an FBB2 device.
                        readBatteryQgj();
                        break;
                }
            } else {
                LogUtil.i("battery_info", "---------------------------------   ch == null");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void wirteTt(String s) {
        LogUtil.i("battery_info", "---------------------------------   write value: " + s);
        // delayHandler must be non-null before a write completes, because the callback posts to it
        // directly.
        switch (mViewModel.deviceModel.get()) {
            case 1:
                // The hex text is turned into raw bytes: "D0018A00" becomes 4 bytes.
                byte[] data = com.ixvera.blesdk.utils.Utils.hexToByte(s);
                ch.write(data, new ExtraCharacteristicHandler.WriteCallback() {
                    @Override
                    public void done(int i) {
                        LogUtil.i("battery_info", "---------------------------------   FCC2 write 老设备i: " + i);
                        // Each completed write cancels the previous notice and schedules a new
                        // one, so only one notice appears 3 seconds after the last write.
                        if (delayTask != null) {
                            delayHandler.removeCallbacks(delayTask);
                        }
                        delayTask = new Runnable() {
                            @Override
                            public void run() {
                                // 需要延时执行的操作
                                LogUtil.i("battery_info", "---------------------------------   延时3秒后执行的操作");
                                ToastUtils.showLong("即将开始自学习");
                            }
                        };
                        // 延时3秒执行
                        delayHandler.postDelayed(delayTask, 3000);//3秒延时
                    }
                });
                break;
            case 2:
                data = com.ixvera.blesdk.utils.Utils.hexToByte(s);
                ch.write(data, new ExtraCharacteristicHandler.WriteCallback() {
                    @Override
                    public void done(int i) {
                        //显示弹框
                        showLoading();
                        if (delayTask != null) {
                            delayHandler.removeCallbacks(delayTask);
                        }

                        delayTask = new Runnable() {
                            @Override
                            public void run() {
                                // 需要延时执行的操作
                                LogUtil.i("battery_info", "---------------------------------   延时3秒后执行的操作");
                                ToastUtils.showLong("即将开始自学习");
                                hideLoading();
                            }
                        };
                        // 延时3秒执行
                        delayHandler.postDelayed(delayTask, 3000);//3秒延时
                        LogUtil.i("battery_info", "---------------------------------   FBB2 write 新设备ii: " + i);
                    }
                });
                break;
        }
    }

    void readBatteryQgj() {
        LogUtil.i("battery_info", "---------------------------------   readTt");
        if (UuidType == 2 && ch != null) {
            ch.read(new ExtraCharacteristicHandler.ReadCallback() {

                @Override
                public void done(int i, byte[] bytes) {
                    String s = com.ixvera.blesdk.utils.Utils.byteToHex(bytes);
                    LogUtil.i("battery_info", "---------------------------------  readBatteryQgj s: " + s);
                    // A reply is 64 or 68 hex characters, that is 32 or 34 bytes. Anything else is
                    // ignored. Characters 54..56 are byte 27, kept as the battery status.
                    if (s.length() == 68 || s.length() == 64) {
                        batteryStaute = s.substring(54, 56);
                        // The first two bytes of the reply give the pack type: D001 maps to "208"
                        // and B001 maps to "176". A001 is recognised but does nothing.
                        if (s.startsWith("D001")) {
                            //208
                            if (mHomeViewModel.carControlInfoBeanField != null && !mHomeViewModel.carControlInfoBeanField.get().getBmsTlvType().equals("208")) {
                                mViewModel.batterySave(mHomeViewModel.carControlInfoBeanField.get().getCarId(), "208");
                                mHomeViewModel.carControlInfoBeanField.get().setBmsTlvType("208");
                            }
                        } else if (s.startsWith("B001")) {
                            //176
                            if (mHomeViewModel.carControlInfoBeanField != null && !mHomeViewModel.carControlInfoBeanField.get().getBmsTlvType().equals("176")) {
                                mViewModel.batterySave(mHomeViewModel.carControlInfoBeanField.get().getCarId(), "176");
                                mHomeViewModel.carControlInfoBeanField.get().setBmsTlvType("176");
                                // The values are parsed from hex: characters 10..12 are one byte,
                                // and 12..16 and 16..20 are two bytes each, divided by 10 with
                                // integer division. For example "0FA0" is 4000 and becomes "400".
                                mViewModel.bmsTlvBatterySetUp(mHomeViewModel.carControlInfoBeanField.get().getCarId()
                                        , String.valueOf(Integer.parseInt(s.substring(10, 12), 16))
                                        , String.valueOf(Integer.parseInt(s.substring(12, 16), 16) / 10)
                                        , String.valueOf(Integer.parseInt(s.substring(16, 20), 16) / 10)
                                );
                            }
                        } else if (s.startsWith("A001")) {
                        }
                    }
                }

            });
        }
    }

    private CustomLorrilinFragment sqFrameFragment;

    private void startSdk() {
        addSqFragment();
    }

    /**
     * 这个 fragment 才是真正显示的UI界面
     */
    private void addSqFragment() {
        sqFrameFragment = new CustomLorrilinFragment();
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragment_container, sqFrameFragment)
                .commitAllowingStateLoss();
        // The token listener is set before the SDK fragment starts doing work.
        sQlistener();
        // The current device model may be null. refreshSqStatue shows the logged-out layout in
        // that case.
        model = SQSdk.getSQDataOperator().getCurrentDeviceModel();
        mViewModel.sqModel.set(model);
        // 刷新状态
        ThreadUtils.runOnUiThread(() -> refreshSqStatue());
        LogUtils.e( "SQDeviceModel", GsonUtils.toJson(model));
        // The cached listener means the same instance is handed to the SDK on every call.
        SQSdk.getSQInterfaceOperator().addSQDeviceInfoListener(mothodSqDeviceInfoListener());
        SQSdk.setDebug(false);
        SQSdk.setLogCallback(new SQSdk.LogCallBack() {
            @Override
            public void log(String tag, String msg) {
                Log.e(tag, msg);
            }
        });

    }

    SQDeviceModel model;

    private SQDeviceInfoListener mothodSqDeviceInfoListener;
    /**
     * The listener is built once and reused afterwards.
     */
    private SQDeviceInfoListener mothodSqDeviceInfoListener() {
        try {
            if (mothodSqDeviceInfoListener != null) {
                return mothodSqDeviceInfoListener;
            }
            mothodSqDeviceInfoListener = new SQDeviceInfoListener() {
                @Override
                public void onDeviceInfoChanged() {
                    model = SQSdk.getSQDataOperator().getCurrentDeviceModel();
                    mViewModel.sqModel.set(model);
                    // SDK callbacks may arrive on another thread, so the views are updated on the
                    // UI thread.
                    ThreadUtils.runOnUiThread(() -> refreshSqStatue());
                }
            };
            return mothodSqDeviceInfoListener;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mothodSqDeviceInfoListener;
    }
    String nickName;
    Boolean sQLogin;
    /**
     * token 失效监听
     */
    private void sQlistener() {
        SQSdk.getSQInterfaceOperator().setSQUserTokenInvalidityListener(new SQUserTokenInvalidityListener() {
            @Override
            public void onTokenInvalidity(Activity activity) {
                // Marks the screen-casting session as logged out and closes the SDK pages that are
                // open on mActivity.
                sQLogin = false;
                Toasty.show(getContext(), "投屏功能登录失效");
                //失效需要重新登录如果走loginAndStartSdk则先关闭当前页面
                SQSdk.getSQPagesOperator().finishActivitySpecifyClasStop(mActivity);
            }
        });
    }

    /**
     * 登录SDK
     */
    private void loginAndStartSdk() {
        // Login runs 1 second later on the handler of the thread that called this method.
        new Handler().postDelayed(() -> {
            UserInfoBean user = PrefsUtil.getUserInfoBean();
            if (user == null || user.getId() == null) {
                ToastUtils.showLong("请先登录");
                return;
            }
            String account = PrefsUtil.getAccount();
            if (account != null && account.length() == 11) {
                nickName = "";
                // An 11-character account is masked at positions 3..6: "13812345678" becomes
                // "138****5678". For other lengths nickName keeps its previous value.
                StringBuilder sb = new StringBuilder(account);
                int startIndex = 3; // 开始位置
                int endIndex = 7; // 结束位置
                sb.replace(startIndex, endIndex, "****"); // 使用星号代替指定位置的字符
                nickName = sb.toString();
            }
            // The user id is padded with '0' to at least 11 characters: "12345" becomes
            // "12345000000". Longer ids are passed unchanged.
            StringBuilder sb = new StringBuilder(user.getId());
            // 当字符串长度小于11时，在末尾追加0
            while (sb.length() < 11) {
                sb.append('0');
            }
            LogUtils.e("DemoApplication.LOG_TAG","loginAndStartSdk: " + sb.toString());
            SQSdk.login(sb.toString(), nickName, new SQLoginListener() {
                @Override
                public void onSuccess() {
                    //登录成功
                    startSdk();
                    sQLogin = true;
                }

                @Override
                public void onFailed(int errorCode, String msg) {
                    //登录失败处理
                    Log.e("DemoApplication.LOG_TAG","login onFailed： " + errorCode);
                    showError(errorCode);
                    sQLogin = false;

                }
            });
        }, 1000);
    }

    /**
     * 刷新状态
     */
    private void refreshSqStatue() {
        try {
            if (model != null) {
                mBinding.sqDes.setVisibility(View.GONE);
                mBinding.clSqWifiBle.setVisibility(View.VISIBLE);
                mBinding.clSqMap.setVisibility(View.VISIBLE);
                // Bluetooth status values: 0 means not connected, 1 means connecting, 2 means
                // connected. Other values leave the text unchanged.
                switch (model.getStatusBluetooth()) {
                    case 0:
                        mBinding.desBle.setText("未连接");
                        break;
                    case 2:
                        mBinding.desBle.setText("已连接");
                        break;
                    case 1:
                        mBinding.desBle.setText("连接中");
                        break;
                }
                if (model.isSupportWifiFun()) {
                    switch (model.getStatusWifi()) {
                        case 0:
                            mBinding.desWifi.setText("未连接");
                            break;
                        // Wi-Fi status 1 is shown the same as 0.
                        case 1:
                            mBinding.desWifi.setText("未连接");
                            break;
                        case 2:
                            mBinding.desWifi.setText("已连接");
                    }
                } else {
                    //不支持无线投屏
                    mBinding.sqWifi.setVisibility(View.GONE);
                }
            } else {
                // 未登陆状态
                mBinding.sqDes.setVisibility(View.VISIBLE);
                mBinding.clSqWifiBle.setVisibility(View.GONE);
                mBinding.clSqMap.setVisibility(View.GONE);
                mBinding.desBle.setText("未连接");
                mBinding.desWifi.setText("未连接");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkWifi() {
        WifiManager wifiManager = (WifiManager) mActivity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // The network is bound only once the supplicant has finished associating. Any other state
        // does nothing.
        if (wifiInfo.getSupplicantState() == SupplicantState.COMPLETED) {
            NetworkConnectionUtil.bindNetwork(getContext()); // 连接上WiFi后再执行操作
        }
    }


    private void showError(int errorCode) {
        // Maps the SDK login error codes to messages. Unknown codes show the raw number.
        if (2 == errorCode) {
            Toasty.show(mActivity, "网络异常");
        } else if (errorCode == 0) {
            Toasty.show(mActivity, "鉴权失败");
        } else if (3 == errorCode) {
            Toasty.show(mActivity, "参数不正确");
        } else if (4 == errorCode) {
            Toasty.show(mActivity, "未登录");
        } else {
            Toasty.show(mActivity, "错误码：" + errorCode);
        }
    }

    /**
     * 设置 BannerView 的加载器
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // FIT_CENTER is set here and again on the request, so the whole banner image fits in
            // the view.
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Loading with the application instance means the request is not tied to this
            // fragment's lifecycle.
            Glide.with(VelritraApplication.getInstance())
                    .load(path)
                    .placeholder(R.mipmap.iv_banner_erro)
                    .dontAnimate()
                    .error(R.mipmap.iv_banner_erro)
                    .fitCenter()
                    .into(imageView);
        }
    }

}
