/*
 * Shows the settings screen for one device, found by the IMEI extra, and keeps it matched to the
 * stored bind status, the Bluetooth link and signal data. initView reads the device, hides or
 * moves the Bluetooth views and may query the car relation. It then calls rebuildList, which
 * rebuilds the whole settings section from BindUtil status and the device feature flags. Bind
 * switch changes, remove-button choices and the onCarBind and onCarRelation results write to
 * BindUtil and call rebuildList again. Bluetooth link events rebuild only when the link differs
 * from the cached connected field, and TBoxInfo changes update the two signal views.
 */
package com.cytefen.thinkride.ft.tbox.set;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.pelnorex.thinkride.dialog.TextDialogDelegate;
import com.pelnorex.thinkride.util.ImageLoader;
import com.pelnorex.thinkride.util.LocaleUtils;
import com.pelnorex.thinkride.util.LogWrapper;
import com.pelnorex.thinkride.widget.MarqueeTextView;
import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.lorrilin.data.BindUtil;
import com.lorrilin.data.DeviceFunction;
import com.lorrilin.data.DeviceFunctionManager;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.data.component.listener.OnDeviceStatusListener;
import com.lorrilin.data.constant.MessageEvent;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.data.oem.security.bean.TBoxInfo;
import com.lorrilin.permission.SQOnPermissionCallback;
import com.lorrilin.permission.SQOnPermissionPageCallback;
import com.lorrilin.permission.SQPermissionUtil;
import com.lorrilin.tbox.centercontrol.authority.AuthorityManageActivity;
import com.lorrilin.tbox.centercontrol.authority.userdetail.AuthorityUserDetailActivity;
import com.lorrilin.tbox.centercontrol.battery.BatteryChartActivity;
import com.lorrilin.tbox.centercontrol.lostmode.LostModeActivity;
import com.lorrilin.tbox.centercontrol.sound.custom.SoundEffectCustomActivity;
import com.lorrilin.tbox.component.TBoxComponent;
import com.lorrilin.tbox.component.imp.OnTBoxInfoChangeListener;
import com.lorrilin.tbox.ft.tbox.TBoxHelper;
import com.lorrilin.tbox.ft.tbox.alarm.TBoxAlarmSetActivity;
import com.lorrilin.tbox.ft.tbox.fence.ElectronicFenceSetActivity;
import com.lorrilin.tbox.wedigt.SignalView;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.home.HomeHelper;
import com.cytefen.thinkride.ft.home.device.DeviceBaseSetActivity;
import com.cytefen.thinkride.ft.ota.update.about.AboutEquipmentActivity;
import com.cytefen.thinkride.manager.PreferencesManager;
import com.cytefen.thinkride.util.PermissionHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ConnectChangeEvent;
import unnamed.DeviceNameUtil;
import unnamed.RemoveDeviceDialog;
import unnamed.RemoveDeviceDialogHelper;
import unnamed.TBoxSetPresenter;
import unnamed.UnbindDialog;
import unnamed.ThinkRideApp;
import unnamed.ConnectHelper;

/**
 * Acts as the bind switch's checked listener, a device status listener and a TBoxInfo listener.
 * The TBoxInfo listener is added at the end of initView and removed in onDestroy.
 */
public class TBoxSetActivity extends DeviceBaseSetActivity<TBoxSetPresenter>
    implements CompoundButton.OnCheckedChangeListener, OnDeviceStatusListener, OnTBoxInfoChangeListener {

    public TextView connectTipView;
    public ImageView bleConnectIcon;
    public MarqueeTextView tboxNameView;
    public ImageView bleStatusIcon;
    public TextView bleStatusText;
    public ImageView bleSetStatusIcon;
    public TextView bleSetStatusText;

    public SignalView gpsSignalView;
    public SignalView signal4gView;

    public QMUIGroupListView groupListView;
    public QMUIAlphaButton removeButton;

    /**
     * Feature flags for this model, looked up by deviceFunctionKey. They decide which Bluetooth
     * views stay visible and which rows rebuildList adds.
     */
    public DeviceFunction deviceFunction;
    public String deviceFunctionKey;
    public String userCode;
    /**
     * Key for BindUtil status, every presenter request and the per-device WeChat point preference.
     */
    public String deviceTuc;
    public String imei;
    /**
     * Bluetooth address of the device. When it is empty, both link listeners return without doing
     * anything.
     */
    public String mac;
    public QMUICommonListItemView bindSwitchItem;

    /**
     * Comes from the is_use_car extra. When true, the bind switch and battery row are left out and
     * the guest authority row is added.
     */
    public boolean useCar;
    public boolean bluetoothSupported;
    /**
     * When set, the next message with code 420 clears it and rebuilds the list once.
     */
    public boolean pendingRefresh;
    @Override
    public int getLayoutId() {
        return R.layout.activity_tbox_set;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContainerBackgroundColor(R.color.pageColorWhite);
        // Read under the same key that start() writes.
        String extrastr =  getIntent().getStringExtra("device_imei");
        setTitle(R.string.device_setting);
        tboxNameView = findViewById(R.id.tv_tbox_name);
        tboxNameView.requestFocus();
        bleSetStatusIcon = findViewById(R.id.iv_ble_set_status);
        bleSetStatusText = findViewById(R.id.tv_ble_set_status);
        bleStatusIcon = findViewById(R.id.iv_ble_status);
        bleStatusText = findViewById(R.id.tv_ble_status);
        bleConnectIcon = findViewById(R.id.iv_ble_connect);
        groupListView = findViewById(R.id.lv_item);
        removeButton = findViewById(R.id.btn_remove);
        connectTipView = findViewById(R.id.tv_connect_tip);
        gpsSignalView = findViewById(R.id.sv_gps);
        signal4gView = findViewById(R.id.sv_4g);
        removeButton.setOnClickListener(this);
        bleConnectIcon.setOnClickListener(this);
        useCar = getExtraBoolean("is_use_car");
        // The tuc, imei, uc and mac values are copied once here and are not read from the device
        // again while the screen is open.
        SqDevice device = ConnectHelper.getInstance().getDeviceInListByImei(extrastr);
        deviceTuc = device.getTuc();
        imei = device.getImei();
        userCode = device.getUc();
        mac = device.getMac();
        deviceFunctionKey = device.getDeviceFunctionKey();
        deviceFunction = DeviceFunctionManager.get(deviceFunctionKey);

        bluetoothSupported = deviceFunction.bluetooth();
        // Without Bluetooth, every Bluetooth view and the divider are hidden, and
        // refreshConnectionState later returns at once.
        if (!bluetoothSupported) {
            bleStatusIcon.setVisibility(View.GONE);
            bleStatusText.setVisibility(View.GONE);
            bleSetStatusIcon.setVisibility(View.GONE);
            bleSetStatusText.setVisibility(View.GONE);
            bleConnectIcon.setVisibility(View.GONE);
            findViewById(R.id.v_driver).setVisibility(View.GONE);
        }else {
            // With Bluetooth, the GPS icon and 4G label are tied to the top of bleStatusIcon. The
            // connect icon, the second status pair and the divider are hidden, so only
            // bleStatusIcon and bleStatusText stay visible.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ((ImageView)findViewById(R.id.iv_gps)).getLayoutParams();
            layoutParams.topToTop = bleStatusIcon.getId();
            ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) findViewById(R.id.tv_4g).getLayoutParams();
            layoutParams1.topToTop = bleStatusIcon.getId();
            findViewById(R.id.v_driver).setVisibility(View.GONE);
            bleConnectIcon.setVisibility(View.GONE);
            bleSetStatusIcon.setVisibility(View.GONE);
            bleSetStatusText.setVisibility(View.GONE);
        }

        // Self devices never show the connect tip, and refreshConnectionState keeps the same rule.
        if (deviceFunction.isSelfTBox()) {
            connectTipView.setVisibility(View.GONE);
        }

        // With a stored status of -1 the relation is queried. Until the status changes, isBound is
        // false, so only rows that do not need binding appear.
        if (BindUtil.getStatus(deviceTuc) == -1) {
            mPresenter.queryCarRelation(deviceTuc);
        }

        tboxNameView.setText(DeviceNameUtil.getDeviceDisplayName(device) + " " + device.getModel());
        ImageView cover = findViewById(R.id.iv_tbox);
        ImageLoader.displayImage(this, device.getCover(), cover);

        // The first values come from HomeHelper's cached info, and later ones come through
        // onDataTBoxChange.
        updateSignal(HomeHelper.getTboxInfo(deviceTuc));

        rebuildList();

        // Added only after every view is found, so a TBoxInfo callback always has signal views to
        // update.
        TBoxComponent.addOnTBoxInfoChangeListener(this);
    }

    /**
     * Row with a switch accessory. rebuildList sets its checked state before attaching the
     * listener.
     */
    public final QMUICommonListItemView createBindItemView() {
        QMUICommonListItemView bindItemView = groupListView.createItemView(getString(R.string.bind_device_setting));
        bindItemView.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_SWITCH);
        bindItemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.preference_item_height)));
        return bindItemView;
    }

    /**
     * Chevron row whose height comes from the preference item dimension resource.
     */
    public final QMUICommonListItemView createPlainItemView(String text) {
        QMUICommonListItemView itemView = groupListView.createItemView(text);
        itemView.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.preference_item_height)));
        return itemView;
    }

    /**
     * Like a plain row, but with a red point drawable at the end of the text.
     */
    public final QMUICommonListItemView createWarnItemView(String text) {
        QMUICommonListItemView itemView = groupListView.createItemView(text);
        itemView.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.preference_item_height)));
        itemView.getTextView().setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getDrawable(R.drawable.red_point_warn), null);
        return itemView;
    }

    /**
     * Refreshes the Bluetooth state first, then drops every row and builds one new section, so
     * each call reflects the current status and flags. For example, with status 1, useCar false,
     * voice 1 and no other flags, the section holds the bind switch, alarm, sound effect, fence,
     * about, and the guide row if a guide exists.
     */
    public final void rebuildList() {
        refreshConnectionState();
        groupListView.removeAllViews();
        QMUIGroupListView.Section basicSettings = QMUIGroupListView.newSection(getContext());
        // When useCar is true, bindSwitchItem is never created and stays null. The bind callbacks
        // below dereference it, so they only apply to the non-guest case; the unbind results,
        // which the remove dialog also reaches, check it.
        if (!useCar) {
            bindSwitchItem = createBindItemView();
            basicSettings.addItemView(bindSwitchItem, v -> {
            });
            // The checked state is set before the listener is attached, so building the list does
            // not fire onCheckedChanged.
            bindSwitchItem.getSwitch().setChecked(isBound());
            bindSwitchItem.getSwitch().setOnCheckedChangeListener(this);
        }
        if (isBound()) {
            final QMUICommonListItemView alarmItem;
            // With the point shown, tapping the row hides it for this tuc and clears the drawable
            // at once, before alarm settings open.
            if (shouldShowWeChatPoint()) {
                alarmItem = createWarnItemView(getString(R.string.alarm_settings) + " ");
            } else {
                alarmItem = createPlainItemView(getString(R.string.alarm_settings));
            }
            
            basicSettings.addItemView(alarmItem, v -> {
                PreferencesManager.hideWeChatUnbindPoint(deviceTuc);
                alarmItem.getTextView().setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                TBoxAlarmSetActivity.start(getContext(), deviceTuc, deviceFunctionKey);
            });
        }

        // The sound effect row needs both binding and a voice flag equal to 1.
        if (isBound() && TBoxSetActivity.this.deviceFunction.getTboxVoice() == 1) {
            QMUICommonListItemView soundSetting = createPlainItemView(getString(R.string.sound_effect_setting));
            basicSettings.addItemView(soundSetting, v -> openSoundEffectCustom());
        }
        
        if (isBound()) {
            basicSettings.addItemView(createPlainItemView(getString(R.string.electronic_fence_settings)), v -> {
                ElectronicFenceSetActivity.start(this, deviceTuc);
            });
        }

        // 电池动力学
        if (!useCar && deviceFunction.isIntelligentControl()) {
            // The battery row depends on intelligent control and useCar only, not on binding.
            basicSettings.addItemView(createPlainItemView(getString(R.string.battery_dynamics)), v -> {
                BatteryChartActivity.start(this);
            });
        }

        // 授权车管理
        if (isBound()
            && deviceFunction.isIntelligentControl()) {
            basicSettings.addItemView(createPlainItemView(getString(R.string.authority_manage_title)), v -> {
                AuthorityManageActivity.start(this);
            });
        }

        // Lost mode
        if (isBound()
            && deviceFunction.isSupportLoseMode()) {
            basicSettings.addItemView(createPlainItemView(getString(R.string.lostmode_title)), v -> {
                LostModeActivity.start(this);
            });
        }

        // Calibration
        if (isBound()
            && TBoxHelper.isHighConfiguration(userCode)) {
            basicSettings.addItemView(createPlainItemView(getString(R.string.installation_parameter_calibration)), v -> {
                showToast("开发中");
            });
        }

        // The only row added just for guests. It opens the user detail page in guest mode.
        if (useCar) {
            basicSettings.addItemView(createPlainItemView(getString(com.lorrilin.tbox.R.string.authority_user_title)), v -> {
                AuthorityUserDetailActivity.startGuest(this);
            });
        }

        // The guide link is chosen by locale: English uses the en entry and every other locale
        // uses cn. With no guide, or an empty entry for that locale, no row is added. For example,
        // an English locale with an empty en and a set cn gives no row.
        String video = null;
        boolean hasVideo = false;
        if (LocaleUtils.isEnglishLocale(this)) {
            if (deviceFunction.getGuide() != null && !TextUtils.isEmpty(deviceFunction.getGuide().getEn())) {
                video = deviceFunction.getGuide().getEn();
                hasVideo = true;
            }
        }

        if (!LocaleUtils.isEnglishLocale(this)) {
            if (deviceFunction.getGuide() != null && !TextUtils.isEmpty(deviceFunction.getGuide().getCn())) {
                video = deviceFunction.getGuide().getCn();
                hasVideo = true;
            }
        }

        if (hasVideo) {
            String finalVideo = video;
            basicSettings.addItemView(createPlainItemView(getString(R.string.quick_start_guide)), v -> {
                TBoxComponent.getPageAction().toProtocolPage(this, -1, finalVideo);
            });
        }

        if (isBound()) {
            basicSettings.addItemView(createPlainItemView(getString(R.string.about_equipment)), v -> AboutEquipmentActivity.start(getContext(), deviceTuc, false, false));
        }

        // Added after all rows so the section holds every row built above. Only middle separators
        // are drawn, with no inset.
        basicSettings.setMiddleSeparatorInset(0, 0).setUseTitleViewForSectionSpace(false).setOnlyShowMiddleSeparator(true).addTo(groupListView);
    }

    /**
     * Only status 1 counts as bound, so -1, 0 and 2 all read as not bound here.
     */
    public final boolean isBound() {
        return BindUtil.getStatus(deviceTuc) == 1;
    }

    /**
     * The red point shows only when the account is not overseas, the point has not been hidden for
     * this tuc, and the account has no WeChat binding.
     */
    public final boolean shouldShowWeChatPoint() {
        return !DataComponent.isOverseas()
            && !PreferencesManager.hasShowWeChatUnbindPoint(deviceTuc)
            && !ThinkRideApp.getAccount().isBindWeChat();
    }

    @Override
    public void toDoConnectCurrentWifi() {

    }

    /**
     * The switch is set to off before the listener is attached again. When onCheckedChanged has
     * already detached it, this reset does not call back into onCheckedChanged.
     */
    public void showUnableBindDialog() {
        bindSwitchItem.getSwitch().setChecked(false);
        bindSwitchItem.getSwitch().setOnCheckedChangeListener(this);

        TextDialogDelegate.show(this,
            getString(R.string.unable_bind_device),
            getString(R.string.device_bind_other),
            getString(R.string.understood), null);
    }

    /**
     * The bind flag picks the bind or unbind branch. Only results -1, 0 and 1 are handled, and any
     * other value is ignored.
     */
    public void onCarBind(String tuc, int result, boolean bind, boolean isDeleteCar) {
        if (bind) {
            // 绑定
            switch (result) {
                // On failure only the listener is attached again, and the switch keeps the state
                // onCheckedChanged left it in.
                case -1: {
                    showToast(R.string.network_error);
                    bindSwitchItem.getSwitch().setOnCheckedChangeListener(this);
                    break;
                }

                case 0: {
                    showToast(R.string.bind_failed);
                    bindSwitchItem.getSwitch().setOnCheckedChangeListener(this);
                    break;
                }

                case 1: {
                    showToast(R.string.device_bind_success);
                    // The status is stored before rebuildList so isBound sees 1. The listener is
                    // detached around setChecked so turning the switch on does not start another
                    // request.
                    BindUtil.putStatus(tuc, 1);
                    bindSwitchItem.getSwitch().setOnCheckedChangeListener(null);
                    bindSwitchItem.getSwitch().setChecked(true);
                    bindSwitchItem.getSwitch().setOnCheckedChangeListener(this);

                    rebuildList();
                    break;
                }
            }
        } else {
            switch (result) {
                case -1: {
                    showToast(R.string.network_error);
                    if (bindSwitchItem != null) {
                        bindSwitchItem.getSwitch().setOnCheckedChangeListener(this);
                    }
                    break;
                }

                case 0: {
                    showToast(R.string.unbind_failed);
                    if (bindSwitchItem != null) {
                        bindSwitchItem.getSwitch().setOnCheckedChangeListener(this);
                    }
                    break;
                }

                case 1: {
                    showToast(R.string.device_unbind_success);
                    // The status is stored as 0 before rebuilding, so the bound-only rows
                    // disappear.
                    BindUtil.putStatus(tuc, 0);
                    if (bindSwitchItem != null) {
                        bindSwitchItem.getSwitch().setOnCheckedChangeListener(null);
                        bindSwitchItem.getSwitch().setChecked(false);
                        bindSwitchItem.getSwitch().setOnCheckedChangeListener(this);
                    }
                    rebuildList();

                    // With isDeleteCar set, the device is removed only after the unbind succeeds.
                    // An unbind failure leaves the device in place.
                    if (isDeleteCar) {
                        mPresenter.removeDevice(deviceTuc);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Stores the status as given, so any value, including 2, becomes what isBound and
     * onCheckedChanged read next.
     */
    public void onCarRelation(String tuc, int result) {
        LogWrapper.e(TAG, "onCarRelation ==== :: " + tuc + " - " + result);
        BindUtil.putStatus(tuc, result);
        
        // Status 0 also posts message code 304 to other subscribers.
        if (result == 0) {
            EventBus.getDefault().post(new MessageEvent(304));
        }
        rebuildList();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == removeButton) {
            // Bound devices get the two-choice dialog. Type 1 unbinds with the delete flag set, so
            // removal waits for the unbind result. Type 2 removes at once, and other types do
            // nothing.
            if (BindUtil.getStatus(deviceTuc) == 1) {
                RemoveDeviceDialogHelper.showRemoveDeviceDialog(this, type -> {
                    switch (type) {
                        case 1: {
                            mPresenter.bindCar(deviceTuc, 2, false, true);
                            break;
                        }

                        case 2: {
                            mPresenter.removeDevice(deviceTuc);
                            break;
                        }
                    }
                });
            } else {
                // Unbound devices get the single-choice dialog. For intelligent-control guests the
                // confirmation unbinds by imei and tuc instead of removing the device.
                RemoveDeviceDialog.showRemoveDeviceDialog(this, type -> {
                    if (deviceFunction.isIntelligentControl() && useCar) {
                        mPresenter.unbindCar(imei, deviceTuc);
                    } else {
                        mPresenter.removeDevice(deviceTuc);
                    }
                }, getString(R.string.understood));
            }
        } else if (v == bleConnectIcon) {
            // The permission request runs only when not connected, so a tap while connected does
            // nothing.
            if (!connected) {
                requestBlePermission();
            }
        }
    }

    /**
     * Cached link state, written only by refreshConnectionState. The listeners compare a fresh
     * reading with it to decide whether to rebuild, and it stays false when Bluetooth is
     * unsupported.
     */
    public boolean connected;

    public final void refreshConnectionState() {
        // Without Bluetooth these views are already hidden, so nothing is updated and connected
        // keeps its value.
        if (!bluetoothSupported) {
            return;
        }

        connected = ConnectHelper.getInstance().isBleConnected(mac);
        // The tip shows only for a device that is not a self device and is not connected.
        connectTipView.setVisibility(!connected && !deviceFunction.isSelfTBox() ? View.VISIBLE : View.GONE);
        bleSetStatusIcon.setSelected(connected);
        bleSetStatusText.setText(getString(connected ? R.string.connected : R.string.unconnected));
        bleSetStatusText.setTextColor(ContextCompat.getColor(getContext(), connected ? R.color.c_online : R.color.text_color_black));
        bleConnectIcon.setImageResource(connected ? R.drawable.icon_unconnect_tip : R.drawable.icon_connect_tip);
        bleStatusIcon.setSelected(connected);
        bleStatusText.setText(getString(connected ? R.string.connected : R.string.unconnected));
        bleStatusText.setTextColor(ContextCompat.getColor(getContext(), connected ? R.color.c_online : R.color.text_color_black));
    }

    /**
     * Runs on the main thread because rebuilding touches views. Any connection event leads to a
     * fresh check for this mac, and the list is rebuilt only on a change. For example, cached
     * false and now true rebuilds, and rebuildList then sets connected to true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectCallback(ConnectChangeEvent event) {
        if (TextUtils.isEmpty(mac)) {
            return;
        }

        boolean nowConnected = ConnectHelper.getInstance().isBleConnected(mac);
        if (connected != nowConnected) {
            rebuildList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getCode()) {
            case 420: {
                // The flag is cleared before rebuilding, so one code 420 message leads to at most
                // one rebuild.
                if (pendingRefresh) {
                    pendingRefresh = false;
                    rebuildList();
                }
                break;
            }
        }
    }

    /**
     * Detaches itself first so the setChecked calls below do not call back into it. Each branch
     * puts the switch back to the stored status rather than the user's toggle, and the toggle only
     * takes effect once a result updates the status.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        LogWrapper.e(TAG, "当前状态:: " + isChecked);
        bindSwitchItem.getSwitch().setOnCheckedChangeListener(null);

        switch (BindUtil.getStatus(deviceTuc)) {
            // Status -1: the switch goes back to off and the relation is queried instead of
            // binding.
            case -1: {
                bindSwitchItem.getSwitch().setChecked(false);
                bindSwitchItem.getSwitch().setOnCheckedChangeListener(this);
                mPresenter.queryCarRelation(deviceTuc);
                break;
            }

            // Status 0: the switch stays off until a successful bind result turns it on with
            // status 1.
            case 0: {
                bindSwitchItem.getSwitch().setChecked(false);
                bindSwitchItem.getSwitch().setOnCheckedChangeListener(this);
                mPresenter.bindCar(deviceTuc, 1, true, false);

                break;
            }

            // Status 1: the switch stays on, and only a dialog result of 0 sends the unbind
            // request.
            case 1: {
                bindSwitchItem.getSwitch().setChecked(true);
                bindSwitchItem.getSwitch().setOnCheckedChangeListener(this);

                UnbindDialog.show(TBoxSetActivity.this, integer -> {
                    if (integer == 0) {
                        mPresenter.bindCar(deviceTuc, 2, false, false);
                    }
                }, getString(R.string.after_unbinding_the_device_remote));
                break;
            }

            // Status 2: binds through the token request. The listener stays detached here until
            // onCarBind handles a -1, 0 or 1 result or showUnableBindDialog runs.
            case 2: {
                mPresenter.bindCarByToken(deviceTuc, 1, true, false);
                break;
            }
        }
    }

    /**
     * Sets both signal views from one TBoxInfo, using the GPS and SIM values. It is called with
     * the cached info at start and on each change.
     */
    public final void updateSignal(TBoxInfo boxInfo) {
        gpsSignalView.setSignal(boxInfo.getGpsG());
        signal4gView.setSignal(boxInfo.getSimG());
    }

    @Override
    public void onDataTBoxChange(TBoxInfo info) {
        updateSignal(info);
    }

    /**
     * Filters by address and ignores the status and state values. It rebuilds only when the link
     * state differs from connected.
     */
    @Override
    public void onDeviceStatus(String address, int status, int state) {
        if (TextUtils.isEmpty(mac)) {
            return;
        }

        if (TextUtils.equals(mac, address)) {
            boolean nowConnected = ConnectHelper.getInstance().isBleConnected(mac);
            if (connected != nowConnected) {
                rebuildList();
            }
        }
    }

    @Override
    public void onDestroy() {
        // The listener is removed before super so no later TBoxInfo update reaches this activity's
        // views.
        TBoxComponent.removeOnTBoxInfoChangeListener(this);
        super.onDestroy();
    }

    /**
     * Without custom audio the page opens directly. With custom audio it opens at once if record
     * audio and both media-read permissions are granted. Otherwise it asks for record audio, then
     * storage through PermissionHelper, and opens the page only when each step grants all.
     */
    public final void openSoundEffectCustom() {
        if (!TBoxComponent.getInitParams().isCustomAudio()) {
            SoundEffectCustomActivity.start(this);
        } else {
            if (SQPermissionUtil.isGranted(this, "android.permission.RECORD_AUDIO", "android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_VIDEO")) {
                SoundEffectCustomActivity.start(this);
            } else {
                SQPermissionUtil.with(this)
                    .permission("android.permission.RECORD_AUDIO")
                    .interceptor(PermissionHelper.createPermissionInterceptor())
                    .request(new SQOnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (all) {
                                PermissionHelper.requestStoragePermission(TBoxSetActivity.this, new SQOnPermissionCallback(){
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        if (all) {
                                            SoundEffectCustomActivity.start(TBoxSetActivity.this);
                                        }
                                    }
                                });
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // A permanent denial sends the user to the permission page, and
                            // granting there calls this method again to check from the start.
                            // Other denials do nothing, and the user can tap the row again.
                            if (never) {
                                SQPermissionUtil.startPermissionActivity(TBoxSetActivity.this, "android.permission.RECORD_AUDIO", new SQOnPermissionPageCallback() {
                                    @Override
                                    public void onGranted() {
                                        // 人为主动重新触发权限申请行为
                                        TBoxSetActivity.this.openSoundEffectCustom();
                                    }

                                    @Override
                                    public void onDenied() {

                                    }
                                });
                            }

                        }
                    });
            }
        }
    }

    @Override
    public TBoxSetPresenter setPresenter() {
        return new TBoxSetPresenter();
    }

    /**
     * The extra keys must match the ones initView reads. The IMEI must name a device already in
     * ConnectHelper's list, because initView dereferences the lookup result directly.
     */
    public static void start(Context context, String deviceImei, boolean isUseCar) {
        Intent intent = new Intent(context, TBoxSetActivity.class);
        intent.putExtra("device_imei", deviceImei);
        intent.putExtra("is_use_car", isUseCar);
        context.startActivity(intent);
    }
}
