/*
 * Shows the settings screen for one ADAS device, identified by the MAC and source in the launching
 * intent. initView builds a connection badge and a settings list whose two radar entries open
 * sub-screens only while the device is connected. It also builds an association list backed by
 * AdasAssociationAdapter, and a banner pager whose container is shown only when that list is
 * empty. The stored association is re-read from EcologyConnectManager on every resume and on each
 * successful OperationResult event, which updates the correlatedDevice, adasSource and
 * correlationMac fields that the click handlers later read. Subscribed events refresh the badge
 * and list rows, and the unbind button removes the device and closes the screen.
 */
package com.cytefen.thinkride.ft.adas.external.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.dialog.NormalDialog;
import com.pelnorex.thinkride.dialog.TextDialogDelegate;
import com.pelnorex.thinkride.executor.TaskResult;
import com.pelnorex.thinkride.util.LocaleUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.lorrilin.data.DeviceFunctionManager;
import com.lorrilin.data.constant.MessageEvent;
import com.lorrilin.data.entity.EcologyDevice;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.data.entity.mall.IBannerItem;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.adas.external.radar_end.RadarEndWarnActivity;
import com.cytefen.thinkride.ft.adas.external.radar_range.RadarRangeActivity;
import com.cytefen.thinkride.ft.bluetooth.ecology.EcologyConnectManager;
import com.cytefen.thinkride.ft.home.adapter.MultiViewTypesAdapter;
import com.cytefen.thinkride.util.ShowDialogUtil;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AssociationHelper;
import unnamed.OperationResult;
import unnamed.BannerData;
import unnamed.RemoveDeviceDialog;
import unnamed.BannerInfo;
import unnamed.AdasSettingPresenter;
import unnamed.DeviceNameUtil;
import unnamed.TireData;
import unnamed.BleConnectEvent;
import unnamed.WebPageHelper;
import unnamed.ThinkRideApp;
import unnamed.TargetRouter;
import unnamed.ConnectHelper;
import unnamed.TireRideNotifier;

public class AdasSettingActivity extends BaseProActivity<AdasSettingPresenter> {

    private String adasMac;
    /**
     * Starts as the intent's "adas_source" (default 0) and is overwritten with the stored device's
     * source once a query returns. The value 1 selects blind-spot wording and the BLE connect
     * dialog, and for unknown devices 0 gives connection type 3 while any other value gives 4.
     */
    private int adasSource;

    private ImageView connectStatusIcon;
    private TextView connectStatusText;
    private RecyclerView associationRecycler;
    private QMUIGroupListView settingGroupList;
    private Button unbindButton;
    private BannerViewPager<IBannerItem> bannerViewPager;
    private TextView adaText;
    /**
     * Reused buffer: loadBanners clears it and refills it before handing it to the pager.
     */
    private ArrayList<IBannerItem> bannerItems = new ArrayList<>();

    private AdasAssociationAdapter associationAdapter;
    /**
     * Result of the last asynchronous queryByMac, so it is null until a query returns a device;
     * unbinding and the dialog's confirm action do nothing while it is null.
     */
    private EcologyDevice correlatedDevice;
    private View containerView;

    private QMUICommonListItemView radarRangeItem;
    private QMUICommonListItemView rearEndWarningItem;
    private QMUICommonListItemView tireDisclaimerItem;
    private QMUICommonListItemView quickStartGuideItem;

    /**
     * MAC of the linked device, copied from correlatedDevice; it can still be null when a radar
     * screen is opened before the first query returns.
     */
    private String correlationMac;

    @Override
    public int getLayoutId() {
        return R.layout.activity_adas_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContainerBackgroundColor(R.color.viewBackgroundColor);
        // These extra keys match the ones written by start() at the end of this class.
        adasMac = getIntent().getStringExtra("adas_mac");
        adasSource = getIntent().getIntExtra("adas_source", 0);

        setTitle(R.string.device_setting);
        connectStatusIcon = findViewById(R.id.iv_connect_status);
        connectStatusText = findViewById(R.id.tv_connect);
        associationRecycler = findViewById(R.id.rv_list);

        // settingGroupList must be looked up before the createSettingItem calls below, because
        // each item view is created from it.
        settingGroupList = findViewById(R.id.lv_set);
        unbindButton = findViewById(R.id.unbind_bt);

        bannerViewPager = findViewById(R.id.banner_view);
        adaText = findViewById(R.id.tv_ada_text);
        containerView = findViewById(R.id.cv_container);

        radarRangeItem = createSettingItem(getString(R.string.acquisition_radar_range));
        rearEndWarningItem = createSettingItem(getString(R.string.rear_end_warning_sensitivity));
        tireDisclaimerItem = createSettingItem(getString(R.string.tire_disclaimers));
        quickStartGuideItem = createSettingItem(getString(R.string.quick_start_guide));

        int separatorInset = QMUIDisplayHelper.dp2px(this, 16);
        QMUIGroupListView.Section section = QMUIGroupListView.newSection(getContext());
        section.addItemView(radarRangeItem, v -> {
            // While the ADAS unit is not connected, a valid selected correlation in the adapter
            // means only the linked device is missing, so a short toast is enough; otherwise
            // showNotConnectedPrompt picks a message by source.
            if (!EcologyConnectManager.isConnectedEcology(adasMac, adasSource)) {
                if (isAdapterConnected()) {
                    Toasty.show(this, getString(R.string.bike_not_connected));
                    return;
                }

                showNotConnectedPrompt();

                return;
            }


            // The radar screen gets the ADAS MAC, the source and the linked device's MAC; the last
            // of these is null if no association has been loaded yet.
            Intent intent = new Intent(AdasSettingActivity.this, RadarRangeActivity.class);
            intent.putExtra("adas_mac", adasMac);
            intent.putExtra("adas_source", adasSource);
            intent.putExtra("mac", correlationMac);
            startActivity(intent);
        });
        section.addItemView(rearEndWarningItem, v -> {
            if (!EcologyConnectManager.isConnectedEcology(adasMac, adasSource)) {
                if (isAdapterConnected()) {
                    Toasty.show(this, getString(R.string.bike_not_connected));
                    return;
                }

                showNotConnectedPrompt();

                return;
            }


            Intent intent = new Intent(AdasSettingActivity.this, RadarEndWarnActivity.class);
            intent.putExtra("adas_mac", adasMac);
            intent.putExtra("adas_source", adasSource);
            intent.putExtra("mac", correlationMac);
            startActivity(intent);
        });
        section.addItemView(tireDisclaimerItem, v -> ThinkRideApp.toProtocol(getContext(), -1, WebPageHelper.getTireDisclaimerUrl(this), false, null));
        section.addItemView(quickStartGuideItem, v -> {
            // The guide page URL is chosen by the current locale, with one address for English and
            // the other for all else.
            String url = LocaleUtils.isEnglishLocale(this)
                    ? "http://global.support.vendor.example/instructions/adas.html"
                    : "http://www.vendor.example/instructions/adas.html";
            ThinkRideApp.toProtocol(getContext(), -1, url, false, null);
        });

        section.setMiddleSeparatorInset(separatorInset, 0)
                .setUseTitleViewForSectionSpace(false)
                .setOnlyShowMiddleSeparator(true)
                .addTo(settingGroupList);

        associationAdapter = new AdasAssociationAdapter(adasMac);
        // The presenter fills the adapter before it is attached, so the empty check further down
        // sees the initial rows.
        mPresenter.fillDeviceList(associationAdapter);
        associationRecycler.setAdapter(associationAdapter);

        associationAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Disabled rows only explain that association is unsupported and never start an
            // association.
            if (!associationAdapter.isPositionEnabled(position)) {
                TextDialogDelegate.show(this,
                        getString(R.string.adas_associated_not_support_title),
                        getString(R.string.adas_associated_not_support),
                        getString(R.string.understood));
                return;
            }

            if (!EcologyConnectManager.isConnectedEcology(adasMac, adasSource)) {
                if (isAdapterConnected()) {
                    Toasty.show(this, getString(R.string.bike_not_connected));
                    return;
                }

                // When nothing is connected, source 1 gets the blind-spot monitoring message and
                // any other source the generic not-connected one.
                if (adasSource == 1) {
                    Toasty.show(this, getString(R.string.intelligent_blind_spot_monitoring_unconnected));
                } else {
                    Toasty.show(this, getString(R.string.bike_not_connected));
                }

                return;
            }


            SqDevice device = associationAdapter.getItem(position);
            // toIntExact throws ArithmeticException for an id outside the int range. Tapping the
            // row that is already selected returns early without opening a dialog.
            int deviceId = Math.toIntExact(device.getId());
            long selectedId = associationAdapter.getSelectedDeviceId();
            if (selectedId == deviceId) {
                return;
            }

            // Id 0 skips the ownership check, so that row always reaches the dialog, where it
            // counts as a disassociation if something is selected.
            if (!associationAdapter.canSelect(deviceId, device.getMac()) && deviceId != 0) {
                Toasty.show(this, getString(R.string.bound_by_other_devices));
                return;
            }

            showAssociationDialog(deviceId);
        });
        associationAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.item_adas_empty, null));

        unbindButton.setOnClickListener(this::onClick);

        // The pager is fully configured before the presenter's setting load starts, so data pushed
        // by loadBanners has an adapter to land in.
        setupBanner();
        mPresenter.loadAdasSetting();

        // The banner container starts visible only when the list has no rows right after
        // fillDeviceList; loadBanners later re-decides this.
        int size = associationAdapter.getData().size();
        if (size == 0) {
            containerView.setVisibility(View.VISIBLE);
        } else {
            containerView.setVisibility(View.GONE);
        }

        refreshConnectStatus();
        // The connection badge uses the intent's source here, and autoAssociate may then open the
        // association dialog without a tap.
        autoAssociate();
    }

    @Override
    public AdasSettingPresenter setPresenter() {
        return new AdasSettingPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A synthetic successful result makes every resume re-query the stored association and
        // refresh the badge and the list.
        associationResult(new OperationResult(true, null, 0));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void associationResult(OperationResult result) {
        // Failed results are ignored, leaving the current fields and list as they are.
        if (result.isSuccess()) {
            EcologyConnectManager.queryByMac(adasMac, device -> {
                correlatedDevice = device;
                if (correlatedDevice == null) {
                    return;
                }

                // The stored source replaces the intent value, so later badge checks and prompts
                // follow the saved device.
                adasSource = device.getSource();


                correlationMac = correlatedDevice.getCorrelationMac();

                refreshConnectStatus();
                associationAdapter.loadDevices();

                // With a linked device, its connection status is sent to that device; with none,
                // the ADAS connection is restored without an association.
                if (!TextUtils.isEmpty(correlationMac)) {
                    ConnectHelper.sendToDataDevice(correlationMac, TireRideNotifier.buildAdasConnectStatus());
                } else {
                    EcologyConnectManager.restoreConnectionNoAssociation(adasMac);
                }
            });
        }
    }

    private void setupBanner() {
        // Pages auto-advance every 3000 ms with a 600 ms scroll. The indicator is configured but
        // hidden, and the pager follows this activity's lifecycle.
        bannerViewPager.setScrollDuration(600)
                .setOffScreenPageLimit(2)
                .setLifecycleRegistry(getLifecycle())
                .setIndicatorVisibility(View.GONE)
                .setIndicatorStyle(4)
                .setIndicatorSlideMode(3)
                .setInterval(3000)
                .setIndicatorGravity(4)
                .setIndicatorSliderRadius(getResources().getDimensionPixelSize(R.dimen.indicator_radius))
                .disallowParentInterceptDownEvent(false)
                .setIndicatorSliderColor(
                        ContextCompat.getColor(getContext(), R.color.indicator_normal_color),
                        ContextCompat.getColor(getContext(), R.color.indicator_checked_color))
                .setAdapter(new MultiViewTypesAdapter())
                .registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        // The caption below the pager always shows the title of the page now
                        // selected.
                        IBannerItem bannerItem = bannerViewPager.getData().get(position);
                        adaText.setText(bannerItem.getBannerTitle());
                    }
                })
                .setOnPageClickListener((clickView, position) -> {
                    IBannerItem bannerItem = bannerViewPager.getData().get(position);
                    TargetRouter.navigateTo(getContext(), bannerItem.getTarget(), bannerItem.getUrl());
                })
                .create();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        if (viewId == R.id.unbind_bt) {
            unbindDevice();
        }
    }

    private void refreshConnectStatus() {
        // Drives both the icon's selected state and the text, so the two never disagree.
        boolean connected = EcologyConnectManager.isConnectedEcology(adasMac, adasSource);
        connectStatusIcon.setSelected(connected);
        connectStatusText.setText(getString(connected ? R.string.connected : R.string.unconnected));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleConnectResult(TireData result) {
        // The badge is refreshed when the event carries this ADAS MAC or status 0, but every row
        // is redrawn either way.
        if (TextUtils.equals(result.getCode(), adasMac) || result.getStatus() == 0) {
            refreshConnectStatus();
        }

        associationAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleConnectResult(BleConnectEvent event) {
        // An empty MAC redraws all rows. Otherwise only the first row with that MAC is redrawn,
        // and nothing happens if no row matches.
        if (TextUtils.isEmpty(event.getMac())) {
            associationAdapter.notifyDataSetChanged();
        } else {
            int i = 0;
            for (SqDevice device : associationAdapter.getData()) {
                if (TextUtils.equals(device.getMac(), event.getMac())) {
                    associationAdapter.notifyItemChanged(i);
                    return;
                }
                i++;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Event code 426 closes this screen; all other codes are ignored.
        if (event.getCode() == 426) {
            finish();
        }
    }

    public void loadBanners(BannerInfo[] bannerInfos) {
        // Banner results that arrive after the screen is closing are dropped.
        if (isDestroyed() || isFinishing()) {
            return;
        }

        bannerItems.clear();

        // Banners are only for an empty association list, so any existing rows (or a null list)
        // hide the container and leave the pager's pages unchanged.
        if (associationAdapter.getData() == null || associationAdapter.getData().size() > 0) {
            containerView.setVisibility(View.GONE);
            return;
        }

        if (bannerInfos == null || bannerInfos.length == 0) {
            containerView.setVisibility(View.GONE);
            return;
        }

        // The list is known to be empty at this point, so the container is always made visible
        // here.
        int size = associationAdapter.getData().size();
        if (size == 0) {
            containerView.setVisibility(View.VISIBLE);
        }

        for (int i = 0; i < bannerInfos.length; i++) {
            String imgUrl = bannerInfos[i].getCoverUrl();
            String title = bannerInfos[i].getTitle();
            String target = bannerInfos[i].getTarget();
            String url = bannerInfos[i].getUrl();
            BannerData item = new BannerData(imgUrl, title, target, url);
            bannerItems.add(item);
        }

        // Each BannerInfo becomes one BannerData in the same order, and the pager is given the
        // whole refreshed list.
        bannerViewPager.refreshData(bannerItems);
    }

    /**
     * The selected id -1 is treated as no selection. Example: selected 5 and new 0 gives a
     * disassociate dialog, selected 5 and new 7 a change dialog, and selected 0 or -1 with new 7
     * (or -1 with new 0) the first-time associate dialog.
     */
    private void showAssociationDialog(long newDeviceId) {
        long selectedId = associationAdapter.getSelectedDeviceId();
        boolean isDisassociate = newDeviceId == 0 && selectedId != -1;
        boolean isChange = selectedId != 0 && newDeviceId != 0 && selectedId != -1;

        NormalDialog.Builder builder = NormalDialog.Builder(this)
                .setTitle(isChange ? getString(R.string.change_associated_devices) :
                        getString(isDisassociate ? R.string.disassociate_device :
                                R.string.prepare_associated_devices));

        builder.setMessage(isChange ? getString(R.string.after_changing_the_associated_device) :
                getString(isDisassociate ? R.string.disassociate_device_tip :
                        R.string.prepare_associated_devices_tip));

        int cancelActionTextResId = isDisassociate || isChange ? R.string.cancel : R.string.temporarily_not_associated;
        // Only the first-time dialog's cancel ("not now") does anything: it stores an empty
        // association and reloads the list; cancel in the change or disassociate dialog just
        // closes it.
        builder.setOnCancelClickListener(getString(cancelActionTextResId), v -> {
            if (!isDisassociate && !isChange) {
                EcologyConnectManager.addAssociations(adasMac, null, 0,
                        0, null, null, () -> associationAdapter.loadDevices());
            }
        }).setOnConfirmClickListener(isDisassociate ? getString(R.string.disassociate_device) :
                getString(isChange ? R.string.change_associated_devices : R.string.associated_devices), v -> {
            // Confirm needs the queried device for its correlation id. A change always uses type
            // 5, and every other case gets its type from getConnectionType.
            if (correlatedDevice == null) {
                return;
            }

            AssociationHelper.associate(this, adasMac, correlatedDevice.getCorrelationId(),
                    isChange ? 5 : getConnectionType(newDeviceId), adasSource, newDeviceId);
        }).build().shown();
    }

    private void showNotConnectedPrompt() {
        if (adasSource == 1) {
            // For source 1 the dialog names the linked device when ConnectHelper knows its MAC,
            // and falls back to a generic "device" label otherwise.
            SqDevice device = ConnectHelper.getInstance().getDeviceByMac(correlationMac);
            String deviceName = device == null ? getString(R.string.device) : DeviceNameUtil.getDeviceDisplayName(device);
            ShowDialogUtil.showConnectDeviceBleDialog(this, deviceName);
        } else {
            Toasty.show(this, getString(R.string.bike_not_connected));
        }
    }

    private boolean isAdapterConnected() {
        // Guards calls that might come before the adapter exists; a null adapter counts as not
        // connected.
        AdasAssociationAdapter adapter = associationAdapter;
        if (adapter == null) {
            return false;
        }

        return adapter.isSelectedCorrelationValid();
    }

    private void autoAssociate() {
        // Runs once per initView. It acts only when the stored device exists and its correlation
        // id is -1, which has no association decided yet.
        EcologyConnectManager.queryByMac(adasMac, new TaskResult<EcologyDevice>() {
            @Override
            public void result(EcologyDevice device1) {
                correlatedDevice = device1;
                if (correlatedDevice == null) {
                    return;
                }

                if (device1.getCorrelationId() != -1) {
                    return;
                }

                List<SqDevice> deviceList = ConnectHelper.getInstance().getNormalDevices();
                if (deviceList == null || deviceList.size() == 0) {
                    return;
                }

                long dId = 0;
                // Keeps the highest positive id among devices with no ADAS MAC whose function set
                // allows ADAS association. Example: candidate ids 3 and 8 with 8 unsupported give
                // 3; no candidate leaves 0.
                for (SqDevice device : ConnectHelper.getInstance().getNormalDevices()) {
                    if (device.getId() > dId) {
                        if (TextUtils.isEmpty(device.getAdasMac())) {
                            if (!isAssociatedDevice(device)) {
                                continue;
                            }

                            dId = device.getId();
                        }
                    }
                }

                // 如果没有任何一个可关联的设备，直接不需要弹窗提示了
                if (dId == 0) {
                    // With no candidate, the same empty association as the dialog's "not now" is
                    // stored directly and the list reloaded.
                    EcologyConnectManager.addAssociations(adasMac, null, 0,
                            0, null, null, () -> associationAdapter.loadDevices());
                } else {
                    showAssociationDialog(dId);
                }
            }
        });
    }

    private boolean isAssociatedDevice(SqDevice device) {
        if (device == null) {
            return false;
        }

        // Association support is looked up from the device's function key rather than from any
        // field of the device itself.
        return DeviceFunctionManager.get(device.getDeviceFunctionKey()).getAdasAssociated();
    }

    private QMUICommonListItemView createSettingItem(String title) {
        QMUICommonListItemView item = settingGroupList.createItemView(title);
        item.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        // Every row gets a chevron and the fixed preference height from resources, and fills the
        // width.
        item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.preference_item_height)));

        return item;
    }

    // Known device: 2 when directly connected, else 1; unknown device: decided by the ADAS source
    private int getConnectionType(long deviceId) {
        // The first device in the valid list with a matching id decides: a direct connection gives
        // 2, otherwise 1. An id that is not found gives 3 for source 0 and 4 for any other source.
        int connectionType = 0;
        Iterable<SqDevice> iterable = ConnectHelper.getInstance().getValidDeviceList();
        boolean isFound = false;
        for (SqDevice next : iterable) {
            if (next.getId().longValue() == deviceId) {
                connectionType = next.getDirectConnection() ? 2 : 1;
                isFound = true;
                break;
            }
        }

        if (!isFound) {
            if (adasSource == 0) {
                connectionType = 3;
            } else {
                connectionType = 4;
            }
        }

        return connectionType;
    }

    private void unbindDevice() {
        if (correlatedDevice == null) {
            return;
        }

        // Loading is shown after the user confirms the removal dialog and must be hidden on each
        // exit path below.
        RemoveDeviceDialog.showRemoveDeviceDialog(this,
                integer -> {
                    showLoading();

                    // A true result means a blocking prompt was shown instead; its action opens
                    // AdasRemoveActivity with the linked MAC and the ADAS MAC, and nothing is
                    // removed here.
                    boolean result = ShowDialogUtil.showCannotRemovePrompt(this,
                            getString(R.string.cannot_remove_from_device_association),
                            getString(R.string.please_switch_the_intelligent_blind),
                            correlatedDevice.getCorrelationMac(),
                            correlatedDevice.getSource(),
                            () -> AdasRemoveActivity.launch(this, correlatedDevice.getCorrelationMac(), correlatedDevice.getMac(), true));
                    if (result) {
                        hideLoading();
                        return;
                    }

                    // After removal completes, event 435 with the value 1000 is posted and this
                    // screen closes.
                    EcologyConnectManager.removeDevice(adasMac,
                            () -> {
                                hideLoading();
                                EventBus.getDefault().post(new MessageEvent(435, Integer.valueOf(1000)));
                                finish();
                            });
                }, null);
    }

    /**
     * Entry point for other screens; it writes the same two extras that initView reads.
     */
    public static void start(Context context, String adasMac, int adasSource) {
        Intent starter = new Intent(context, AdasSettingActivity.class);
        starter.putExtra("adas_mac", adasMac);
        starter.putExtra("adas_source", adasSource);
        context.startActivity(starter);
    }
}
