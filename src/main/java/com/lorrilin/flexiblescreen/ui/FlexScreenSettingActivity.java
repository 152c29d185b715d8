/*
 * Runs the settings and association screen for one flexible LED screen, keyed by the MAC address
 * passed in at launch. Setup reads the launch extras, resolves the screen's device records, builds
 * the setting rows, and fills up to three device lists; the association list must be filled first
 * because the ecology lists filter against its link data. Size and battery queries go out over the
 * page action with a pending MessageHandler message (430 or 431) that retries up to three times.
 * Incoming JSON is handed to LedReceiveManager, and the matching LedEvent on the main thread
 * cancels the pending message. Listeners added in onCreate are removed in onDestroy, together with
 * both pending messages.
 */
package com.lorrilin.flexiblescreen.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cytefen.toast.Toasty;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.dialog.NormalDialog;
import com.pelnorex.thinkride.dialog.TextDialogDelegate;
import com.pelnorex.thinkride.executor.TaskResult;
import com.pelnorex.thinkride.util.ImageLoader;
import com.pelnorex.thinkride.util.LogWrapper;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.data.component.listener.OnDeviceStatusListener;
import com.lorrilin.data.db.IDbSqDevice;
import com.lorrilin.data.db.ILinkDevice;
import com.lorrilin.flexiblescreen.R;
import com.lorrilin.flexiblescreen.component.FlexScreenComponent;
import com.lorrilin.flexiblescreen.component.imp.OnMessageEventListener;
import com.lorrilin.flexiblescreen.constant.FlexScreenConfig;
import com.lorrilin.flexiblescreen.constant.LedEvent;
import com.lorrilin.flexiblescreen.constant.ScreenType;
import com.lorrilin.flexiblescreen.entity.FlexScreenDevice;
import com.lorrilin.flexiblescreen.entity.LinkDevice;
import com.lorrilin.flexiblescreen.manager.FlexScreenManager;
import com.lorrilin.flexiblescreen.manager.LedJsonManager;
import com.lorrilin.flexiblescreen.manager.LedReceiveManager;
import com.lorrilin.flexiblescreen.manager.MessageHandler;
import com.lorrilin.flexiblescreen.manager.send.FlexSendManager;
import com.lorrilin.flexiblescreen.mvp.FlexScreenContract;
import com.lorrilin.flexiblescreen.mvp.FlexScreenPresenter;
import com.lorrilin.flexiblescreen.ui.adapter.BaseAssociationAdapter;
import com.lorrilin.flexiblescreen.ui.adapter.FlexScreenAssociationAdapter;
import com.lorrilin.flexiblescreen.ui.adapter.FlexScreenEcologyAdapter;
import com.lorrilin.flexiblescreen.ui.dialog.RemoveDeviceDialogDelegate;
import com.lorrilin.flexiblescreen.util.ColorUtil;
import com.lorrilin.flexiblescreen.view.BatteryView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Acts as the presenter's view for config and speech replies, as click and item-click target for
 * every list, and as listener for raw device messages and device status changes.
 */
public class FlexScreenSettingActivity extends BaseProActivity<FlexScreenPresenter>
        implements OnMessageEventListener, FlexScreenContract.View, OnItemClickListener, OnDeviceStatusListener {

    public ImageView iconView;
    public ImageView connectStatusView;
    public TextView ecoDeviceTitleView;
    public TextView connectTextView;
    public BatteryView batteryView;
    public RecyclerView associationRecycler;
    public BaseAssociationAdapter associationAdapter;
    public RecyclerView ecologyRecycler;
    public BaseAssociationAdapter ecologyAdapter;
    public RecyclerView bdsRecycler;
    public BaseAssociationAdapter bdsAdapter;
    public QMUIGroupListView settingListView;
    public Button unbindButton;

    public QMUICommonListItemView signalSyncItem;
    public QMUICommonListItemView speechTextItem;
    public QMUICommonListItemView customDisplayItem;
    public QMUICommonListItemView screenDisplayItem;
    public QMUICommonListItemView aboutDeviceItem;

    /**
     * Identity of the screen this page manages; every device lookup, send and event filter below
     * compares against it.
     */
    public String macAddress;
    public String tucCode;
    public String deviceName;
    public String deviceCover;
    public String deviceModel;

    /**
     * Stored record of this screen, used as the owner in association calls; when it is null,
     * association actions log and stop.
     */
    public IDbSqDevice flexDevice;
    /**
     * Manager-side record of this screen; ecology adapters compare against it, and it is re-read
     * after each ecology association change.
     */
    public FlexScreenDevice screenDevice;
    public int batteryLevel;
    /**
     * Caps how many size or battery queries are sent in total before giving up.
     */
    public final int maxRetryCount = 3;
    /**
     * Never reset on this page. From zero, requestSize sends at counts 1, 2 and 3, and the timeout
     * after the third send shows the retry dialog because 3 < 3 fails.
     */
    public int sizeRequestCount = 0;
    /**
     * Counts the same way as sizeRequestCount, but after the third unanswered battery query the
     * code simply stops, with no dialog.
     */
    public int batteryRequestCount = 0;
    /**
     * Ecology type used for the association link scan; it is 1 on the device home page and is set
     * to 2 when connectType is 1.
     */
    public int ecologyType = 1;
    public TextView bleConnectText;
    /**
     * Taken from the "type" extra. A value of 1 gives the associated-vehicle view, 2 gives the
     * associated-bsd view, and any other value gives the full device home page with settings and
     * unbind.
     */
    public int connectType = 0;

    /**
     * The extra keys written here must match the ones initView reads back. The type value selects
     * the page variant described at connectType.
     */
    public static void start(Context context, String macAddress,String tucCode, String deviceName, String deviceCover, int type, String model) {
        Intent intent = new Intent(context, FlexScreenSettingActivity.class);
        intent.putExtra("mac", macAddress);
        intent.putExtra("tuc", tucCode);
        intent.putExtra("device_name", deviceName);
        intent.putExtra("device_cover", deviceCover);
        intent.putExtra("type", type);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    /**
     * Reads the page action's state for this MAC, where 1 means connected. refreshBleConnectState
     * asks DataComponent instead, so the two sources can disagree.
     */
    public final boolean isBleConnected() {
        return FlexScreenComponent.getPageAction().getBleConnectState(getMacAddress()) == 1;
    }

    /**
     * The connect button is disabled and selected once connected, so it can only be tapped to
     * start a connection.
     */
    public final void refreshBleConnectState() {
        boolean isBleConnected = DataComponent.getIDevice().isDeviceBleConnected(macAddress);
        bleConnectText.setEnabled(!isBleConnected);
        bleConnectText.setSelected(isBleConnected);
        bleConnectText.setText(isBleConnected ? getString(R.string.bluetooth_connected) : getString(R.string.flex_key_ble_connect));
    }

    /**
     * For every known device, builds a fresh link list from the ecology lists, then replaces the
     * association adapter data. Because a new list is set on each pass, links from earlier scans
     * never pile up.
     */
    public final void refreshAssociatedDevices() {
        List<? extends IDbSqDevice> ecoList = FlexScreenComponent.getPageAction().getEcologyDeviceList(ecologyType);
        List<? extends IDbSqDevice> bdsList = FlexScreenComponent.getPageAction().getEcologyDeviceList(2);
        List<IDbSqDevice> list = new ArrayList<>();
        List<? extends IDbSqDevice> allDeviceList = FlexScreenComponent.getPageAction().getDeviceList();
        for (IDbSqDevice dbSqDevice : allDeviceList) {
            LogWrapper.e(TAG, "设备mac::" +dbSqDevice.getDeviceId() + " - " + getMacAddress() + " - " + dbSqDevice.getDeviceMac() +" - " + dbSqDevice.getDeviceIsEcological());
            List<ILinkDevice> linkList = new ArrayList<>();
            dbSqDevice.setLinkList(linkList);
            // Type 1 entries link by correlation id. Type 4 entries, other than this screen's own,
            // link only when the page action reports them as associated.
            for (IDbSqDevice device : ecoList) {
                int ecologyType = device.getEcologyType();
                switch (ecologyType) {
                    case 1:
                        if (dbSqDevice.getDeviceId() == device.getDeviceCorrelationId()) {
                            linkList.add(new LinkDevice(getString(R.string.flex_screen_adas), device.getDeviceMac(), ecologyType));
                        }
                        break;
                    case 4:
                        if (!isSelfEcologyDevice(device)) {
                            boolean isAssociated = FlexScreenComponent.getPageAction().isAssociated(dbSqDevice,device);
                            LogWrapper.e(TAG, "生态设备关联关系::" + isAssociated + "\n" + dbSqDevice + " \n" + device);
                            if (isAssociated) {
                                // The link label is this page's deviceName, not the name of the
                                // ecology device being linked.
                                linkList.add(new LinkDevice(deviceName, device.getDeviceMac(), ecologyType));
                            }
                        }
                        break;
                }
            }
            // The second scan always uses the type 2 list, and it links entries of type 2 or 5
            // through the same isAssociated check.
            for (IDbSqDevice device : bdsList) {
                int ecologyType = device.getEcologyType();
                switch (ecologyType) {
                    case 2:
                    case 5:
                        if (!isSelfEcologyDevice(device)) {
                            boolean isAssociated = FlexScreenComponent.getPageAction().isAssociated(dbSqDevice,device);
                            LogWrapper.e(TAG, "生态设备关联关系::" + isAssociated + "\n" + dbSqDevice + " \n" + device);
                            if (isAssociated) {
                                linkList.add(new LinkDevice(deviceName, device.getDeviceMac(), ecologyType));
                            }
                        }
                        break;
                }
            }
            list.add(dbSqDevice);
        }
        LogWrapper.e(TAG, "当前设备::" + flexDevice);
        associationAdapter.getData().clear();
        associationAdapter.getData().addAll(list);
        // An empty list is left empty so the adapter's empty view shows; no placeholder row is
        // added.
        if (associationAdapter.getData().isEmpty()) {
            associationAdapter.notifyDataSetChanged();
            return;
        }
        // Appends a placeholder with id -1 that stands for "no association". onItemClick turns id
        // -1 into the disassociate dialog.
        IDbSqDevice emptyDevice = FlexScreenComponent.getPageAction().makeEmptyDevice();
        emptyDevice.setId(-1L);
        emptyDevice.setName(getString(R.string.flex_screen_unassociated_devices));
        associationAdapter.addData(emptyDevice);
        associationAdapter.notifyDataSetChanged();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Every later step uses these extras, so they must be read before any lookup.
        macAddress = getIntent().getStringExtra("mac");
        tucCode = getIntent().getStringExtra("tuc");
        deviceName = getIntent().getStringExtra("device_name");
        deviceCover = getIntent().getStringExtra("device_cover");
        deviceModel = getIntent().getStringExtra("model");
        screenDevice = FlexScreenManager.getDevice(macAddress);
        flexDevice = FlexScreenComponent.getPageAction().getFlexDevice(macAddress);
        // When the manager has no record yet, the associations are refreshed and the lookup is
        // tried once more; screenDevice can still be null afterwards.
        if (screenDevice == null) {
            FlexScreenComponent.getPageAction().refreshAssociated(macAddress);
            screenDevice = FlexScreenManager.getDevice(macAddress);
        }
        LogWrapper.e(TAG, "ble mac::" + macAddress);
        setTitle(getString(R.string.flex_screen_device_home_page));
        iconView = findViewById(R.id.iv_icon);
        connectStatusView = findViewById(R.id.iv_connect_status);
        ecoDeviceTitleView = findViewById(R.id.tv_eco_device_title);
        connectTextView = findViewById(R.id.tv_connect);
        batteryView = findViewById(R.id.battery_view);
        associationRecycler = findViewById(R.id.recycler_view_association);
        ecologyRecycler = findViewById(R.id.recycler_view_ecology);
        settingListView = findViewById(R.id.lv_set);
        unbindButton = findViewById(R.id.unbind_bt);
        unbindButton.setOnClickListener(this);
        findViewById(R.id.tv_eco_device_title).setOnClickListener(this);
        ecoDeviceTitleView.setText(deviceName + " " + deviceModel);
        ImageLoader.displayImage(this, deviceCover, iconView, R.drawable.flex_logo);
        updateBleState(isBleConnected());
        // The speech item is always created but only added when speech text is enabled. The signal
        // sync and custom display items exist only outside overseas builds, and
        // buildSettingSection skips them while they are null.
        speechTextItem = createSettingItem(getString(R.string.flex_screen_speech_to_text_display));
        if (!DataComponent.isOverseas()) {
            signalSyncItem = createSettingItem(getString(R.string.flex_screen_signal_sync_display));
            customDisplayItem = createSettingItem(getString(R.string.flex_screen_custom_display));
        }
        screenDisplayItem = createSettingItem(getString(R.string.flex_screen_screen_display));
        aboutDeviceItem = createSettingItem(getString(R.string.flex_screen_about_device));
        // Must be assigned before either refreshBleConnectState call in the branches below, which
        // both write to it.
        bleConnectText = findViewById(R.id.bt_ble_connect);
        bleConnectText.setOnClickListener(this);
        connectType = getExtraInt("type");
        // The vehicle view hides the settings card, the device header and unbind, switches the
        // link scan to type 2, and shows the bds section; refreshAdapter later hides that section
        // again if its list is empty.
        if (connectType == 1) {
            findViewById(R.id.tv_setting).setVisibility(View.GONE);
            findViewById(R.id.cv_setting).setVisibility(View.GONE);
            findViewById(R.id.rl_device).setVisibility(View.GONE);
            findViewById(R.id._v_space).setVisibility(View.VISIBLE);
            unbindButton.setVisibility(View.GONE);
            setTitle(getString(R.string.flex_associated_vehicle));
            ecologyType = 2;
            refreshBleConnectState();
            findViewById(R.id.ll_associated_bds).setVisibility(View.VISIBLE);

        } else if (connectType == 2) {
            findViewById(R.id.ll_associated_device).setVisibility(View.GONE);
            findViewById(R.id.tv_setting).setVisibility(View.GONE);
            findViewById(R.id.cv_setting).setVisibility(View.GONE);
            findViewById(R.id.rl_device).setVisibility(View.GONE);
            findViewById(R.id._v_space).setVisibility(View.VISIBLE);
            unbindButton.setVisibility(View.GONE);
            setTitle(getString(R.string.flex_associated_bsd));
            refreshBleConnectState();
        } else {
            bleConnectText.setVisibility(View.GONE);
        }
        // Order matters here. initEcologyList and initBdsList call refreshAdapter, which reads
        // associationAdapter through isLinkedElsewhere, so the association list must exist and be
        // filled before them.
        buildSettingSection();
        initAssociationList();
        initEcologyList();
        // bdsAdapter is created only on the vehicle view, which is why every other use of it
        // checks for null.
        if (connectType == 1) {
            initBdsList();
        }
        // Replies arrive in onFlexScreenConfig and onFlexSpeechInfo.
        mPresenter.requestFlexScreenConfig();
        mPresenter.requestSpeechTextInfo();
        // With no connection, no size query is sent now; onBleConnect starts it when the
        // connection comes up.
        if (isBleConnected()) {
            requestSize();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both registrations are undone in onDestroy, which keeps callbacks from reaching a
        // finished page.
        FlexScreenComponent.addMessageEventListener(this);
        DataComponent.addDeviceStatusListener(this);
    }

    @Override
    public boolean preserveRootLayoutProperties() {
        return true;
    }

    @Override
    public boolean canDragBack(Context context, int dragEdge, int percentage) {
        // Turns off the drag-back gesture for every edge and every drag percentage.
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.flex_activity_setting_flex_screen;
    }

    public final void buildSettingSection() {
        // This runs again on every connect event for this screen, so the old section is removed
        // first to avoid stacked duplicate rows.
        settingListView.removeAllViews();
        QMUIGroupListView.Section section = QMUIGroupListView.newSection(getContext());
        // Each gated row checks for a connection first and then a known screen size, showing a
        // toast and stopping at the first failure.
        if (signalSyncItem != null) {
            section.addItemView(signalSyncItem, viewItem -> {
                if (!isBleConnected()) {
                    Toasty.show(this, getString(R.string.flex_screen_connect_bluetooth));
                    return;
                }
                if (!hasScreenSize()) {
                    Toasty.show(FlexScreenSettingActivity.this, getString(R.string.flex_screen_get_device_info));
                    return;
                }
                SignalSyncDisplayActivity.start(this, getMacAddress());
            });
        }
        if (FlexScreenComponent.getPageAction().speechTextEnabled()) {
            section.addItemView(speechTextItem, viewItem -> {
                if (!isBleConnected()) {
                    Toasty.show(this, getString(R.string.flex_screen_connect_bluetooth));
                    return;
                }
                if (!hasScreenSize()) {
                    Toasty.show(FlexScreenSettingActivity.this, getString(R.string.flex_screen_get_device_info));
                    return;
                }
                SpeechToTextDisplayActivity.start(this,macAddress);
            });
        }
        if (customDisplayItem != null) {
            section.addItemView(customDisplayItem, viewItem -> {
                if (!isBleConnected()) {
                    Toasty.show(this, getString(R.string.flex_screen_connect_bluetooth));
                    return;
                }
                if (!hasScreenSize()) {
                    Toasty.show(FlexScreenSettingActivity.this, getString(R.string.flex_screen_get_device_info));
                    return;
                }
                CustomActionCreateActivity.start(this,getMacAddress(),0, 1);
            });
        }
        // The display introduction row is the only one that opens without a connection or a known
        // size.
        section.addItemView(screenDisplayItem, viewItem -> ScreenDisplayIntroductionActivity.start(FlexScreenSettingActivity.this));
        // The about row is decided when the section is built: it needs a stored version and a live
        // connection, and it reappears when a later connect event rebuilds the section.
        if (flexDevice != null && !TextUtils.isEmpty(flexDevice.getVersion())&&isBleConnected()) {
            section.addItemView(aboutDeviceItem, viewItem -> {
                if (!isBleConnected()) {
                    Toasty.show(this, getString(R.string.flex_screen_connect_bluetooth));
                    return;
                }
                if (!hasScreenSize()) {
                    Toasty.show(FlexScreenSettingActivity.this, getString(R.string.flex_screen_get_device_info));
                    return;
                }
                FlexScreenComponent.getPageAction().gotoAboutDevice(FlexScreenSettingActivity.this, tucCode);
            });

        }
        section.setMiddleSeparatorInset(QMUIDisplayHelper.dp2px(FlexScreenSettingActivity.this, 16), 0)
                .setUseTitleViewForSectionSpace(false).setOnlyShowMiddleSeparator(true).addTo(settingListView);
    }

    public final QMUICommonListItemView createSettingItem(String text) {
        // Every row gets a chevron and the shared preference row height, so the rows line up
        // regardless of their text.
        QMUICommonListItemView itemView = settingListView.createItemView(text);
        itemView.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                this.getResources().getDimensionPixelSize(com.pelnorex.thinkride.R.dimen.preference_item_height)));
        return itemView;
    }

    @Override
    public void onBleConnect(String mac, int connectState, int boundState) {
        LogWrapper.e(TAG, "蓝牙连接事件::" + mac + " - " + connectState + " - " + boundState);
        // State 1 means connected; boundState is only logged.
        Boolean connected = connectState == 1;
        if (Objects.equals(mac, getMacAddress())) {
            // Code 444 tells other subscribers that this screen's link changed, and the label
            // update is posted through MessageHandler rather than done inline.
            EventBus.getDefault().post(new LedEvent(444, connected));
            MessageHandler.postDelayed(() -> updateBleState(connected));
            if (connectState == 1) {
                // On connect, both queries start at once; requestSize also calls requestBattery
                // through updateBatteryVisibility once a size is known.
                requestSize();
                requestBattery();
            }
            buildSettingSection();
        } else {
            // Code 447 announces another device's change, which onLedEvent turns into a refresh of
            // all lists.
            EventBus.getDefault().post(new LedEvent(447, connected));
        }
    }

    /**
     * Only a type 4 record with this page's MAC counts as the screen itself; records of other
     * types with the same MAC do not.
     */
    public final boolean isSelfEcologyDevice(IDbSqDevice dbSqDevice) {
        return dbSqDevice.getEcologyType() == 4 && Objects.equals(dbSqDevice.getDeviceMac(),getMacAddress());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.unbind_bt) {
            showRemoveDeviceDialog();
        } else if (id == R.id.tv_eco_device_title) {
            // Tapping the title opens the sample page only in debug mode; otherwise the tap does
            // nothing.
            if (FlexScreenComponent.getPageAction().isDebug()) {
                SampleActivity.start(this,getMacAddress());
            }
        } else if (id == R.id.bt_ble_connect) {
            // Uses the same connection source as refreshBleConnectState, so the toast and the
            // button state agree.
            if (DataComponent.getIDevice().isDeviceBleConnected(macAddress)) {
                showToast(R.string.bluetooth_connected);
            } else {
                DataComponent.getIAction().toBleConnectActivity(FlexScreenSettingActivity.this);
            }
        }
    }

    public final void showRemoveDeviceDialog() {
        final TaskResult<Integer> taskResult = new TaskResult<Integer>() {
            @Override
            public void result(Integer integer) {
                // The dialog reports 0 for confirm; any other value leaves the device in place.
                if (integer.intValue() != 0) {
                    return;
                }
                // Removal uses both the MAC and the manager record id, and the page closes only
                // when removal reports success.
                FlexScreenComponent.getPageAction().removeDevice(getMacAddress(), screenDevice.getId(), new TaskResult<Boolean>() {
                    @Override
                    public void result(Boolean result) {
                        if (result) {
                            finish();
                        }
                    }
                });
            }
        };
        RemoveDeviceDialogDelegate.show(this, taskResult::result, null);
    }

    @Override
    public void onDestroy() {
        // Resets the stored battery level to 0 and cancels both pending query messages, so retry
        // callbacks cannot run against a destroyed page.
        FlexScreenManager.setBattery(getMacAddress(), 0);
        MessageHandler.removeMessage(430);
        MessageHandler.removeMessage(431);
        FlexScreenComponent.removeMessageEventListener(this);
        DataComponent.removeDeviceStatusListener(this);
        // super.onDestroy runs last, after every listener has been removed.
        super.onDestroy();
    }

    @Override
    public FlexScreenPresenter setPresenter() {
        return new FlexScreenPresenter();
    }

    public final void updateBleState(boolean isConnected) {
        LogWrapper.e(TAG, "蓝牙连接状态::" + isConnected);
        // The selected state switches the status icon, and the text resources come from the shared
        // base module.
        connectStatusView.setSelected(isConnected);
        connectTextView.setText(isConnected ? com.pelnorex.thinkride.R.string.connected : com.pelnorex.thinkride.R.string.unconnected);
    }

    public final String getMacAddress() {
        return macAddress;
    }

    public final String getScreenSize2() {
        return FlexScreenComponent.getPageAction().getScreenSize(getMacAddress());
    }

    public final boolean hasScreenSize() {
        return FlexScreenComponent.getPageAction().hasSize(getMacAddress());
    }

    /**
     * Once a size is known, the battery row is set up and the send manager is configured for this
     * MAC. Otherwise a size query is sent and message 430 is scheduled with a callback that
     * decides whether to retry.
     */
    public final void requestSize() {
        if (hasScreenSize()) {
            updateBatteryVisibility();
            FlexSendManager.configSendManager(getMacAddress());
        } else {
            sizeRequestCount++;
            FlexScreenComponent.getPageAction().sendMessage(getMacAddress(), LedJsonManager.getLedSize());
            // Retries the size request until a reply arrives or the retry limit is hit
            MessageHandler.sendMessage(430, new TaskResult<Integer>() {
                @Override
                public void result(Integer integer) {
                    LogWrapper.e(TAG,"getSize::"+sizeRequestCount);
                    if (sizeRequestCount < maxRetryCount) {
                        requestSize();
                    } else {
                        showConnectRetryDialog();
                    }
                }
            });
        }
    }

    /**
     * This dialog is only informational, with a single acknowledge button and no action attached.
     */
    public final void showConnectRetryDialog() {
        TextDialogDelegate.show(this, getString(R.string.flex_screen_ble_connect_retry), getString(R.string.flex_screen_ble_connect_retry_content),getString(R.string.flex_screen_known));
    }

    public final void requestBattery() {
        // A 64x64 screen has no battery, so no query or retry is scheduled for it.
        if (Objects.equals(getScreenSize2(), ScreenType.SCREEN64x64.getSize())) {
            LogWrapper.e(TAG, "柔性屏无电池不需要请求电量::");
            return;
        }
        batteryRequestCount++;
        FlexScreenComponent.getPageAction().sendMessage(getMacAddress(), LedJsonManager.getLedBattery());
        // When a battery event arrives, onLedEvent removes message 431, so this callback only
        // handles the case where no reply came.
        MessageHandler.sendMessage(431, new TaskResult<Integer>() {
            @Override
            public void result(Integer integer) {
                LogWrapper.e(TAG,"getBattery::"+batteryRequestCount);
                if (batteryRequestCount < maxRetryCount) {
                    requestBattery();
                }
            }
        });
    }

    public final void updateBatteryVisibility() {
        // The screen type comes from FlexScreenManager's current type, not from this page's MAC.
        // INVISIBLE keeps the battery view's space in the layout, unlike GONE.
        if (FlexScreenManager.getScreenType().isBattery()) {
            batteryView.setVisibility(View.VISIBLE);
            if (isBleConnected()) {
                requestBattery();
            }
        } else {
            batteryView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onMessageEvent(String mac, Object object) {
        // Messages for other devices and payloads that are not JSONObjects are dropped before
        // parsing.
        if (!Objects.equals(mac, getMacAddress())) {
            return;
        }
        if (!(object instanceof JSONObject)) {
            return;
        }
        // Parsing is left to LedReceiveManager; the results come back to this page as LedEvents.
        LedReceiveManager.parseData(mac, (JSONObject) object);
    }

    public final void initAssociationList() {
        associationRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built with this MAC, and refreshAssociatedDevices fills it right away, so
        // it has data before the ecology lists are built.
        associationAdapter = new FlexScreenAssociationAdapter(getMacAddress());
        associationRecycler.setAdapter(associationAdapter);
        associationAdapter.setOnItemClickListener(this);
        associationAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.flex_layout_empty, null));
        refreshAssociatedDevices();
        queryAssociatedDevice();
        LogWrapper.e(TAG, "关联数据::" + associationAdapter.getAssociatedId()+ " - " + associationAdapter.getData().size());
        // With no association and at least one row, the page prompts in mode 0 using the first
        // row. For example, rows [A, placeholder] with associated id 0 open a "prepare to
        // associate" dialog for A.
        if (associationAdapter.getAssociatedId() == 0 && associationAdapter.getData().size() > 0) {
            showAssociateDialog(associationAdapter.getData().get(0), 0, false);
        }
    }

    public final void initBdsList() {
        bdsRecycler = findViewById(R.id.recycler_bds);
        bdsRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The bds list shares the ecology adapter type and the current screen record, and
        // refreshAdapter picks its device type.
        bdsAdapter = new FlexScreenEcologyAdapter(screenDevice);
        bdsRecycler.setAdapter(bdsAdapter);
        bdsAdapter.setOnItemClickListener(this);
        refreshAdapter(bdsAdapter);
    }

    public final void initEcologyList() {
        ecologyAdapter = new FlexScreenEcologyAdapter(screenDevice);
        // The ecology adapter is created even when the recycler is missing, so refreshAdapter and
        // applyAssociation can always use it.
        if (ecologyRecycler != null) {
            ecologyRecycler.setLayoutManager(new LinearLayoutManager(this));
            ecologyRecycler.setAdapter(ecologyAdapter);
        }
        ecologyAdapter.setOnItemClickListener(this);
        refreshAdapter(ecologyAdapter);
    }

    public final void queryAssociatedDevice() {
        if (flexDevice == null) {
            LogWrapper.e(TAG, "出错,未找到设备::");
            return;
        }
        // A null result is stored as associated id 0, which the adapter and initAssociationList
        // treat as "nothing associated".
        FlexScreenComponent.getPageAction().queryAssociateDevice(flexDevice, new TaskResult<IDbSqDevice>() {
            @Override
            public void result(IDbSqDevice dbSqDevice) {
                LogWrapper.e(TAG, "关联设备::" + dbSqDevice);
                if (dbSqDevice != null) {
                    associationAdapter.setAssociatedId(dbSqDevice.getDeviceId());
                } else {
                    associationAdapter.setAssociatedId(0L);
                }
            }
        });
    }

    public final void refreshAdapter(BaseAssociationAdapter adapter) {
        // The ecology list of the vehicle page shows type 2 devices, all other lists type 1
        int type = 1;
        if (connectType != 1) {
            type = 1;
        } else {
            if (adapter == ecologyAdapter) {
                type = 2;
            }
        }
        List<? extends IDbSqDevice> list = FlexScreenComponent.getPageAction().getEcologyDeviceList(type);
        // When the list is null, the old adapter contents and section visibility are left as they
        // were.
        if (list == null) {
            return;
        }
        adapter.getData().clear();
        for (IDbSqDevice dbSqDevice : list) {
            // Drops this screen's own record, any device already linked to a device in the
            // association list, and every type 4 device.
            if (!isSelfEcologyDevice(dbSqDevice) && !isLinkedElsewhere(dbSqDevice) && dbSqDevice.getEcologyType() != 4) {
                adapter.getData().add(dbSqDevice);
            }
        }
        adapter.notifyDataSetChanged();
        boolean isEmpty = adapter.getData().size() == 0;
        // Only the ecology and bds adapters have a section to toggle; an empty list hides the
        // whole section.
        if (adapter == ecologyAdapter) {
            findViewById(R.id.ll_associated_tbox).setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        } else if (adapter == bdsAdapter) {
            findViewById(R.id.ll_associated_bds).setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Matches on both ecology type and MAC against the link lists built by
     * refreshAssociatedDevices, so its result is only as current as the last run of that method.
     */
    public final boolean isLinkedElsewhere(IDbSqDevice dbSqDevice) {
        for (IDbSqDevice device : associationAdapter.getData()) {
            List<? extends ILinkDevice> linkDevices = device.getLinkList();
            if (linkDevices == null || linkDevices.size() == 0) {
                continue;
            }
            for (ILinkDevice linkDevice : linkDevices) {
                if (dbSqDevice.getEcologyType() == linkDevice.getEcologyType() &&
                        Objects.equals(dbSqDevice.getDeviceMac(), linkDevice.getBleAddress())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        BaseAssociationAdapter assoAdapter = (BaseAssociationAdapter) adapter;
        IDbSqDevice device = assoAdapter.getItem(position);
        // Any adapter other than the association adapter is treated as an ecology list.
        boolean isEcologyManager = assoAdapter != associationAdapter;
        if (!isEcologyManager) {
            // Math.toIntExact throws ArithmeticException when the id does not fit in an int.
            int deviceId = Math.toIntExact(device.getDeviceId());
            if (assoAdapter.getAssociatedId() == deviceId) {
                return;
            }
            // The switch check only applies to real devices. The placeholder id -1 skips it and
            // goes straight to the dialog.
            if (!assoAdapter.checkCanSwitch(deviceId) && deviceId > 0) {
                Toasty.show(FlexScreenSettingActivity.this, getString(R.string.flex_screen_bound_by_other_devices));
                return;
            }
            if (flexDevice == null) {
                LogWrapper.e(TAG, "出错,未找到设备::");
                return;
            }
            // Real devices (id > 0) open the change dialog in mode 1. Otherwise the id itself is
            // the mode: -1 for the placeholder (disassociate) and 0 for a device with id 0
            // (prepare).
            showAssociateDialog(device, deviceId > 0 ? 1 : deviceId, false);
        } else {
            FlexScreenDevice flexScreenDevice = FlexScreenManager.getAssociatedDevice(device.getDeviceMac());
            // Compares records by reference. If the device is already tied to this exact screen
            // record, the mode is -1 (unlink); in every other case it is 1 (link).
            showAssociateDialog(device, flexScreenDevice != null && flexScreenDevice == screenDevice ? -1 : 1, true);
        }
    }

    public final void showAssociateDialog(IDbSqDevice dbSqDevice, int associatedId, boolean isEcology) {
        String title = "", content = "", confirm = "", cancel = "";
        // Only modes 0, 1 and -1 fill the texts; any other value builds a dialog with empty
        // strings.
        switch (associatedId) {
            case 0:
                title = getString(R.string.flex_screen_prepare_associated_devices);
                content = String.format(getString(R.string.flex_screen_prepare_associated_devices_tip), deviceName);
                confirm = getString(R.string.flex_screen_associated_devices);
                cancel = getString(R.string.flex_screen_temporarily_not_associated);
                break;
            case 1:
                title = getString(R.string.flex_screen_change_associated_devices);
                content = getString(R.string.flex_screen_after_changing_the_associated_device);
                confirm = getString(R.string.flex_screen_change_associated_devices);
                cancel = getString(com.pelnorex.thinkride.R.string.cancel);
                break;
            case -1:
                title = getString(R.string.flex_screen_disassociate_device);
                content = String.format(getString(R.string.flex_screen_disassociate_device_tip), deviceName);
                confirm = getString(R.string.flex_screen_disassociate_device);
                cancel = getString(com.pelnorex.thinkride.R.string.cancel);
                break;
        }
        NormalDialog.Builder(this)
                .setTitle(title)
                .setMessage(content)
                .setOnCancelClickListener(cancel, view -> {
                    // Only mode 0 reacts to cancel, by associating the adapter's not-associated
                    // entry in place of the offered device. In other modes, cancel just closes the
                    // dialog.
                    if (associatedId != 0) {
                        return;
                    }
                    IDbSqDevice device = associationAdapter.getNotAssociatedDevice();
                    if (device == null) {
                        return;
                    }
                    applyAssociation(device, isEcology, associatedId);
                })
                .setOnConfirmClickListener(confirm, view ->
                        applyAssociation(dbSqDevice, isEcology, associatedId))
                .build()
                .shown();
    }

    public final void applyAssociation(IDbSqDevice device, boolean isEcology, int associatedId) {
        if (flexDevice == null) {
            LogWrapper.e(TAG, "出错,未找到设备::");
            return;
        }
        // A device association refreshes the link lists first, then the ecology list that filters
        // against them, and then re-queries the associated id.
        if (!isEcology) {
            FlexScreenComponent.getPageAction().associatedDevice(flexDevice, device);
            refreshAssociatedDevices();
            refreshAdapter(ecologyAdapter);
            queryAssociatedDevice();
        } else {
            // Mode -1 removes the ecology link; any other mode adds it.
            boolean del = associatedId == -1;
            FlexScreenComponent.getPageAction().associatedEcologyDevice(flexDevice, device, del);
            // The manager record is read again after the change and handed to both ecology
            // adapters, so they compare against the updated record.
            screenDevice = FlexScreenManager.getDevice(macAddress);
            ecologyAdapter.setScreenDevice(screenDevice);
            refreshAdapter(ecologyAdapter);
            if (bdsAdapter != null) {
                bdsAdapter.setScreenDevice(screenDevice);
                refreshAdapter(bdsAdapter);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLedEvent(LedEvent event) {
        switch (event.getCode()) {
            // The size reply cancels the pending timeout. If the size is still unknown after
            // parsing, the retry dialog shows at once instead of retrying.
            case 430:
                MessageHandler.removeMessage(430);
                if (!hasScreenSize()) {
                    showConnectRetryDialog();
                    return;
                }
                LogWrapper.e(TAG, "柔性屏尺寸::" + getScreenSize2());
                updateBatteryVisibility();
                FlexSendManager.configSendManager(getMacAddress());
                break;
            case 431:
                MessageHandler.removeMessage(431);
                LogWrapper.e(TAG, "柔性屏电量::" + FlexScreenManager.getBattery(getMacAddress()));
                // The event data is cast through Integer, so a payload that is not an Integer
                // would throw here.
                batteryLevel = (int) event.getData();
                batteryView.setBatteryLevel(batteryLevel);
                break;
            // The null checks matter because bdsAdapter exists only on the vehicle view, and an
            // event can arrive before the lists are built.
            case 447:
                if (associationAdapter != null) {
                    refreshAssociatedDevices();
                }
                if (ecologyAdapter != null) {
                    refreshAdapter(ecologyAdapter);
                }
                if (bdsAdapter != null) {
                    refreshAdapter(bdsAdapter);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFlexScreenConfig(JsonElement result) {
        FlexScreenComponent.parseScreenConfig(result);
    }

    @Override
    public void onFlexSpeechInfo(JsonElement result) {
        if (result == null){
            return;
        }
        try {
            JsonObject jsonObject = result.getAsJsonObject();
            // These fields are static and shared with other pages. A missing or mistyped key stops
            // at that field, and assignments made before it remain: for example, a valid color
            // with no "speed" updates only the color.
            FlexScreenConfig.speechColor = ColorUtil.parseColor(jsonObject.get("color").getAsString());
            FlexScreenConfig.speechLevel = jsonObject.get("speed").getAsInt();
            FlexScreenConfig.speechNum = jsonObject.get("num").getAsInt();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDeviceStatus(String address, int type, int state) {
        // Events for other devices are ignored. For this screen, type and state are not used, and
        // the button state is read again from DataComponent.
        if (!TextUtils.equals(address, macAddress)){
            return;
        }
        refreshBleConnectState();
    }
}
