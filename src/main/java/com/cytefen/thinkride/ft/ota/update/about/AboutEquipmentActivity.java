/*
 * Shows one device, picked by the "tuc" intent extra, and drives the check-and-update flow for it.
 * onCreate asks the presenter to fetch the device; onDeviceLoaded stores the device it is handed
 * and redraws through refreshDeviceInfo. The check button works in two steps through the
 * checkingUpdate flag: the first tap shows whether a new version exists, and the next tap starts
 * the update or reports versions. Self-TBox devices instead ask the server through
 * checkTBoxOtaTask. EventBus subscribers keep the shown device, button state and waiting dialog in
 * step with events filtered by tuc, MAC or IMEI.
 */
package com.cytefen.thinkride.ft.ota.update.about;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.cytefen.toast.Toasty;

import com.bumptech.glide.Glide;
import com.pelnorex.thinkride.base.BaseActivity;
import com.pelnorex.thinkride.http.SQHttpCacheUtil;
import com.pelnorex.thinkride.http.bean.BaseBean;
import com.pelnorex.thinkride.http.consumer.ConvertConsumer;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.util.LogWrapper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.lorrilin.data.DeviceFunctionManager;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.flexiblescreen.component.FlexScreenComponent;
import com.lorrilin.tbox.ft.tbox.TBoxHelper;
import com.lorrilin.tbox.ft.tbox.bean.ImeiInfo;
import com.lorrilin.tbox.ft.tbox.bean.TBoxOtaHasTaskBean;
import com.lorrilin.tbox.ft.tbox.constant.TBoxEvent;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.link.ConnectionInfo;
import com.cytefen.thinkride.ft.ota.DeviceWrapper;
import com.cytefen.thinkride.ft.ota.hc.info.OtaInfoActivity;
import com.cytefen.thinkride.ft.ota.update.update.UpdateActivity;
import com.cytefen.thinkride.util.AppUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AboutEquipmentPresenter;
import unnamed.AppVersionHolder;
import unnamed.BleConnectWrapper;
import unnamed.ConnectHelper;
import unnamed.DeviceNameUtil;
import unnamed.DeviceUpdateEvent;
import unnamed.NoNewerVersionEvent;
import unnamed.OtaResultEvent;
import unnamed.OtaTaskManager;
import unnamed.OtaTaskRefreshEvent;
import unnamed.ThinkRideApp;
import unnamed.UpgradeWaitingDialog;
import unnamed.ValueHolder;
import unnamed.BleDeviceStatus;

public class AboutEquipmentActivity extends BaseActivity<AboutEquipmentPresenter> {
    public ImageView cover, attentionIcon;
    /**
     * Null until a load or event supplies it; methods that dereference it without a check rely on
     * that having happened first.
     */
    public SqDevice device;
    public String tuc;
    public TextView deviceName, deviceModel,versionStatus, checkButton, systemVersionTitle, systemVersion, firmwareVersionTitle , firmwareVersion;
    public View firmwareLayout;
    public QMUITopBarLayout topBar;
    public boolean rtkOta; //使用 OTA 升级
    /**
     * Lets only the first successful load trigger the automatic TBox task query; later reloads
     * through fetchInfo skip it.
     */
    public boolean tboxQueried = false; // 是否已查询 tbox 版本信息

    //用户是否点击了检测新版本
    public boolean checkingUpdate = false;
    /**
     * Comes from the "isShowFirmware" extra; when true, the firmware row is shown without looking
     * at board or OTA data.
     */
    public boolean showFirmware;
    public UpgradeWaitingDialog progressDialog; //安装 升级过程 中的对话框



    /**
     * Any ValueHolder event reloads this device by this screen's tuc, so it does not need the
     * device loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkNotify(ValueHolder value){
        mPresenter.fetchInfo(tuc);
    }

    // 刷新当前的设备信息
    public void refreshDeviceInfo(){
        // Needs device to be non-null, since every branch reads it without a check.
        deviceName.setText(DeviceNameUtil.getDeviceDisplayName(device));

        // 无型号时 布局隐藏
        findViewById(R.id.v_model_line).setVisibility(hasModelName()?View.VISIBLE:View.GONE);
        findViewById(R.id.tv_device_model_title).setVisibility(hasModelName()?View.VISIBLE:View.GONE);
        deviceModel.setVisibility(hasModelName()?View.VISIBLE:View.GONE);
        deviceModel.setText(device.getModel());

        // Runs before the ecology-type branch, so for type 4 the whole firmware block is hidden
        // afterwards whatever this decided.
        updateFirmwareVisibility();

        // For other types, self-TBox devices show the raw sv value prefixed with "v", while the
        // rest format sysVersion. The firmware text always comes from the MCU version.
        if (device.getEcologyType() != 4) {
            if (DeviceFunctionManager.get(device.getDeviceFunctionKey()).isSelfTBox()) {
                systemVersion.setText("v" + device.getSv());
            } else {
                systemVersion.setText(AppUtil.getTerminalVersion(device.getSysVersion()));
            }
            firmwareVersion.setText(AppUtil.getTerminalVersion(device.getMcuVersion()));
        } else {
            firmwareLayout.setVisibility(View.GONE);
            systemVersionTitle.setText(R.string.system_version);
            systemVersion.setText(AppUtil.getTerminalVersion(device.getSysVersion()));
        }

        Glide.with(this).load(device.getCover()).placeholder(R.drawable.img_layer_placeholder).error(R.drawable.img_layer_placeholder_fail).into(cover);
        attentionIcon.setImageResource(device.getUpdateAttention() ? R.drawable.icon_update_attention_open : R.drawable.icon_update_attention_close);
        // Only the background changes while updating; the button stays clickable, and onClick
        // rejects the tap with a toast instead.
        checkButton.setBackgroundResource(device.getUpdating() ? R.drawable.btn_large_disabled_bg : R.drawable.btn_large_primary_bg);

        // With attention on and no error code, checkingUpdate is armed here, so the first tap
        // already acts. With attention off, the status text is cleared and the button goes back to
        // "search".
        if (device.getUpdateAttention()) {
            if (device.getOtaErrorCode() != 0) {
                versionStatus.setText(getString(R.string.cannot_get_new_version));
            } else {
                checkingUpdate = true;
                updateUpdateStatus();
            }
        } else {
            versionStatus.setText("");
            checkButton.setText(getString(R.string.search_new_version));
        }
    }

    public TextView getTitleView() {
        TextView titleView = new TextView(this);
        titleView.setText(getString(R.string.about_equipment));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_toolbar_title));
        titleView.setTextColor(getResources().getColor(R.color.textColor));
        return titleView;
    }

    public final void checkTBoxOtaTask() {
        // Queries the server with the app version and this tuc. Both callbacks return early once
        // the activity is finishing, so no view is touched after it closes.
        TBoxHelper.queryHasOtaTask(AppUtil.getVersionName(ThinkRideApp.getApplication()), tuc, new ConvertConsumer<BaseBean<TBoxOtaHasTaskBean>>() {
            @Override
            public void onResponse(BaseBean<TBoxOtaHasTaskBean> t) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }

                // Undoes the setClickable(false) from onClick; it also runs for the automatic
                // query on first load.
                checkButton.setClickable(true);
                if (t.isSuccess() && t.getData() != null) {
                    // The tag stays null until the check button is tapped. So a query made before
                    // any tap only stores the task and does not open UpdateActivity.
                    if (t.getData().getHasUpdate() == 1) {
                        ConnectHelper.getInstance().updateOtaTask(tuc, t.getData());
                        if (checkButton.getTag() != null) {
                            UpdateActivity.start(AboutEquipmentActivity.this, device.getTuc(), 1);
                        }
                    } else {
                        ConnectHelper.getInstance().setHasUpdate(tuc, 0);
                    }

                    // Refetches after either answer, so the screen redraws from the state just
                    // stored in ConnectHelper.
                    mPresenter.fetchInfo(tuc);
                } else {
                    // A failed response with code 32007 is handled like "no update". Code 500
                    // shows the server's message. Any other failure only re-enables the button.
                    if (t.getStatusCode() == 32007) {
                        ConnectHelper.getInstance().setHasUpdate(tuc, 0);
                        mPresenter.fetchInfo(tuc);
                    } else if (t.getStatusCode() == 500){
                        showToast(t.getMsg());
                    }
                }
            }
        }, new NetworkExceptionConsumer() {
            @Override
            public void handleError(String message) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }

                checkButton.setClickable(true);
                showToast(R.string.network_error);
            }
        }, 1);
    }

    @Override
    public AboutEquipmentPresenter setPresenter() {
        return new AboutEquipmentPresenter();
    }

    public void initTopBar() {
        topBar.setBottomDividerAlpha(0);
        topBar.updateBottomSeparatorColor(Color.WHITE);
        TextView titleView = getTitleView();
        topBar.setCenterView(titleView);
        topBar.addLeftImageButton(R.drawable.sq_icon_back, QMUIViewHelper.generateViewId()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    // 升级车机的操作
    public void startUpdate() {
        // RTK OTA launches and ecology type 4 open OtaInfoActivity by MAC. Other devices open
        // UpdateActivity with type 2 when the live OTA connection has this same tuc, otherwise
        // type 1. For example, OTA connected with a different tuc gives type 1.
        if (rtkOta || device.getEcologyType() == 4) {
            OtaInfoActivity.start(this, device.getMac(), null);
        } else {
            int type = 1;
            if (DeviceWrapper.INSTANCE.isOtaConnected() && device.getTuc().equals(DeviceWrapper.INSTANCE.getTuc())) {
                type = 2;
            }
            UpdateActivity.start(this, device.getTuc(), type);
        }
    }

    // 显示 发现新版本 或无新版本
    public final void updateUpdateStatus(){
        // Only the value 1 counts as an update; 0 or any other value shows "newest".
        if (device.getHasUpdate() == 1) {
            versionStatus.setText(getString(R.string.new_version_discovered));
            checkButton.setText(getString(R.string.update_this_device));

        } else {
            versionStatus.setText(getString(R.string.version_neweast));
            checkButton.setText(getString(R.string.search_new_version));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Re-enables the check button when a request started with code 0 comes back with
        // RESULT_OK.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            checkButton.setClickable(true);
        }
    }

    @Override
    public void onClick(View view) {
        // For RTK OTA launches, taps on both buttons are refused while ConnectionHelper reports
        // the device inactive. This check runs before the null checks below.
        if (rtkOta && !ConnectHelper.isDeviceActive(device)) {
            showToast(R.string.not_connected);
            return;
        }

        int id = view.getId();
        if (id == R.id.iv_check_update_func) {
            if (device == null) {
                return;
            }

            // Asks the presenter to change the update-attention setting for this tuc;
            // updateAttentionIcon takes the resulting device.
            mPresenter.updateInfo(tuc);
        } else if (id == R.id.tv_check) {
            if (device == null) {
                return;
            }

            // Drops HTTP cache entries kept under the temporary OTA tag before every check tap,
            // even one that is rejected below.
            SQHttpCacheUtil.removeByTempTag("sq_http_cache_temp:ota");

            // Ecology type 4 also needs the flexible-screen page action to allow an upgrade for
            // this MAC. Otherwise the tap is rejected with the same "updating" toast.
            if (device.getEcologyType() == 4
                    && !FlexScreenComponent.getPageAction().upgradeEnabled(device.getMac())) {
                Toasty.thinkRideNormal(this, getString(R.string.device_updating)).show();
                return;
            }


            if (device.getUpdating()) {
                Toasty.thinkRideNormal(this, getString(R.string.device_updating)).show();
                return;
            }

            if (DeviceFunctionManager.get(device.getSqDeviceFunctionKey()).isSelfTBox()) {
                // A non-null tag marks the query as user-started, so a positive answer opens
                // UpdateActivity. Clicks stay off until a callback re-enables them.
                checkButton.setTag("");
                checkTBoxOtaTask();
                checkButton.setClickable(false);
                return;
            }
            checkVersion();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before the tuc check, so the early finish still leaves the bound fields
        // set.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_about_equipment, null);
        setContentView(view);

        bindViews();

        tuc = getIntent().getStringExtra("tuc");
        // Without a tuc the screen closes before fetching or registering with EventBus.
        if (TextUtils.isEmpty(tuc)) {
            finish();
            return;
        }

        showFirmware = getIntent().getBooleanExtra("isShowFirmware", false);

        rtkOta = getIntent().getBooleanExtra("isRtkOta", false);

        mPresenter.fetchInfo(tuc);

        initTopBar();

        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // The waiting dialog may still be open from a result-4 event, so it is dismissed before
        // the subscriber is removed.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceUpdating(DeviceUpdateEvent event) {
        SqDevice neoDevice = event.getDevice();
        if (neoDevice == null) {
            return;
        }

        // Events for other devices are ignored. For a match, the event's device replaces the
        // stored one, but only the button background is redrawn, not the whole screen.
        if (!tuc.equals(neoDevice.getTuc())) {
            return;
        }

        device = neoDevice;

        boolean updating = neoDevice.getUpdating();
        checkButton.setBackgroundResource(updating ? R.drawable.btn_large_disabled_bg : R.drawable.btn_large_primary_bg);
    }

    // 设备更新结果  事件处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateResult(OtaResultEvent resultEvent){
        // Compared against this screen's tuc, so it does not need the device to be loaded.
        if(!TextUtils.equals(resultEvent.getTuc(), tuc)){
            return;
        }
        // Result 1 clears the updating flag both in ConnectHelper and on the device re-read from
        // its list, so the background always ends up enabled here.
        int result = resultEvent.getResult();
        if (result == 1) {
            ConnectHelper.getInstance().setUpdating(tuc, false);
            device = ConnectHelper.getInstance().getDeviceByTucInList(resultEvent.getTuc());
            device.setUpdating(false);

            checkButton.setBackgroundResource(device.getUpdating() ? R.drawable.btn_large_disabled_bg : R.drawable.btn_large_primary_bg);
        }

        // Any open dialog is closed on every event for this tuc. Result 4 then opens a fresh one,
        // so a 4 followed by a 1 shows and then hides it.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }

        if (result == 4) {
            progressDialog = new UpgradeWaitingDialog(this);
            progressDialog.show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tBoxEvent(TBoxEvent event) {
        // Only code 3 for the loaded device's IMEI is handled. Parsing the event's version into a
        // BleDeviceStatus shows the new sv at once.
        if (device != null && event.getCode() == 3
                && TextUtils.equals(event.getImei(), device.getImei())) {
            try {
                BleDeviceStatus status = new BleDeviceStatus(device.getImei(), device.getEcologyType());
                status.parseConfig(((ImeiInfo)event.getData()).getVersion());
                systemVersion.setText("v" + status.getSvValue());
            } catch (Exception ignore) {}

            // Refetches 300 ms later on the button's handler, after the sv text shown above.
            checkButton.postDelayed(() -> mPresenter.fetchInfo(tuc), 300);
        }
    }

    /**
     * The extra keys must match those read in onCreate; isOtaConnected is stored as "isRtkOta".
     */
    public static void start(Context context, String tuc, boolean showFirmware, boolean isOtaConnected) {
        Intent intent = new Intent(context, AboutEquipmentActivity.class);
        intent.putExtra("tuc", tuc);
        intent.putExtra("isShowFirmware", showFirmware);
        intent.putExtra("isRtkOta", isOtaConnected);
        context.startActivity(intent);
    }

    public void updateAttentionIcon(SqDevice device) {
        // A null device means the attention change failed. The toast is shown and the previously
        // stored device is kept.
        if (device == null) {
            Toasty.show(this, getString(R.string.set_update_attention_failed));
            return;
        }

        this.device = device;
        attentionIcon.setImageResource(device.getUpdateAttention() ? R.drawable.icon_update_attention_open : R.drawable.icon_update_attention_close);
    }

    // 检测到的是车机系统 已是最新版本
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkNotify(NoNewerVersionEvent event){
        showToast(getString(R.string.no_need_update_tip));
        versionStatus.setText(getString(R.string.version_neweast));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskFresh(OtaTaskRefreshEvent result2) {
        // Reloads the device from ConnectHelper's list. Attention is turned off during
        // refreshDeviceInfo so that it takes the "attention off" branch: it clears the status,
        // resets the button text and leaves checkingUpdate false. The real value is then put back
        // on the shared device object, and the icon is redrawn from it.
        checkingUpdate = false;
        device = ConnectHelper.getInstance().getDeviceByTucInList(tuc);
        boolean update = device.getUpdateAttention();
        device.setUpdateAttention(false); // 强制刷新
        refreshDeviceInfo();
        device.setUpdateAttention(update);
        attentionIcon.setImageResource(device.getUpdateAttention() ? R.drawable.icon_update_attention_open : R.drawable.icon_update_attention_close);
    }

    // 根据板子数据来 判断固件版本是否展示
    public final void updateFirmwareVisibility() {
        // The intent flag wins. Otherwise BLE board data with hardware flag 1 shows the row, and a
        // live OTA connection to this MAC overrides that with is_firmware_ota. For example,
        // hardware flag 1 with OTA connected and is_firmware_ota 0 hides the row.
        boolean showFirmwareOnTerminal = showFirmware;
        if (!showFirmwareOnTerminal) {
            BleConnectWrapper wrapper = ConnectHelper.getInstance().getDataDevice(device.getMac());
            showFirmwareOnTerminal = wrapper != null && wrapper.getDeviceData() != null && wrapper.getDeviceData().getHardwareFlag() == 1;

            // OTA 连接时, 以 ota 协议中的信息为准
            if (DeviceWrapper.INSTANCE.isOtaConnected() && TextUtils.equals(device.getMac(), DeviceWrapper.INSTANCE.getDeviceMac())) {
                showFirmwareOnTerminal = ConnectionInfo.INFO.getIs_firmware_ota() == 1;
            }
        }
        firmwareVersion.setVisibility(showFirmwareOnTerminal ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_firmware_version_title).setVisibility(showFirmwareOnTerminal ? View.VISIBLE : View.GONE);
        findViewById(R.id.line_firmware).setVisibility(showFirmwareOnTerminal ? View.VISIBLE : View.GONE);
        if (!showFirmwareOnTerminal) {
            // When the firmware row is hidden, the top margin of the update-function view is set
            // to 0 on its existing layout params.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) findViewById(R.id.tv_check_update_func).getLayoutParams();
            params.topMargin = 0;
        }
    }

    public final boolean hasModelName(){
        // TextUtils.isEmpty handles a null model before trim is called. A model of "  " trims to
        // "" and also counts as missing.
        if (device == null){
            return false;
        }
        if (TextUtils.isEmpty(device.getModel())){
            return false;
        }
        if (TextUtils.isEmpty(device.getModel().trim())){
            return false;
        }
        return true;
    }

    // 汇报 版本信息
    public final void reportVersion(){
        // Over BLE, a report is sent only when board data exists and shows fault 1 or an OTA in
        // progress. Otherwise a report is sent only when the OTA connection is to this MAC. When
        // neither holds, nothing is sent.
        if (ConnectHelper.getInstance().isBleConnected(device.getMac())) {
            BleConnectWrapper connection = ConnectHelper.getInstance().getDataDevice(device.getMac());
            if (connection != null && connection.getDeviceData() != null && (connection.getDeviceData().getFault() == 1 || connection.isOtaInProgress())) {
                BleDeviceStatus status = connection.getDeviceData();
                // The call is positional, so each argument's place must match queryUpgradeInfo's
                // parameters. The two paths fill the same places from BleDeviceStatus and
                // ConnectionInfo.
                OtaTaskManager.queryUpgradeInfo(device.getEcologyType(), 0, status.getRawConfig(), device.getDiskSpace(), 0,
                        AppVersionHolder.getVersionName(), status.getVehicleVersion(),
                        status.getServerTime(), status.getStatusText(), status.getLastMessage(), status.getSessionKey(),
                        status.getBleName(), device.getMac(), status.getDeviceSn(),
                        status.getStateCode(), status.getHardwareFlag(), status.getSignalLevel(), status.getModeLevel());
            }
        } else {
            DeviceWrapper deviceWrapper = DeviceWrapper.INSTANCE;
            if (deviceWrapper.isOtaConnected() && TextUtils.equals(deviceWrapper.getDeviceMac(), device.getMac())) {
                ConnectionInfo conn = ConnectionInfo.INFO;
                OtaTaskManager.queryUpgradeInfo(device.getEcologyType(), 0, deviceWrapper.getVersionString(), device.getDiskSpace(), 0,
                        AppVersionHolder.getVersionName(), conn.getSysVersion(),
                        conn.getFasVersion(),
                        conn.getMcuVersion(),
                        conn.getInsidenaviversion(), conn.getFainsidenaviversion(),conn.getBtversion(),
                        deviceWrapper.getDeviceMac(), deviceWrapper.getTuc(),
                        conn.getIs_system_ota(),conn.getIs_firmware_ota(),conn.getIs_apk_ota(),conn.getIs_btooth_ota());
            }
        }
    }

    // 检测更新
    public void checkVersion() {
        if (device == null) {
            return;
        }

        LogWrapper.e(TAG, "版本更新::" + checkingUpdate + " - " + device.getHasUpdate() + " - " + device.getOtaErrorCode());
        // Two-tap flow. With no error code and hasUpdate 1, the first tap shows "new version
        // found" and arms checkingUpdate, and the second tap calls startUpdate. With hasUpdate 0,
        // both the first and the second tap report versions.
        if (checkingUpdate) {
            if (device.getHasUpdate() == 1) { //车机端需要升级的情况。
                LogWrapper.e("更新", "更新更高版本");
                startUpdate();
            } else {
                LogWrapper.e("更新", "无更高版本");
                reportVersion(); // 此时汇报的是车机端的版本信息
            }
        } else {
            // A non-zero error code only shows the status text and leaves checkingUpdate false, so
            // every tap repeats this branch.
            if (device.getOtaErrorCode() != 0) {
                versionStatus.setText(getString(R.string.cannot_get_new_version));
            } else {
                checkingUpdate = true;
                if (device.getHasUpdate() == 1) {
                    LogWrapper.e("更新", "检查更新:发现更高版本");
                    versionStatus.setText(getString(R.string.new_version_discovered));
                    checkButton.setText(getString(R.string.update_this_device));
                } else {
                    LogWrapper.e("更新", "检查更新:无更高版本");
                    versionStatus.setText(getString(R.string.version_neweast));
                    checkButton.setText(getString(R.string.search_new_version));

                    reportVersion();
                }
            }
        }
    }

    // 设备信息加载完成后的处理
    public void onDeviceLoaded(SqDevice sqDevice) {
        device = sqDevice;
        // A null result means the tuc matched no device, so the screen shows a toast and closes.
        if (device == null) {
            Toasty.show(this, getString(R.string.no_device_find));
            finish();
        } else {
            refreshDeviceInfo();
            // The flag is set before the query, so a reload that arrives while the query is still
            // pending does not start a second one.
            if (!tboxQueried && DeviceFunctionManager.get(device.getSqDeviceFunctionKey()).isSelfTBox()) {
                tboxQueried = true;
                checkTBoxOtaTask();
            }
        }
    }

    public final void bindViews() {
        topBar = (QMUITopBarLayout) findViewById(R.id.top_bar);
        checkButton = (TextView) findViewById(R.id.tv_check);
        deviceName = (TextView) findViewById(R.id.tv_device_name);
        deviceModel = (TextView) findViewById(R.id.tv_device_model);

        cover = (ImageView) findViewById(R.id.iv_device_cover);

        systemVersionTitle = (TextView) findViewById(R.id.tv_system_version_title);
        systemVersion = (TextView) findViewById(R.id.tv_system_version);

        versionStatus = (TextView)findViewById(R.id.tv_version_status);

        attentionIcon = (ImageView) findViewById(R.id.iv_check_update_func);
        firmwareLayout = findViewById(R.id.cl_firmware_version);
        firmwareVersionTitle = (TextView) findViewById(R.id.tv_firmware_version_title);
        firmwareVersion = (TextView) findViewById(R.id.tv_firmware_version);

        // The two views given this listener are the ones whose ids onClick branches on.
        findViewById(R.id.iv_check_update_func).setOnClickListener(this);
        findViewById(R.id.tv_check).setOnClickListener(this);
    }

}
