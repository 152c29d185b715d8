/*
 * Runs the home screen for the selected riding device. It chooses which valid device to show,
 * builds the home panels from that device's function flags, and feeds EventBus events about
 * devices, rides, tires, vehicles and permissions into the home view and the quick-shortcut bar.
 * One Handler, messageHandler, orders the delayed work: debounced page and BLE refreshes, a 6 s
 * TBox poll, device-info retries and the remote-control confirm and timeout loop. Most refresh
 * paths read the shared fields currentDevice, deviceAuthorized, isBleReady,
 * pendingControlType/Value, lastCommandTime and the cached permissions with their fetch time. A
 * device switch goes through switchDevice2 or refreshBleDevices, which reset per-device state and
 * then call refreshHomePage. Lifecycle order matters: initView registers listeners and schedules
 * the first refresh, onResume must set isResumed before refreshBleDevices does anything, and
 * onDestroy unregisters everything and empties the Handler queue.
 */
package com.cytefen.thinkride.ft.home.function;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytefen.toast.Toasty;

import com.business.BusinessUtil;
import com.business.IDeviceAdapterListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelnorex.thinkride.base.BaseActivity;
import com.pelnorex.thinkride.base.BaseFragment;
import com.pelnorex.thinkride.base.IPageBaseView;
import com.pelnorex.thinkride.dialog.NormalDialog;
import com.pelnorex.thinkride.dialog.TextDialogDelegate;
import com.pelnorex.thinkride.executor.ExecutorDelegate;
import com.pelnorex.thinkride.executor.TaskResult;
import com.pelnorex.thinkride.util.LocaleUtils;
import com.pelnorex.thinkride.util.LogWrapper;
import com.pelnorex.thinkride.util.NumberUtil;
import com.pelnorex.thinkride.util.ResourcesUtil;
import com.pelnorex.thinkride.util.TimeUtil;
import com.google.gson.Gson;
import com.lorrilin.data.BindUtil;
import com.lorrilin.data.DeviceFunction;
import com.lorrilin.data.DeviceFunctionManager;
import com.lorrilin.data.bean.CarInfo;
import com.lorrilin.data.common.EcologyUtil;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.data.constant.MessageEvent;
import com.lorrilin.data.entity.FrequentPlace;
import com.lorrilin.data.entity.RideRecordEntity;
import com.lorrilin.data.entity.RidingRecordLocationEntity;
import com.lorrilin.data.entity.SpecialAddress;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.data.entity.mall.SimCard;
import com.lorrilin.data.oem.security.bean.SecurityLocation;
import com.lorrilin.data.oem.security.bean.TBoxInfo;
import com.lorrilin.eventtracking.EventtrackingHelper;
import com.lorrilin.flexiblescreen.component.FlexScreenComponent;
import com.lorrilin.flexiblescreen.ui.scene.SceneData;
import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.common.api.IMapFragment;
import com.lorrilin.map.common.bean.ISQLocation;
import com.lorrilin.map.common.event.EventShortcutRoutSearch;
import com.lorrilin.map.common.event.InputCompleteEvent;
import com.lorrilin.map.common.event.NaviCancelEvent;
import com.lorrilin.map.common.event.StopNaviEvent;
import com.lorrilin.map.common.info.AddressInput;
import com.lorrilin.map.common.info.LatLng;
import com.lorrilin.map.common.mvp.CollectionContract;
import com.lorrilin.map.common.mvp.CollectionPresenter;
import com.lorrilin.permission.SQOnPermissionCallback;
import com.lorrilin.permission.SQPermissionUtil;
import com.lorrilin.tbox.centercontrol.carstatus.CarStatusActivity;
import com.lorrilin.tbox.centercontrol.digitalkey.DigitalKeySettingActivity;
import com.lorrilin.tbox.centercontrol.digitalkey.mvp.DigitalKeySettingContract;
import com.lorrilin.tbox.centercontrol.digitalkey.mvp.DigitalKeySettingPresenter;
import com.lorrilin.tbox.centercontrol.entity.DigitalKeyDetailEntity;
import com.lorrilin.tbox.component.TBoxComponent;
import com.lorrilin.tbox.component.imp.OnTBoxInfoChangeListener;
import com.lorrilin.tbox.dialog.BindDeviceDialogDelegate;
import com.lorrilin.tbox.ft.security.SecurityWarningListActivity;
import com.lorrilin.tbox.ft.sim.manager.SimCardManager;
import com.lorrilin.tbox.ft.tbox.alarm.TBoxAlarmSetContract;
import com.lorrilin.tbox.ft.tbox.alarm.TBoxAlarmSetPresenter;
import com.lorrilin.tbox.ft.tbox.bean.AlarmSetConfig;
import com.lorrilin.tbox.ft.tbox.event.SimCardFreshEvent;
import com.lorrilin.tbox.ft.tbox.event.TBoxInfoFreshEvent;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.frame.SQFrameFragment;
import com.cytefen.thinkride.ft.adas.AdasActivity;
import com.cytefen.thinkride.ft.adas.external.setting.AdasSettingActivity;
import com.cytefen.thinkride.ft.bean.home.VehicleUserPermissions;
import com.cytefen.thinkride.ft.home.QuickItem;
import com.cytefen.thinkride.ft.home.HomeHelper;
import com.cytefen.thinkride.ft.home.adapter.AbstractDeviceAdapter;
import com.cytefen.thinkride.ft.home.adapter.HomeDeviceAdapter;
import com.cytefen.thinkride.ft.home.device.DeviceSettingActivity;
import com.cytefen.thinkride.ft.home.go.ride.Riding;
import com.cytefen.thinkride.ft.link.LinkActivity;
import com.cytefen.thinkride.ft.ota.DeviceWrapper;
import com.cytefen.thinkride.ft.process.mobile.dvr.DvrWrapper;
import com.cytefen.thinkride.ft.process.service.MobileControlService;
import com.cytefen.thinkride.ft.racing.RacingRecord;
import com.cytefen.thinkride.ft.racing.RacingRecordActivity;
import com.cytefen.thinkride.ft.racing.RacingRecordRank;
import com.cytefen.thinkride.ft.record.AIRidingRecordListActivity;
import com.cytefen.thinkride.ft.screensaver.ScreenSaverActivity;
import com.cytefen.thinkride.ft.settings.appnotify.AppNotifyActivity;
import com.cytefen.thinkride.ft.sport.month.AISportMonthRecordActivity;
import com.cytefen.thinkride.ft.sport.month.SportMonthRecordActivity;
import com.cytefen.thinkride.ft.tbox.set.TBoxSetActivity;
import com.cytefen.thinkride.ft.tire.monitor.TirePressureMonitorActivity;
import com.cytefen.thinkride.manager.PreferencesManager;
import com.cytefen.thinkride.sdk.SQSdk;
import com.cytefen.thinkride.sdk.imp.SQFunctionOptionChangeListener;
import com.cytefen.thinkride.util.AppUtil;
import com.cytefen.thinkride.util.LocationUtils;
import com.cytefen.thinkride.util.PermissionHelper;
import com.cytefen.thinkride.util.ShowDialogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.CommandEvent;
import unnamed.RidingTickEvent;
import unnamed.BluetoothCloseEvent;
import unnamed.HomePresenter;
import unnamed.NumberFormatUtil;
import unnamed.WeatherManager;
import unnamed.TboxInfoEvent;
import unnamed.RideStateEvent;
import unnamed.HomeView;
import unnamed.SqSdkImpl;
import unnamed.DeviceHolder;
import unnamed.TireParam;
import unnamed.DeviceDataCache;
import unnamed.VehicleInfo;
import unnamed.LoginUtil;
import unnamed.DeviceViewHelper;
import unnamed.TireRideNotifier;
import unnamed.AppStateManager;
import unnamed.DeviceNameUtil;
import unnamed.PanelInfo;
import unnamed.ConnectChangeEvent;
import unnamed.HomeAbility;
import unnamed.RidingStatisticsEvent;
import unnamed.TireData;
import unnamed.PackageChecker;
import unnamed.RidingCallback;
import unnamed.PanelTire;
import unnamed.BleConnectWrapper;
import unnamed.ConnectHelper;
import unnamed.IHomeView;
import unnamed.TirePressureState;
import unnamed.SpeedEvent;
import unnamed.DeviceInfoRequester;
import unnamed.MileageEvent;
import unnamed.TireStatus;
import unnamed.FeatureSwitch;
import unnamed.RideRecordManager;
import unnamed.CarInfoEvent;
import unnamed.ThinkRideApp;
import unnamed.ItemActionListener;
import unnamed.TireRefreshEvent;
import unnamed.DeviceStatusEvent;
import unnamed.PagedActionListener;
import unnamed.DeviceSelector;
import unnamed.DeviceDataManager;
import unnamed.QuickShortcutPanel;
import unnamed.ServerData;
import unnamed.OtaTaskManager;
import unnamed.WifiHelper;

/**
 * Acts as the device list's item-click listener, a TBoxComponent info listener and the view for
 * the collection, digital-key and alarm-setting presenters, next to its own HomePresenter. The
 * HomeAbility callbacks (toStartRide, onClickToMap, onClickToFindCar and the rest) are the home
 * view's entry points back into this fragment.
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements OnItemClickListener,
        OnTBoxInfoChangeListener, CollectionContract.View, HomeAbility, DigitalKeySettingContract.View, TBoxAlarmSetContract.View {
    /**
     * Epoch milliseconds at which the last lock or seat command was accepted, set in
     * onControlRequested. MSG_CONTROL_TIMEOUT gives up once 60 000 ms have passed since this
     * value, and 0 means no command is being timed.
     */
    public long lastCommandTime;
    /**
     * Created on the first confirm of the lose-mode reminder in isControlAllowed, registered with
     * addPresenter and then reused. Its save result comes back through onAlarmConfig.
     */
    public TBoxAlarmSetPresenter alarmSetPresenter;
    /**
     * Filled by attachFrame or setTireView. Until then it is null, and every use in this class
     * checks for null first.
     */
    public ItemActionListener tireView;
    public boolean sceneInitialized;
    public RacingRecordRank racingRank;
    /**
     * Last valid vehicle position accepted by applySecurityLocation. switchDevice2 resets it to
     * null, so the find-car path for non-TBox devices reports an unknown location until a new
     * position arrives.
     */
    public volatile SecurityLocation securityLocation;
    /**
     * The device whose data the page shows. It is null when logged out, when the valid device list
     * is empty, or when no device in the list is show-enabled.
     */
    public SqDevice currentDevice;
    public AbstractDeviceAdapter deviceAdapter;
    /**
     * One-shot flag for opening the exosphere entry. Message code 422 clears it and persists that
     * through PreferencesManager, so the entry opens automatically at most once.
     */
    public boolean showExosphereTip;
    /**
     * User-location map, created lazily by getVisibleMapFragment and then cached.
     */
    public IMapFragment mapFragment;
    /**
     * Vehicle-location map, created lazily by getMapFragment once the home view reports a non-zero
     * status code. MSG_CAR_LOCATION and applySecurityLocation move the car marker on it.
     */
    public IMapFragment carMapFragment;
    /**
     * True between onResume and onPause. While it is false, refreshBleDevices returns at once, so
     * a BLE refresh queued in the background does nothing.
     */
    public boolean isResumed;
    /**
     * Set when message code 436 arrives with no shown device. refreshBleDevices replays code 436
     * once a device has been selected.
     */
    public boolean pendingNoDeviceInfo;
    /**
     * The dialog from code 436 is kept here so a second 436 does not open another copy while it is
     * still showing.
     */
    public Dialog dialog;
    public CollectionPresenter collectionPresenter;
    public DigitalKeySettingPresenter digitalKeyPresenter;
    /**
     * Despite its name, this is set to true without any check, 1 s after initView. It only gates
     * the first creation of mapFragment in getVisibleMapFragment; the real location permission is
     * checked separately there.
     */
    public boolean hasLocationPermission;
    public QuickShortcutPanel quickBar;
    public IHomeView homeView;
    public RidingCallback homeInfoPanel;
    public View unreadView;
    /**
     * Vehicle user permissions from the presenter, stored by onPermissionsLoaded. The query
     * methods treat null or empty as not loaded yet and start a reload.
     */
    public List<VehicleUserPermissions> permissions;
    /**
     * Bound-area point for ecology-type-5 devices, built by refreshCarInfoBound. Null means no
     * bound area, and two elements hold the two parsed coordinates. A one-element array marks a
     * matching permission whose coordinate string had fewer than two parts; onDataTBoxChange then
     * shows no distance.
     */
    public double[] avlLatLon;
    /**
     * Time stamp passed to onPermissionsLoaded. Queries compare the current time with it and
     * refresh the cache once more than permissionCacheTimeoutMs (30 000 ms) have passed.
     */
    public long permissionsFetchTime;
    /**
     * Copied from the device function in refreshHomePage and passed to each tire-panel update.
     * When true, the DeviceStatusEvent tire handler returns early.
     */
    public boolean tirePairDisabled;
    /**
     * BLE or data-link state of the shown device, written by refreshHomePage, MSG_REFRESH_PAGE and
     * onBluetoothClose. isDeviceAuthorized also requires a login before it counts.
     */
    public boolean deviceAuthorized = false;
    /**
     * Starts true, and refreshHomePage sets it to false. While it is false, onBleConnectionChanged
     * and refreshAfterBle send their work through the Handler after 500 ms instead of running it
     * at once.
     */
    public boolean isBleReady = true;
    /**
     * Lets refreshBleDevices submit OtaTaskManager's pending task only on its first pass that
     * finds devices. resetFirstLoad re-arms it.
     */
    public boolean isFirstLoad = true;

    /**
     * Set by attachFrame.
     */
    public SQFrameFragment frameFragment;
    public long permissionCacheTimeoutMs = 30000L;
    /**
     * Quick-bar item id of the remote control in progress, or -1 when none is. While it is not -1,
     * the quick bar refuses new controls and edits with a toast.
     */
    public int pendingControlType = -1;
    /**
     * Target value sent with the pending control. onControlCallback writes it into the cached
     * TBoxInfo (lock or seat) when the control is confirmed.
     */
    public int pendingControlValue = 0;
    /**
     * The 'what' codes used on messageHandler. What 0 already belongs to the race-record retry
     * from onRaceEvent code 3, so no code here may be 0.
     */
    public final int MSG_REFRESH_PAGE = 1;
    public final int MSG_TBOX_REFRESH = 2;
    public final int MSG_BLE_REFRESH = 3;
    public final int MSG_CAR_LOCATION = 4;
    public final int MSG_CHECK_STICKY = 15;
    public final int MSG_REQUEST_INFO = 241;
    public final int MSG_INIT_MAP = 242;
    public final int MSG_CONTROL_TIMEOUT = 243;
    public final int MSG_CONTROL_RESULT = 244;
    /**
     * Position from the last DeviceHolder event with mode 0, and its MAC in pendingMacOnResume.
     * onResume hands both to PermissionHelper once and then resets them to -1 and null.
     */
    public int lastNotifiedState = -1;
    public String pendingMacOnResume = null;
    /**
     * Created in the constructor with the no-argument Handler, so it runs on the Looper of the
     * thread that builds the fragment. onDestroy removes all of its messages and callbacks.
     */
    public Handler messageHandler;
    /**
     * Paging callbacks: setting a page loads that page of the scene list, and the current page is
     * reported as the quick bar's item count.
     */
    public PagedActionListener pageControl;

    /**
     * Only builds the Handler and the paging listener. Views, presenters and listeners are set up
     * later, in setPresenter, getPageBaseView, initView and bindView.
     */
    public HomeFragment() {
        messageHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // What 0 is the retry message from onRaceEvent code 3. That message is
                    // built with new Message(), whose what defaults to 0, so it lands here with
                    // the saved record's key in obj.
                    case 0:
                        HomeHelper.syncSavedRecord("" + msg.obj);
                        break;
                    case MSG_REFRESH_PAGE:
                        // Skips the refresh if the fragment is detached or the home view has not
                        // been created yet. Otherwise it first re-reads the data-link state, so
                        // refreshHomePage sees a current deviceAuthorized.
                        if (!isAdded() || null == homeView)
                            return;
                        deviceAuthorized = ConnectHelper.getInstance().isDataAddressConnected();
                        refreshHomePage();
                        break;
                    case MSG_TBOX_REFRESH:
                        // A 6 s self-repeating poll. Returning here while detached ends the loop,
                        // as does removing the message (refreshHomePage for a non-TBox device,
                        // onDestroy). Each run loads the unread count and posts
                        // TBoxInfoFreshEvent.
                        if (!isAdded())
                            return;
                        if (null != homeView)
                            mPresenter.loadTboxUnreadCount(getDeviceTuc());
                        EventBus.getDefault().post(new TBoxInfoFreshEvent());
                        sendEmptyMessageDelayed(MSG_TBOX_REFRESH, 6000L);
                        break;
                    case MSG_BLE_REFRESH:
                        refreshBleDevices();
                        break;
                    case MSG_CHECK_STICKY:
                        restoreRide("");
                        break;
                    case MSG_REQUEST_INFO:
                        // Certified devices (getIsItCertified() > 0) need no info request. An
                        // answer of null retries after 500 ms until info arrives or a device check
                        // stops it.
                        if (null == currentDevice)
                            return;
                        if (currentDevice.getIsItCertified() > 0)
                            return;
                        DeviceInfoRequester.requestDeviceInfo(currentDevice.getMac(),
                                currentDevice.getUc(), currentDevice.getVe(), currentDevice.getMo(),
                                currentDevice.getEcologyType(), info -> {
                            if (null == info) {
                                sendEmptyMessageDelayed(MSG_REQUEST_INFO, 500L);
                            } else {
                                // The info is handed to the BLE client if the data address is
                                // connected, otherwise to the Wi-Fi (OTA) wrapper if that is
                                // connected. With neither link it is dropped.
                                if (ConnectHelper.getInstance().isDataAddressConnected()) {
                                    BleConnectWrapper client = ConnectHelper.getInstance()
                                            .getDataDevice(currentDevice.getMac());
                                    if (null != client)
                                        client.onDeviceInfo(currentDevice.getMac(),
                                                currentDevice.getEcologyType(), info);
                                } else if (DeviceWrapper.INSTANCE.isOtaConnected()) {
                                    DeviceWrapper.INSTANCE.saveDeviceInfo(info);
                                }
                            }
                            return false;
                        }, "home");
                        break;
                    case MSG_INIT_MAP:
                        refreshHomePage();
                        break;
                    case MSG_CAR_LOCATION: {
                        // Posted by scheduleCarLocation. A null obj, as refreshHomePage sends,
                        // still calls getMapFragment and so only makes sure the vehicle map
                        // exists, without moving the marker.
                        IMapFragment fragment = getMapFragment();
                        if (null != fragment && null != msg.obj && msg.obj instanceof LatLng) {
                            LatLng latLng = (LatLng) msg.obj;
                            fragment.setCarLocation(latLng.getLatitude(), latLng.getLongitude());
                        }
                        break;
                    }
                    case MSG_CONTROL_TIMEOUT: {
                        // Stops the retry loop 60 s after lastCommandTime, or at once if the
                        // device went away. Example: the command is accepted at t and resent every
                        // 3 s; the first timeout message run at or after t+60 000 ms shows the
                        // overtime toast and resets the control state.
                        if (null == currentDevice || System.currentTimeMillis() - lastCommandTime >= 60 * 1000) {
                            showToast(ResourcesUtil.getString(R.string.vehicle_control_overtime));
                            stopRideCountdown(pendingControlType);
                            lastCommandTime = 0;
                            pendingControlType = -1;
                            pendingControlValue = 0;
                            return;
                        }
                        // Resends the command to the MAC carried in obj, then queues the same what
                        // and obj again in 3 s. onControlCallback with state 1 or
                        // stopRideCountdown breaks the loop by removing the message.
                        mPresenter.sendControlCommand("" + msg.obj, pendingControlType);
                        Message obtain = messageHandler.obtainMessage(msg.what, msg.obj);
                        messageHandler.sendMessageDelayed(obtain, 3 * 1000);
                        break;
                    }
                    case MSG_CONTROL_RESULT:
                        // Confirms the control after a fixed delay set in onControlRequested (1 s
                        // or 10 s), as state 1 for the shown device's tuc.
                        onControlCallback(getDeviceTuc(), 1);
                        break;
                }
            }
        };
        pageControl = new PagedActionListener() {
            @Override
            public void setCurrentPage(int page) {
                mPresenter.loadSceneList(page);
            }

            @Override
            public int getCurrentPage() {
                return quickBar.getQuickItemCount();
            }
        };
    }

    /**
     * Returns an empty string instead of null when no device is shown, so BindUtil, HomeHelper and
     * presenter calls can take the result without a null check.
     */
    public final String getDeviceTuc() {
        return null == currentDevice ? "" : currentDevice.getTuc();
    }

    public final String getDeviceVersion() {
        return null == currentDevice ? "" : currentDevice.getVersion();
    }

    public final String getDeviceVersionTheme() {
        return null == currentDevice ? "" : currentDevice.getThemeversion();
    }

    /**
     * Both must hold: the device link recorded in deviceAuthorized and a logged-in user.
     */
    public final boolean isDeviceAuthorized() {
        return deviceAuthorized && LoginUtil.isLoggedIn();
    }

    /**
     * Tri-state answer for the "use" permission. Null means the cache was empty; in that case the
     * reload was started with key "use", and onPermissionsLoaded then calls onSceneSelected.
     */
    public final Boolean queryUseAuthorization() {
        return queryPermission("use");
    }

    /**
     * Returns 0, 1 or 2. It returns 0 with no device, no login or no Wi-Fi IP, and also when the
     * app is in front and the Wi-Fi SSID differs from the device name. It returns 1 when the OTA
     * Wi-Fi link is down, and 2 when that link's tuc or MAC matches the shown device. Example:
     * SSID equals the device name, the OTA link is up and its tuc matches, so the result is 2.
     * Callers treat 2 as "reach the device through DeviceWrapper".
     */
    public final int getConnectionState() {
        if (null == currentDevice || !LoginUtil.isLoggedIn()
                || !WifiHelper.getInstance().hasIpAddress()) {
            return 0;
        }
        if (null != currentDevice && DataComponent.isOnFront()) {
            if (!TextUtils.equals(currentDevice.getDeviceName(),
                    WifiHelper.getInstance().getSsid())) {
                return 0;
            }
        }
        DeviceWrapper wrapper = DeviceWrapper.INSTANCE;
        if (!wrapper.isOtaConnected()) {
            return 1;
        }
        if (!TextUtils.isEmpty(currentDevice.getTuc())
                && Objects.equals(currentDevice.getTuc(), wrapper.getTuc()))
            return 2;
        if (!TextUtils.isEmpty(currentDevice.getMac()) && Objects.equals(currentDevice.getMac(),
                wrapper.getDeviceMac()))
            return 2;
        return 0;
    }

    /**
     * Must run after getPageBaseView has set homeView: createDeviceAdapter reads the home view's
     * device-list layout, and the adapter is then set on that view.
     */
    public final void initDeviceAdapter() {
        deviceAdapter = createDeviceAdapter(new IDeviceAdapterListener() {
            @Override
            public void switchDevice(SqDevice device) {
                // The ride of the old device is settled first. switchDevice2 then runs with
                // refreshList false, because the adapter that made this call already shows the new
                // selection.
                clearDeviceRide();
                currentDevice = device;
                LogWrapper.e(TAG, "showDevice==" + currentDevice);
                switchDevice2(false, currentDevice);
            }

            @Override
            public void settingDevice(SqDevice device) {
                DeviceSettingActivity.start(getActivity(), device.getTuc(), device.getMac());
            }

            @Override
            public void changeNotify(List<SqDevice> list) {
                PermissionHelper.checkPermissionInConnected(getActivity(), list);
            }
        });
        if (null != deviceAdapter)
            deviceAdapter.setOnItemClickListener(this);
        homeView.setDeviceAdapter(deviceAdapter);
    }

    /**
     * Returns null until the fragment is attached, a device is shown and the home view's status
     * code is non-zero. The first call that passes these checks caches the vehicle map from the
     * home view.
     */
    public final IMapFragment getMapFragment() {
        if (!isAdded())
            return null;
        if (!isAttachedToActivity())
            return null;
        if (null == currentDevice)
            return null;
        if (homeView.getStatusCode() == 0)
            return null;
        if (carMapFragment == null) {
            carMapFragment = homeView.getMapFragment2();
        }
        return carMapFragment;
    }

    /**
     * The next page load counts as the first again.
     */
    public void resetFirstLoad() {
        // refreshBleDevices checks this flag to submit OtaTaskManager's pending task, so setting
        // it again allows one more submission on the next device pass.
        isFirstLoad = true;
    }

    /**
     * The frame that shows this page.
     */
    public void attachFrame(SQFrameFragment frame) {
        frameFragment = frame;
        // The frame also becomes the tire item listener, so tire clicks and name updates go to it.
        setTireView(frame);
    }

    @Override
    public void beforeInitView() {
    }

    public SqDevice getShownDevice() {
        return currentDevice;
    }

    @Override
    public TextView getTitleView() {
        return null;
    }

    public final void refreshRideState() {
        // getVisibleMapFragment is called here only for its side effect: it creates mapFragment
        // once every condition allows it.
        homeView.setDeviceVisible(true);
        getVisibleMapFragment();
    }

    public void loadDevices() {
        // Asks the presenter for car info. The result comes back through onCarInfo.
        mPresenter.loadCarInfo();
    }

    /**
     * With no devices, the pending ride record is settled at once, and restoreRide("") always
     * takes the ending branch. Otherwise a TboxInfoEvent is awaited for up to 60 s. After
     * that, MSG_CHECK_STICKY runs the same fallback.
     */
    public final void checkDeviceEmpty() {
        if (ConnectHelper.getInstance().getValidDeviceList().isEmpty()) {
            restoreRide("");
        } else {
            // fragmentChangPage removes this message when the sticky TboxInfoEvent arrives. The
            // fallback therefore runs only if no event came within 60 000 ms.
            messageHandler.sendEmptyMessageDelayed(MSG_CHECK_STICKY, 60000L);
        }
    }

    public final boolean isRidingConflict() {
        // For a device whose function does not use local data, the ride is settled at once and
        // switching is allowed. With no shown device the ride checks below still run.
        if (null != currentDevice && !DeviceFunctionManager.get(currentDevice.getDeviceFunctionKey())
                .isLocalData()) {
            clearDeviceRide();
            return false;
        }
        Riding ride = Riding.INSTANCE;
        // Returns true to block the caller while a ride is running or paused. A running ride is
        // paused here first, and showEndRideDialog gets true so that cancelling resumes it. A ride
        // that was already paused passes false and stays paused on cancel.
        if (ride.inRiding() || ride.inPause()) {
            boolean show = false;
            if (!ride.inPause()) {
                pauseRiding();
                show = true;
            }
            showEndRideDialog(show);
            return true;
        }
        // With no ride, an emulated navigation that is still running is stopped before the caller
        // continues.
        if (SQNavigationManage.getPageAction().isInNaving() && ride.isEmulator())
            postStopNavi();
        return false;
    }

    public final void postStopNavi() {
        EventBus.getDefault().post(new StopNaviEvent());
    }

    public final void initQuickBar() {
        // Builds without SDK or web support hide the quick-control progress area and never create
        // quickBar. The quick-bar code below is then skipped.
        if (!PackageChecker.isSdkOrWeb()) {
            findViewById(R.id.fl_quick_progress).setVisibility(View.GONE);
            return;
        }
        unreadView = findViewById(R.id.v_un_read);
        quickBar = new QuickShortcutPanel((BaseActivity) getActivity()) {
            @Override
            public void navigateToAddress(SpecialAddress address) {
                // When navigation is ready but has no location fix yet, the distance check is
                // retried once, 1 s later. When navigation is not prepared at all, the check runs
                // at once. The answer arrives in showCheckDistanceResult.
                if (SQNavigationManage.isPrepared()) {
                    ISQLocation location = SQNavigationManage.getNavigation().getLocation();
                    LogWrapper.e(TAG, "去指定位置:" + location);
                    if (null == location) {
                        // No location fix yet, retry the distance check a moment later
                        messageHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                collectionPresenter.checkDistance(address);
                            }
                        }, 1000L);
                        return;
                    }
                }
                LogWrapper.e(TAG, "检查距离:" + address);
                collectionPresenter.checkDistance(address);
            }

            @Override
            public <T extends View> T findViewById(int id) {
                return HomeFragment.this.findViewById(id);
            }

            @Override
            public SqDevice getCurrentDevice() {
                return currentDevice;
            }

            @Override
            public TBoxInfo getTboxInfo() {
                return HomeHelper.getTboxInfo(getDeviceTuc());
            }

            @Override
            public boolean isBondedAccount() {
                // An unknown answer (null, permissions not loaded) counts as not bonded.
                Boolean allow = queryUseAuthorization();
                if (null == allow)
                    return false;
                return allow;
            }

            @Override
            public boolean isNavigationAllowed() {
                return mPresenter.checkLocationPermission();
            }

            @Override
            public boolean isEditMode() {
                // Returning true blocks editing while a control is in flight, so the item being
                // confirmed cannot be moved or removed.
                if (pendingControlType != -1) {
                    showToast(ResourcesUtil.getString(R.string.home_shortcut_uncomplete));
                    return true;
                }
                return false;
            }

            @Override
            public void executeItem(QuickItem.QuickChildItem item) {
                if (pendingControlType != -1) {
                    showToast(ResourcesUtil.getString(R.string.home_shortcut_uncomplete));
                    return;
                }
                // Checks in this order: the "rc" permission, where an unknown answer falls back to
                // the binding check and false shows the no-remote-control dialog. Then a dormant
                // state of 2 means offline and a status of 1 means moving. Then the lose-mode
                // block. The control is sent only if all of them pass.
                queryPermissionAsync("rc", new TaskResult<Boolean>() {
                    @Override
                    public void result(Boolean data) {
                        if (null == data) {
                            if (!checkBindingOk())
                                return;
                        } else {
                            if (!data) {
                                TextDialogDelegate.show(HomeFragment.this.getActivity(), "",
                                        ResourcesUtil.getString(R.string.home_shortcut_no_auth_remotecontrol),
                                        HomeFragment.this.getString(R.string.understood), null);
                                return;
                            }
                        }
                        if (getTboxInfo().getIsDormant() == 2) {
                            showToast(ResourcesUtil.getString(R.string.home_shortcut_vehicle_offline));
                            return;
                        }
                        if (getTboxInfo().getStatus() == 1) {
                            showToast(ResourcesUtil.getString(R.string.home_shortcut_hehicle_moving_error));
                            return;
                        }
                        // isControlAllowed returns true when lose mode blocks this item; the
                        // reminder is shown there, so this path just stops.
                        if (isControlAllowed(item.id))
                            return;
                        // Marked before sending, so another tap is refused until
                        // onControlRequested, onControlCallback or stopRideCountdown clears the
                        // mark.
                        pendingControlType = item.id;
                        if (null != quickBar) {
                            quickBar.confirmItemControl(item.id);
                        }
                        // getControlState gives the value to send, for example 1 to unlock when
                        // the cached lock state is 0.
                        mPresenter.sendQuickItemControl(getDeviceTuc(), item.getControlType(),
                                getControlState(item.id), item);
                    }
                });
            }
        };
        // If a valid device matches the last selected mark, the quick items of that device's id
        // are loaded and the method ends. Otherwise the bar refreshes its current items.
        List<SqDevice> list = ConnectHelper.getInstance().getValidDeviceList();
        String mark = PreferencesManager.getLastSelected();
        if (null != quickBar) {
            for (SqDevice device : list) {
                if (Objects.equals(device.getDeviceMark(), mark)) {
                    quickBar.updateQuickItems(device.getId().longValue(), true);
                    return;
                }
            }
            quickBar.refreshItems(true);
        }
    }

    /**
     * Shows the lose-mode reminder and returns true when the control is blocked by lose mode.
     */
    public final boolean isControlAllowed(int itemId) {
        // Without cached TBox info, or with lose mode off, nothing is blocked.
        TBoxInfo info = HomeHelper.getTboxInfo(getDeviceTuc());
        if (null == info)
            return false;
        if (!info.isLose()) {
            return false;
        }
        // Only items 6, 9, 10, 11, 12 and 10000 are blocked in lose mode; 10000 is the id
        // onClickToBleUnlock passes. Example: lose mode on and item 7 returns false, while item 9
        // shows the reminder and returns true.
        if (itemId != 6 && itemId != 9 && itemId != 10 && itemId != 12 && itemId != 11 && itemId != 10000) {
            return false;
        }
        // The reminder changes with whether the shown device is bound to this account, which is
        // BindUtil status 1.
        boolean isBinding = BindUtil.getStatus(getDeviceTuc()) == 1;
        homeView.getCentralControl().showModeLoseControlFailRemind(isBinding,
                new NormalDialog.OnConfirmClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null == alarmSetPresenter) {
                            alarmSetPresenter = new TBoxAlarmSetPresenter();
                            addPresenter(alarmSetPresenter);
                            alarmSetPresenter.attach(HomeFragment.this);
                        }
                        // Confirming turns lose mode off on the server. onAlarmConfig then updates
                        // the cached TBoxInfo and tells the user.
                        alarmSetPresenter.saveSetInfo(getDeviceTuc(), "is_lose", "0");
                    }
                });
        return true;
    }

    @Override
    public void initRecycler() {
    }

    @Override
    public HomePresenter setPresenter() {
        // The collection and digital-key presenters are extra presenters registered with
        // addPresenter. Only HomePresenter becomes mPresenter.
        collectionPresenter = new CollectionPresenter();
        digitalKeyPresenter = new DigitalKeySettingPresenter(getActivity());
        addPresenter(collectionPresenter, digitalKeyPresenter);
        return new HomePresenter();
    }

    @Override
    public void doItemMove(int position, int layoutId) {
    }

    @Override
    public void initTopBar() {
    }

    @Override
    public void initView() {
        // The isRegistered guard stops a second initView from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        TBoxComponent.addOnTBoxInfoChangeListener(this);
        // The exosphere tip is armed only in SDK or web builds and only if it has not been shown
        // automatically before.
        showExosphereTip = !PreferencesManager.isShowExosphereAuto() && PackageChecker.isSdkOrWeb();
        initDeviceAdapter();
        loadDevices();
        // Loads the device adapter and car info first. The 60 s ride fallback is then armed, and
        // the first page refresh runs 1 s later through MSG_INIT_MAP.
        checkDeviceEmpty();
        messageHandler.sendEmptyMessageDelayed(MSG_INIT_MAP, 1000L);
        // One second after initView, map creation is allowed and the ride area is shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hasLocationPermission = true;
                refreshRideState();
            }
        }, 1000L);
    }

    @Override
    public boolean isShowTire() {
        // BusinessUtil decides from the shown device, which may be null.
        return BusinessUtil.isShowTire(currentDevice);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_home_functional;
    }

    @Override
    public IPageBaseView getPageBaseView() {
        // createHomeView reuses an existing view. The same object must also implement
        // RidingCallback, because it is cast to become homeInfoPanel.
        IHomeView view = createHomeView();
        homeView = view;
        homeInfoPanel = (RidingCallback) view;
        return view;
    }

    public void onBleConnectionChanged() {
        LogWrapper.e(TAG, "bleConnectionChanged::" + isBleReady);
        // Before the first refreshHomePage the BLE refresh runs at once. After that, a burst of
        // connection changes collapses into one refresh 500 ms after the last change, because each
        // call removes the pending message first.
        if (isBleReady) {
            refreshBleDevices();
        } else {
            messageHandler.removeMessages(MSG_BLE_REFRESH);
            messageHandler.sendEmptyMessageDelayed(MSG_BLE_REFRESH, 500L);
        }
    }

    public void onRideStart() {
        Riding ride = Riding.INSTANCE;
        // A ride with a stored last location needs no fresh fix. Without one, the GPS and
        // navigation-fix checks below must pass, or the ride is ended.
        RidingRecordLocationEntity location = (null == ride.getRecordId()) ? null
                : RideRecordManager.getInstance().getLastLocation(ride.getRecordId().longValue());
        if (null == location) {
            // With GPS off the method returns without starting the ride and without any toast.
            if (!LocationUtils.isOpenGPS(getActivity())) {
                return;
            }
            if (SQNavigationManage.isPrepared()) {
                ISQLocation location2 = SQNavigationManage.getNavigation().getLocation();
                // A missing fix, or an error code other than 0, shows the failed-to-locate toast
                // and closes the record through endRide.
                if (location2 == null || location2.getErrorCode() != 0) {
                    Toasty.show(getActivity(), LocaleUtils.getString(getContext(),
                            R.string.failed_to_locate), 1);
                    endRide();
                    return;
                }
            }
            if (TextUtils.isEmpty(ride.getLocationCurr())) {
                Toasty.show(getActivity(), LocaleUtils.getString(getContext(),
                        R.string.failed_to_locate), 1);
                endRide();
                return;
            }
        }
        // Starts the ride only if it is not already running. Devices with ride timing get timing
        // state 1 with the elapsed riding time, and the panel is redrawn.
        if (!ride.inRiding()) {
            ThinkRideApp.startRiding();
        }
        if (ConnectHelper.getCurrentFunction().getRideTiming()) {
            ConnectHelper.sendToCurrent(TireRideNotifier.buildTimeFunction(1, ride.getRidingTime()));
        }
        refreshRidingInfo();
    }

    public void resumeRide() {
        // The device is told that timing is running again, with the current riding time, before
        // the local ride continues.
        if (ConnectHelper.getCurrentFunction().getRideTiming()) {
            ConnectHelper.sendToCurrent(TireRideNotifier.buildTimeFunction(1, Riding.INSTANCE.getRidingTime()));
        }
        Riding.INSTANCE.toContinue();
    }

    /**
     * Settles the shown device's ride before a switch or disconnect. Devices that support ride
     * reports get one, the app ride ends, the panel shows the idle state and any stale record is
     * finished.
     */
    public final void clearDeviceRide() {
        if (ConnectHelper.getCurrentFunction().getRideReport()) {
            Riding.sendRideReport();
        }
        clearRideAndMap();
        RideRecordManager.getInstance().finishStaleRecord();
    }

    public final void clearRideAndMap() {
        ThinkRideApp.endRiding();
        refreshRidingInfo();
    }

    public final void endRide() {
        // Unlike clearDeviceRide, this sends an all-zero ride report to the default target and
        // does not end the app ride. It only finishes the stale record.
        if (ConnectHelper.getCurrentFunction().getRideReport()) {
            ConnectHelper.getInstance().sendDataToDevice(null, TireRideNotifier.buildRideReport(0, 0, 0, 0.0, 0, 0));
        }
        RideRecordManager.getInstance().finishStaleRecord();
    }

    public void applyHomeTopFunction() {
        // Does nothing without a device or an account name. The home-top type then chooses the
        // data source: 2 loads server data if car navigation is on, 3 and 5 request mileage and
        // car info from an authorized device. Other values request nothing.
        if (currentDevice == null || TextUtils.isEmpty(ThinkRideApp.getAccountName2()))
            return;
        DeviceFunction function = DeviceFunctionManager.get(currentDevice.getDeviceFunctionKey());
        LogWrapper.e(TAG, "function.getHomeTop() = " + function.getHomeTop());
        int homeTop = function.getHomeTop();
        if (homeTop != 2) {
            if (homeTop != 3) {
                if (homeTop == 5 && isDeviceAuthorized()) {
                    ConnectHelper.sendToCurrent(TireRideNotifier.buildMileageRequest());
                    ConnectHelper.sendToCurrent(TireRideNotifier.buildCarInfoRequest());
                }
            } else {
                if (isDeviceAuthorized()) {
                    // For type 3 the two requests go out after a 1 s pause, inside the task given
                    // to ExecutorDelegate, not in this method.
                    ExecutorDelegate.perform(() -> {
                        try {
                            Thread.sleep(1000L);
                        } catch (InterruptedException e1) {
                            LogWrapper.e("Exception 3", e1.toString());
                        }
                        ConnectHelper.sendToCurrent(TireRideNotifier.buildMileageRequest());
                        ConnectHelper.sendToCurrent(TireRideNotifier.buildCarInfoRequest());
                    });
                }
            }
        } else {
            if (function.getCarNavigation())
                mPresenter.loadDeviceData(getDeviceTuc());
        }
    }

    /**
     * Redraws the top panel from the home-top type. Types 1 and 2 (2 only without car navigation)
     * show local ride totals: duration, distance and record count. Type 3 shows cached mileage,
     * speed and fuel, and type 5 shows mileage and speed. Type 2 with car navigation is drawn
     * later by onCarInfoUpdate.
     */
    public void refreshPanel() {
        if (currentDevice != null && LoginUtil.isLoggedIn() && homeInfoPanel != null) {
            DeviceFunction function = DeviceFunctionManager.get(currentDevice.getDeviceFunctionKey());
            LogWrapper.e(TAG, "function.getHomeTop() = " + function.getHomeTop() + " - " + currentDevice);
            int homeTop = function.getHomeTop();
            if (homeTop != 1) {
                if (homeTop != 2) {
                    if (homeTop != 3) {
                        if (homeTop == 5) {
                            String mac = currentDevice.getMac();
                            PanelInfo info = DeviceDataCache.getDeviceData(mac);
                            // Both values come from the same cached PanelInfo for the device's
                            // MAC.
                            String speedText = DeviceDataCache.getDeviceData(mac).getSpeedText(getContext());
                            homeInfoPanel.onRouteChanged(info.getTotalMileageText(getContext()), speedText);
                        }
                    } else {
                        PanelInfo info = DeviceDataCache.getDeviceData(currentDevice.getMac());
                        LogWrapper.e(TAG, "panelInfo--->>> " + info);
                        homeInfoPanel.onTripNotice(info.getTotalMileageText(getContext()), info.getSpeedText(getContext()),
                                info.getFuelText());
                    }
                } else if (!function.getCarNavigation()) {
                    String tuc = currentDevice.getTuc();
                    homeInfoPanel.onTripNotice(
                            RideRecordManager.getInstance().getTotalDurationText(2, tuc, currentDevice.getMac()),
                            RideRecordManager.getInstance().getDistanceText(1, tuc, currentDevice.getMac()),
                            RideRecordManager.getInstance().getRecordCount(tuc, currentDevice.getMac()));
                }
            } else {
                String tuc = currentDevice.getTuc();
                String mac = currentDevice.getMac();
                String value = RideRecordManager.getInstance().getTotalDurationText(2, tuc, mac);
                String text = RideRecordManager.getInstance().getDistanceText(1, tuc, mac);
                String summary = RideRecordManager.getInstance().getRecordCount(tuc, mac);
                homeInfoPanel.onTripNotice(value, text, summary);
            }
        }
    }

    public void refreshRidingInfo() {
        // Does nothing when the SDK options hide the ride-start module or the panel does not exist
        // yet.
        if (!SQSdk.getSQFunctionOptions().isModelIsShowRideStart())
            return;
        if (homeInfoPanel == null)
            return;
        boolean isRidding = ThinkRideApp.isRiding();
        Riding ride = Riding.INSTANCE;
        // Distance is formatted with 2 decimals from the ride's kilometres, and the riding seconds
        // are shown as hours, minutes and seconds.
        String distance = NumberFormatUtil.formatFixed(2, ride.getDistanceForKm().floatValue());
        homeInfoPanel.onDataCurrentRidingUpdate(isRidding,
                TimeUtil.secondConvertHourMinSecond((long) ride.getRidingTime()), distance);
    }

    /**
     * Only devices with an id that are selectable and use a direct connection get the sync
     * request: the ADAS connection status query, whose reply updates the device's ADAS MAC.
     */
    public final void syncDirectDevices() {
        for (SqDevice device : ConnectHelper.getInstance().getValidDeviceList()) {
            if (device.getId() != null && DeviceSelector.isDeviceConnected(device) && device.getDirectConnection()) {
                ConnectHelper.sendToDataDevice(device.getMac(), TireRideNotifier.buildAdasConnectStatus());
            }
        }
    }

    @Override
    public void onClick(View view) {
        // In basic functional mode every home click is swallowed. ShowDialogUtil decides whether
        // anything is shown.
        if (ShowDialogUtil.checkIsBasicFunctionalMode(getActivity()))
            return;
        // Both handlers see every click. handleMenuClick sends a logged-out user to login on any
        // tap, while handleViewClick ignores taps when logged out; the id checks below still run
        // after both.
        handleViewClick(view);
        handleMenuClick(view);
        int id = view.getId();
        if (id == R.id.tv_watch_detail) {
            openMonthRecord();
        } else if (id == R.id.device_add_tv) {
            openAddDevice();
        } else if (id == R.id.cl_sim_card_root) {
            mPresenter.checkSimCard(currentDevice);
        }
    }

    public void onClickToSecurityAdas() {
        // The binding check runs before the device check, so with no device checkBindingOk sees an
        // empty tuc.
        if (!checkBindingOk()) {
            return;
        }
        if (null == currentDevice)
            return;
        AdasActivity.start(getContext(), currentDevice.getTuc());
    }

    public void onMapRefresh() {
        // Makes sure the user map exists, then asks the app to start the location service.
        getVisibleMapFragment();
        ThinkRideApp.toLocationService();
    }

    public void onLocationRefresh() {
        // An unbound device or one bound elsewhere gets the binding dialog instead of a location
        // refresh.
        if (!checkBindingOk())
            return;
        refreshVehicleLocation();
    }

    public final void showEndRideDialog(boolean hasPause) {
        // hasPause is true only when isRidingConflict paused the ride itself. A paused ride with
        // less than 100 distance units offers discard or resume. Example: 80 gets the no-storage
        // dialog, 150 gets the normal end dialog.
        if (hasPause) {
            float distance = Riding.INSTANCE.getDistance();
            if (distance < 100.0F) {
                ShowDialogUtil.showConfirmNoStorageDialog(getActivity(),
                        new NormalDialog.OnCancelClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Discarding settles the ride like a device switch and also stops
                                // navigation.
                                clearDeviceRide();
                                postStopNavi();
                            }
                        },
                        new NormalDialog.OnConfirmClickListener() {
                            @Override
                            public void onClick(View v) {
                                resumeRide();
                            }
                        });
                return;
            }
        }
        showConfirmEndRiding(hasPause);
    }

    public final void showConfirmEndRiding(final boolean hasPause) {
        ShowDialogUtil.showConfirmEndRidingDialog(getActivity(),
                new NormalDialog.OnCancelClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancelling resumes only a ride that this flow paused. A ride the user
                        // had paused stays paused.
                        if (hasPause)
                            resumeRide();
                    }
                },
                new NormalDialog.OnConfirmClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A ride paused by this flow is reported and its record is finished at the
                        // current position. Its record id is then cleared, so the closing steps
                        // below do not reuse it.
                        if (hasPause) {
                            if (ConnectHelper.getCurrentFunction().getRideReport()) {
                                Riding.sendRideReport();
                            }
                            RideRecordManager manager = RideRecordManager.getInstance();
                            Riding ride = Riding.INSTANCE;
                            manager.finishRecord(ride.getLocationCurr());
                            ride.setRecordId(null);
                        }
                        clearRideAndMap();
                        // The panel and the home-top data are refreshed only after the record has
                        // finished, so the totals include this ride.
                        RideRecordManager.getInstance().finishRecordWithCallback(() -> {
                            refreshPanel();
                            applyHomeTopFunction();
                        });
                        postStopNavi();
                    }
                });
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void fragmentChangPage(TboxInfoEvent event) {
        // Arriving here cancels the 60 s fallback armed in checkDeviceEmpty. Removing the sticky
        // event makes each posted event handled once.
        messageHandler.removeMessages(MSG_CHECK_STICKY);
        EventBus.getDefault().removeStickyEvent(TboxInfoEvent.class);
        SqDevice device = ConnectHelper.getInstance().getDeviceByMac(event.getMac());
        if (device == null)
            return;
        // Only devices whose function syncs ride data try to restore the ride. The device MAC is
        // passed as the id to compare with the record's BLE device id.
        if (DeviceFunctionManager.get(device.getDeviceFunctionKey()).getRideDataSync()) {
            restoreRide(event.getMac());
        }
    }

    public final void restoreRide(String newUUID) {
        // Does nothing without a stored record, while a ride is already running, or before
        // navigation is prepared.
        RideRecordEntity record = RideRecordManager.getInstance().getLatestRecord();
        if (null == record)
            return;
        Riding ride = Riding.INSTANCE;
        if (ride.inRiding())
            return;
        if (!SQNavigationManage.isPrepared())
            return;
        ISQLocation now = SQNavigationManage.getNavigation().getLocation();
        // The record is restored only when the given id matches the record's BLE device id. An
        // empty id, as checkDeviceEmpty and MSG_CHECK_STICKY pass, or any other device, goes to
        // the else branch, which posts the ride-ended state and closes the record.
        if (!TextUtils.isEmpty(newUUID) && record.getBlueDeviceId().equals(newUUID)) {
            RidingRecordLocationEntity last = RideRecordManager.getInstance().getLastLocation(
                    record.getId().longValue());
            // Status 3 means the record is closed out: the ended state is posted and the stale
            // record is finished, whatever the position.
            if (record.getStatus() == 3) {
                EventBus.getDefault().post(new RideStateEvent(1, true));
                RideRecordManager.getInstance().finishStaleRecord();
            } else {
                // Without a current fix or a stored last point, the record cannot be checked for
                // resuming and is closed.
                if (null == now || null == last) {
                    RideRecordManager.getInstance().finishStaleRecord();
                } else {
                    // Worked case: a last point 8 000 ms old and 300 m away resumes the record,
                    // while 12 000 ms or 600 m closes it.
                    long dta = now.getTime() - last.getCreateTime();
                    float ds = (float) SQNavigationManage.getNavigation().calculateLineDistance(
                            new LatLng(last.getLatitude(), last.getLongitude()),
                            new LatLng(now.getLatitude(), now.getLongitude()));
                    // Only resume the record when the last point is recent and close by
                    if (dta > 10000L || ds > 500.0F) {
                        EventBus.getDefault().post(new RideStateEvent(1, true));
                        RideRecordManager.getInstance().finishStaleRecord();
                    } else {
                        ride.setRecordId(record.getId());
                        // Status 1 continues the ride and status 2 keeps it paused. Other status
                        // values only set the record id.
                        switch (record.getStatus()) {
                            case 1:
                                if (!ride.inRiding())
                                    ride.toContinue();
                                // The stored total duration is divided by 1000 to get seconds, for
                                // example 125 000 gives 125 s, so the ride time and the device
                                // timer go on from there.
                                ride.setRidingTime((int) (record.getTotalDuration() / 1000L));
                                if (ConnectHelper.getCurrentFunction().getRideTiming()) {
                                    ConnectHelper.sendToCurrent(
                                            TireRideNotifier.buildTimeFunction(1, ride.getRidingTime()));
                                }
                                ride.setRecordId(record.getId());
                                ride.toContinue();
                                break;
                            case 2:
                                if (!ride.inRiding())
                                    ride.pause();
                                ride.setRecordId(record.getId());
                                ride.pause();
                                break;
                        }
                    }
                }
            }
            // Once weather has been synced, a running ride's timer state is sent to the device
            // that reconnected: 2 while paused, 1 while riding.
            if (WeatherManager.getInstance().isWeatherSynced()) {
                if (ride.inRiding() && ConnectHelper.getCurrentFunction().getRideTiming()) {
                    if (ride.inPause()) {
                        ConnectHelper.getInstance().sendDataToDevice(newUUID,
                                TireRideNotifier.buildTimeFunction(2, ride.getRidingTime()));
                    } else {
                        ConnectHelper.getInstance().sendDataToDevice(newUUID,
                                TireRideNotifier.buildTimeFunction(1, ride.getRidingTime()));
                    }
                }
            }
        } else {
            EventBus.getDefault().post(new RideStateEvent(1, true));
            RideRecordManager.getInstance().finishStaleRecord();
        }
    }

    @Override
    public void refresh() {
        // Logged out does nothing. Devices with server data open the AI ride list for the device
        // id, and everything else starts the location service.
        if (!LoginUtil.isLoggedIn())
            return;
        if (null == currentDevice) {
            ThinkRideApp.toLocationService();
            return;
        }
        if (DeviceFunctionManager.get(currentDevice.getDeviceFunctionKey()).isServerData()) {
            AIRidingRecordListActivity.startWithDevice(getActivity(), currentDevice.getId().longValue());
        } else {
            ThinkRideApp.toLocationService();
        }
    }

    @Override
    public void start() {
        if (!LoginUtil.isLoggedIn())
            return;
        AppNotifyActivity.start(getActivity());
    }

    @Override
    public void stop() {
        // Opens the protocol page through ThinkRideApp with fixed arguments.
        ThinkRideApp.toProtocol(getActivity(), 5, null, false, null);
    }

    public final void refreshModuleLayout() {
        // The first call defers the view refresh by 100 ms through messageHandler. Later calls
        // refresh at once.
        if (!sceneInitialized) {
            sceneInitialized = true;
            messageHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    homeView.refreshViews();
                }
            }, 100L);
        } else {
            homeView.refreshViews();
        }
    }

    public void pauseRiding() {
        Riding.INSTANCE.pause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getCode()) {
            // Codes 101 and 102 re-apply the mute state from isDeviceAuthorized.
            case 101:
            case 102:
                homeInfoPanel.setMuted(isDeviceAuthorized());
                break;
            // Codes 103 and 104 redraw the progress from getConnectionState.
            case 103:
            case 104:
                homeInfoPanel.onProgressUpdate(getConnectionState());
                break;
            case 106:
                TextDialogDelegate.show(getActivity(),
                        LocaleUtils.getString(getContext(), R.string.cannot_add_new_device),
                        LocaleUtils.getString(getContext(), R.string.cannot_add_new_device_content),
                        LocaleUtils.getString(getContext(), R.string.known), null);
                break;
            case 112:
                SQNavigationManage.getNavigation().sendWeather();
                break;
            case 148: {
                // The microphone prompt is spoken only if RECORD_AUDIO is not granted and no TTS
                // is playing.
                if (SQPermissionUtil.isGranted(getContext(), "android.permission.RECORD_AUDIO"))
                    return;
                if (SQNavigationManage.getNavigation().isTtsPlaying())
                    return;
                String content = String.format(getString(R.string.speak_permission_content),
                        getString(R.string.speak_permission_microphone));
                SQNavigationManage.getNavigation().playVoice(content, null);
                break;
            }
            // Code 152 settles the ride just like a device switch.
            case 152:
                clearDeviceRide();
                break;
            // Assumes a device is shown, since it reads the tuc directly. refreshHomePage (when no
            // rank is cached) and handleUploadResult post this code.
            case 302:
                mPresenter.loadRacingRank(currentDevice.getTuc());
                break;
            case 408:
                mPresenter.querySimCardInfo(currentDevice, null);
                break;
            // Skipped if the car status for that tuc is already 1. Otherwise the presenter sets
            // car control state 1 for the tuc in the message.
            case 416: {
                String newTuc = event.getMessage();
                if (BindUtil.getCarStatus(newTuc) == 1)
                    return;
                mPresenter.setCarControlState(newTuc, 1);
                break;
            }
            case 418:
                refreshHomePage();
                break;
            // Opens the exosphere entry once, and only for a shown device with pType 1 or 2 or a
            // DVR device. The flag is cleared and saved before the click is sent to tireView.
            case 422:
                if (!FeatureSwitch.isChartFeatureOn())
                    return;
                if (!showExosphereTip)
                    break;
                if (null != currentDevice && (currentDevice.getpType() == 1
                        || currentDevice.getpType() == 2 || currentDevice.isDvr())) {
                    showExosphereTip = false;
                    PreferencesManager.saveShowExosphereAuto();
                    if (null != tireView)
                        tireView.onItemClick(findViewById(R.id.unconnected_iv),
                                currentDevice.getpType(), currentDevice.getUc(), true);
                }
                break;
            case 423:
                if (null != tireView)
                    tireView.onNameChanged(null == currentDevice ? "" : currentDevice.getUc());
                break;
            // Unlike the other cases, this one returns, but nothing follows the switch, so the
            // effect is the same.
            case 425:
                refreshRideState();
                return;
            case 436:
                if (null == currentDevice) {
                    // Shown again once a device is selected
                    pendingNoDeviceInfo = true;
                    return;
                }
                // Certified devices need no info request. An open dialog from an earlier 436 is
                // not opened again.
                if (currentDevice.getIsItCertified() > 0)
                    return;
                if (null != dialog && dialog.isShowing())
                    return;
                dialog = NormalDialog.Builder(getContext())
                        .setMessage(LocaleUtils.getString(getContext(),
                                R.string.no_device_information_requested_please))
                        .setConfirmText(LocaleUtils.getString(getContext(), R.string.understood))
                        .build(false);
                dialog.show();
                // An info request goes out 5 s after the dialog, replacing any request still
                // queued. MSG_REQUEST_INFO then retries every 500 ms until answered.
                if (null != messageHandler) {
                    messageHandler.removeMessages(MSG_REQUEST_INFO);
                    messageHandler.sendEmptyMessageDelayed(MSG_REQUEST_INFO, 5000L);
                }
                break;
            // Switches to the device with the tuc in the message without refreshing the list, then
            // reloads permissions with no follow-up key.
            case 444: {
                SqDevice device = ConnectHelper.getInstance().getDeviceByTuc(event.getMessage());
                clearDeviceRide();
                currentDevice = device;
                switchDevice2(false, device);
                mPresenter.refreshVehiclePermissions((String) null);
                break;
            }
            case 445:
                homeView.onPageReset();
                break;
            // Ecological devices are not switched to here. Other devices are switched with a list
            // refresh.
            case 455: {
                SqDevice newDevice = ConnectHelper.getInstance().getDeviceByTuc(event.getMessage());
                if (newDevice.getIsEcological())
                    break;
                clearDeviceRide();
                currentDevice = newDevice;
                switchDevice2(true, newDevice);
                break;
            }
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageShortcutRouteSearch(EventShortcutRoutSearch event) {
        startMapNavigation(false);
    }

    public final void startMapNavigation(boolean shortcut) {
        // Offline maps are offered (1) only when the logged-in shown device's function allows
        // them. A missing or logged-out device uses the function for an empty key.
        int offlineMap = DeviceFunctionManager.get(null != currentDevice && LoginUtil.isLoggedIn()
                ? currentDevice.getDeviceFunctionKey() : "").getShowOfflineMap() ? 1 : 0;
        // With GPS off nothing happens. Without location permission the route page opens only
        // after PermissionHelper runs the runnable.
        if (LocationUtils.isOpenGPS(getActivity())) {
            if (PermissionHelper.hashLocationPermission(getActivity())) {
                ThinkRideApp.toMapRouteDeviceMode(getContext(), currentDevice, shortcut, offlineMap);
                return;
            }
            PermissionHelper.showWhenUsingLocation(getActivity(), new Runnable() {
                @Override
                public void run() {
                    ThinkRideApp.toMapRouteDeviceMode(getContext(), currentDevice, shortcut, offlineMap);
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStopNaviEvent(StopNaviEvent event) {
        SQNavigationManage.getNavigation().stopNavigation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStopNaviEvent(NaviCancelEvent event) {
        // A cancelled navigation sends the flex screen an action signal with fixed values.
        FlexScreenComponent.getPageAction().onActionSignal("", -2, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCarInfoEvent(CarInfoEvent event) {
        // The cache entry is updated for whichever device the data is for. Only data for the shown
        // device's MAC redraws the panel.
        String refreshId = event.getDeviceSn();
        PanelInfo item = DeviceDataCache.getDeviceData(refreshId);
        item.setTirePressure(event.getTirePressure());
        item.setRemainingOil(event.getOil());
        item.setEndurance(event.getEndurance());
        if (currentDevice == null)
            return;
        DeviceDataManager.saveFuelStats(currentDevice.getDeviceName(), item.getTirePressure(),
                item.getRemainingOil(), item.getEndurance());
        if (!Objects.equals(refreshId, currentDevice.getMac()))
            return;
        refreshPanel();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSpeedEvent(SpeedEvent event) {
        // The same pattern as onCarInfoEvent, for current, average and maximum speed.
        String refreshId = event.getMac();
        PanelInfo item = DeviceDataCache.getDeviceData(refreshId);
        item.setCurrentSpeed(event.getCurrent());
        item.setAverageSpeed(event.getAverage());
        item.setMaxSpeed(event.getMax());
        if (currentDevice == null)
            return;
        DeviceDataManager.saveSpeedStats(currentDevice.getDeviceName(), item.getCurrentSpeed(),
                item.getAverageSpeed(), item.getMaxSpeed());
        if (!Objects.equals(refreshId, currentDevice.getMac()))
            return;
        refreshPanel();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMileageEvent(MileageEvent event) {
        // The same pattern again, for total and trip mileage.
        String refreshId = event.getMac();
        PanelInfo item = DeviceDataCache.getDeviceData(refreshId);
        item.setTotalMileage(event.getTotal());
        item.setSubtotalMileage(event.getSubtotal());
        LogWrapper.e(TAG, "保存里程信息::" + item + " \n " + currentDevice);
        if (currentDevice == null)
            return;
        DeviceDataManager.saveMileage(currentDevice.getDeviceName(), item.getTotalMileage(),
                item.getSubtotalMileage());
        if (!Objects.equals(refreshId, currentDevice.getMac()))
            return;
        refreshPanel();
    }

    public void onControlCallback(String tuc, int state) {
        // With no shown device, any control in flight is dropped: the poll is removed and all
        // control state is reset.
        if (currentDevice == null) {
            messageHandler.removeMessages(MSG_CONTROL_TIMEOUT);
            pendingControlType = -1;
            pendingControlValue = 0;
            lastCommandTime = 0;
            return;
        }
        // Only state 1 (confirmed) changes anything: the timeout poll stops and the item finishes.
        // The other control states are left to stopRideCountdown or the timeout.
        if (state == 1) {
            messageHandler.removeMessages(MSG_CONTROL_TIMEOUT);
            quickBar.finishItemControl(pendingControlType);
            // Item 6 (lock) and item 9 (seat) store the new value in the cached TBoxInfo and show
            // a toast matching the value.
            if (pendingControlType == 6) {
                HomeHelper.getTboxInfo(getDeviceTuc()).setIsUnlock(pendingControlValue);
                Toasty.show(getContext(),
                        ResourcesUtil.getString((pendingControlValue == 1
                                ? R.string.the_vehicle_is_unlock : R.string.the_vehicle_is_locked)));
            } else if (pendingControlType == 9) {
                HomeHelper.getTboxInfo(getDeviceTuc()).setIsSeat(pendingControlValue);
                Toasty.show(getContext(), ResourcesUtil.getString(
                        (pendingControlValue == 1
                                ? R.string.the_bucket_lock_has_been
                                : R.string.the_seat_bucket_is_locked)));
            }
            pendingControlType = -1;
            lastCommandTime = 0;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectCallback(ConnectChangeEvent event) {
        // Code 1 re-applies the mute state and progress. Code 3 runs the debounced BLE refresh.
        // Other codes are ignored.
        if (event.getCode() == 1) {
            homeInfoPanel.setMuted(isDeviceAuthorized());
            homeInfoPanel.onProgressUpdate(getConnectionState());
        } else if (event.getCode() == 3) {
            onBleConnectionChanged();
        }
    }

    public void openAddDevice() {
        // Logged-out users go to login. A ride in progress, or an open quick view, blocks adding a
        // device.
        if (!LoginUtil.isLoggedIn()) {
            ThinkRideApp.toLogin(getActivity());
            return;
        }
        if (isRidingConflict())
            return;
        if (quickBar != null && quickBar.isQuickViewShowing())
            return;
        EventtrackingHelper.addClickEvent("add_device");
        LinkActivity.start(getActivity());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceInfoReady(VehicleInfo event) {
        LogWrapper.e(TAG, "设备信息已经load::");
        // New device info may change the device list, so the same debounced refresh as for a
        // connection change runs.
        onBleConnectionChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleConnectResult(TireData event) {
        // Only state 1 counts. Type 2, a connected ADAS, also registers the ADAS warning players,
        // and the ADAS MAC is copied onto the current device when the MACs match.
        if (event != null && event.getPosition() == 1) {
            if (event.getStatus() == 2) {
                ThinkRideApp.getInstance().registerRecorders();
            }
            if (currentDevice != null && TextUtils.equals(event.getUnit(), currentDevice.getMac())) {
                currentDevice.setAdasMac(event.getValue());
            }
            // Redraws the list so the ADAS state and MAC show up.
            if (null != deviceAdapter) {
                deviceAdapter.refresh();
            }
        }
    }

    public final boolean checkBindingOk() {
        // Status 0 (not bound) shows the binding dialog, whose confirm sets car control state 1,
        // and 2 (bound to another account) shows the no-access dialog. Any other status, such as 1
        // or -1, passes. Example: status 2 returns false after the dialog.
        String uuid = getDeviceTuc();
        int status = BindUtil.getStatus(getDeviceTuc());
        LogWrapper.e(TAG, "status====>>>> " + status);
        if (status == 0) {
            ShowDialogUtil.showBindingDialog(getActivity(), uuid, view -> mPresenter.setCarControlState(uuid, 1));
            return false;
        } else if (status == 2) {
            TextDialogDelegate.show(getActivity(),
                    LocaleUtils.getString(getContext(), R.string.no_access),
                    LocaleUtils.getString(getContext(), R.string.device_bind_other),
                    LocaleUtils.getString(getContext(), R.string.understood), null);
            return false;
        }
        return true;
    }

    @Override
    public void toStartRide() {
        startRide();
    }

    @Override
    public void toTireSetting() {
        openTirePage();
    }

    @Override
    public void toScreenSaver() {
        openScreenSaver();
    }

    public void startRide() {
        // The presenter opens the ride summary.
        mPresenter.openGoSummary(getActivity());
    }

    public void openRacingRecord() {
        // The rank cached from the last load is passed. switchDevice2 clears it, so it can be null
        // right after a switch.
        String deviceName = DeviceNameUtil.getDeviceDisplayName(currentDevice);
        RacingRecordActivity.start(getContext(), currentDevice.getTuc(), deviceName, racingRank);
    }

    public void openScreenSaver() {
        ScreenSaverActivity.launch(getActivity());
    }

    public void openTirePage() {
        EventtrackingHelper.addClickEvent("tire");
        // Mode 2 opens the tire-warning view, otherwise mode 1. With no device the page opens with
        // a null id and config type 2.
        int mode = DeviceViewHelper.hasTireWarning(currentDevice) ? 2 : 1;
        String uuid = null;
        int configType = 2;
        if (null != currentDevice) {
            DeviceFunction function = DeviceFunctionManager.get(currentDevice.getDeviceFunctionKey());
            // Devices with tire pairing disabled do not open the page at all.
            if (function.isDisableTirePair())
                return;
            uuid = currentDevice.getMac();
            configType = currentDevice.getTpConfigType();
        }
        TirePressureMonitorActivity.start(getActivity(), mode, uuid, configType);
    }

    public void openMonthRecord() {
        if (currentDevice == null)
            return;
        DeviceFunction function = DeviceFunctionManager.get(currentDevice.getDeviceFunctionKey());
        // A missing location permission or no monthly analysis stops here. Local-data devices open
        // the local monthly record, and the others open the AI version.
        if (!mPresenter.checkLocationPermission())
            return;
        if (!function.getMonthAnalysis())
            return;
        if (function.isLocalData()) {
            SportMonthRecordActivity.launch(getActivity(), currentDevice.getId().longValue());
        } else {
            AISportMonthRecordActivity.launch(getActivity(), currentDevice.getId().longValue());
        }
    }

    @Override
    public void onClickToCamera() {
        openDvr(false);
    }

    @Override
    public void onClickToLocal() {
        openDvr(true);
    }

    public void openDvr(boolean local) {
        if (null == currentDevice)
            return;
        DeviceFunction function = DeviceFunctionManager.get(currentDevice.getDeviceFunctionKey());
        // A negative recorder type means the device has no driving recorder.
        int type = function.getDrivingRecorder();
        if (type < 0)
            return;
        if (getContext() == null)
            return;
        // The DVR page needs MobileControlService. If it runs, the page opens at once, with last
        // argument 2 for local files and 0 for the camera.
        if (AppUtil.isServiceRunning(getContext(), MobileControlService.class)) {
            if (local) {
                EventtrackingHelper.addClickEvent("dvr");
                DvrWrapper.getInstance().startDvrHomePage(currentDevice.getMac(), currentDevice.getTuc(),
                        type, function.getVideoLock(), 2);
            } else {
                EventtrackingHelper.addClickEvent("dvr");
                DvrWrapper.getInstance().startDvrHomePage(currentDevice.getMac(), currentDevice.getTuc(),
                        type, function.getVideoLock(), 0);
            }
        } else {
            // A ready callback that is already set means a start is in progress. A second tap
            // returns here instead of starting the service again.
            if (MobileControlService.getReadyCallback() != null) {
                return;
            }
            showLoading("");
            MobileControlService.startMobileService(getContext().getApplicationContext());
            // Open the DVR page once the service has started
            MobileControlService.setReadyCallback(new Runnable() {
                @Override
                public void run() {
                    hideLoading();
                    if (local) {
                        EventtrackingHelper.addClickEvent("dvr");
                        DvrWrapper.getInstance().startDvrHomePage(currentDevice.getMac(), currentDevice.getTuc(),
                                type, function.getVideoLock(), 2);
                    } else {
                        EventtrackingHelper.addClickEvent("dvr");
                        DvrWrapper.getInstance().startDvrHomePage(currentDevice.getMac(), currentDevice.getTuc(),
                                type, function.getVideoLock(), 0);
                    }
                    // The callback clears itself, so the next openDvr that finds the service
                    // stopped can start it again.
                    MobileControlService.setReadyCallback((Runnable) null);
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRidingStatisticsEvent(RidingStatisticsEvent event) {
        // Total time is divided by 3 600 000 and shown with one decimal. Mileage and ride count
        // are shown as they are.
        homeInfoPanel.onTripNotice(NumberFormatUtil.formatFixed(1, event.getTotalTime() / 3600000),
                "" + event.getTotalMileage(), "" + event.getTotalNumber());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChanged(ISQLocation event) {
        // Also called directly by refreshHomePage with the navigation's current location, which
        // can be null.
        if (null != event) {
            homeInfoPanel.onLocationUpdate(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRideTimeUpdate(RidingTickEvent event) {
        refreshRidingInfo();
    }

    /**
     * Code 1 uploads one record and also saves it to preferences. Code 2 uploads a batch without
     * saving. Code 3 uploads the saved record again after 2 s.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRaceEvent(CommandEvent event) {
        LogWrapper.e(TAG, "竟速信息:: " + event);
        switch (event.getCode()) {
            case 1: {
                CommandEvent.RaceRecordItem item = event.getItem();
                List<RacingRecord> records = new ArrayList<>();
                records.add(new RacingRecord(item));
                // The helper's return value for the saved record goes with the upload, so the
                // presenter can refer to that saved entry.
                mPresenter.uploadRacingRecords(getDeviceTuc(), records,
                        HomeHelper.saveRecordToPrefs(getDeviceTuc(), records));
                break;
            }
            case 2: {
                List<CommandEvent.RaceRecordItem> reports = event.getItems();
                List<RacingRecord> fullRecords = new ArrayList<>();
                for (CommandEvent.RaceRecordItem recordItem : reports) {
                    fullRecords.add(new RacingRecord(recordItem));
                }
                mPresenter.uploadRacingRecords(getDeviceTuc(), fullRecords, null);
                break;
            }
            case 3: {
                if (null == messageHandler)
                    return;
                // A plain new Message keeps what 0, which is why the Handler's case 0 receives
                // this retry.
                Message msg = new Message();
                msg.obj = event.getData();
                messageHandler.sendMessageDelayed(msg, 2000L);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTireFreshEvent(TireRefreshEvent event) {
        // Only the tire-warning layout (mode 2) is drawn here, and only for events about the shown
        // device's MAC while the fragment is attached.
        if (!DeviceViewHelper.hasTireWarning(currentDevice))
            return;
        String refreshId = currentDevice.getMac();
        if (!event.getTitle().equals(refreshId) || !isAdded())
            return;
        int source = currentDevice == null ? 2 : currentDevice.getTpConfigType();
        TireParam tp1 = AppStateManager.getLatestConfig();
        TireParam tp2 = AppStateManager.getDefaultConfig();
        TireParam tp3 = AppStateManager.getCurrentConfig();
        int resourceIdFront = R.string.tire_pressure_format_bar;
        LocaleUtils.getString(getContext(), R.string.no_tire_info_get);
        String frontUnit = "bar";
        String backUnit;
        int resourceIdBack;
        // When logged in, the front unit comes from the latest config if the device's config type
        // is 1, otherwise from the default config. The back unit comes from the latest config for
        // type 1, otherwise from the current config. Logged out, both are "bar".
        if (AppStateManager.isLoggedIn()) {
            frontUnit = (source == 1 ? tp1 : tp2).getPressureUnit();
            if ("bar".equals(frontUnit)) {
                resourceIdFront = R.string.tire_pressure_format_bar;
            } else {
                resourceIdFront = R.string.tire_pressure_format_psi;
            }
            backUnit = (source != 1 ? tp3 : tp1).getPressureUnit();
            if ("bar".equals(backUnit)) {
                resourceIdBack = R.string.tire_pressure_format_bar;
            } else {
                resourceIdBack = R.string.tire_pressure_format_psi;
            }
        } else {
            resourceIdBack = resourceIdFront;
            backUnit = "bar";
        }
        // Placeholders show "0" pressure and temperature for a tire without data.
        String emptyFront = String.format(LocaleUtils.getString(getContext(), resourceIdFront), "0");
        String emptyBack = String.format(LocaleUtils.getString(getContext(), resourceIdBack), "0");
        String frontTemp = String.format(LocaleUtils.getString(getContext(), R.string.tire_temperature_format), "0");
        String backTemp = String.format(LocaleUtils.getString(getContext(), R.string.tire_temperature_format), "0");
        TirePressureState tps = DeviceDataCache.getDeviceData(refreshId).getTirePressureState();
        boolean leak;
        boolean frontShown;
        boolean highStatus;
        if (tps.isFrontEnabled() && tps.getFrontTire() != null) {
            PanelTire panelTire = tps.getFrontTire();
            LogWrapper.i("handleMessage", "胎压数据--》" + new Gson().toJson(panelTire));
            // A pressure status of 1 marks the front tire as high and sets the leak flag sent to
            // the flex screen.
            leak = (panelTire.getPreStatus() == 1);
            highStatus = (panelTire.getPreStatus() == 1);
            emptyFront = String.format(LocaleUtils.getString(getContext(), resourceIdFront),
                    String.valueOf(panelTire.formatPressure(frontUnit)));
            frontTemp = String.format(LocaleUtils.getString(getContext(), R.string.tire_temperature_format),
                    String.valueOf(panelTire.getTemperature()));
            frontShown = true;
        } else {
            leak = false;
            frontShown = false;
            highStatus = false;
        }
        boolean backShown;
        boolean endHighStatus;
        if (tps.isBackEnabled() && tps.getBackTire() != null) {
            PanelTire endPanel = tps.getBackTire();
            LogWrapper.i("handleMessage", "胎压数据--》" + new Gson().toJson(endPanel));
            // A rear status of 1 also sets the shared leak flag, so one alarming tire is enough.
            if (endPanel.getPreStatus() == 1)
                leak = true;
            endHighStatus = (endPanel.getPreStatus() == 1);
            emptyBack = String.format(LocaleUtils.getString(getContext(), resourceIdBack),
                    String.valueOf(endPanel.formatPressure(backUnit)));
            backTemp = String.format(LocaleUtils.getString(getContext(), R.string.tire_temperature_format),
                    String.valueOf(endPanel.getTemperature()));
            backShown = true;
        } else {
            backShown = false;
            endHighStatus = false;
        }
        LogWrapper.e(TAG, "胎压11======================================>>" + event.isEnabled());
        // Only events created with notify enabled signal the flex screen. refreshTireLayout posts
        // them with false.
        if (event.isEnabled()) {
            FlexScreenComponent.getPageAction().onTireState("", leak);
        }
        String pairText = tps.getStatusText(true);
        homeInfoPanel.onRidingStateChanged(tirePairDisabled, frontShown, emptyFront, frontTemp,
                highStatus, backShown, emptyBack, backTemp, endHighStatus, pairText);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTireFreshEvent(DeviceStatusEvent event) {
        // This handler draws the normal layout (mode 1). It returns for devices with a tire
        // warning, devices without tire function 1, disabled pairing, and ecology-type-5 devices
        // that have a HomeHelper tire type, which refreshTireWarning draws instead.
        if (DeviceViewHelper.hasTireWarning(currentDevice))
            return;
        if (currentDevice != null && currentDevice.getTirePressureFunc() != 1 || tirePairDisabled)
            return;
        if (currentDevice != null && currentDevice.getEcologyType() == 5
                && HomeHelper.getIntValue(getDeviceTuc()) != 0)
            return;
        boolean showTire = BusinessUtil.isShowTire(currentDevice);
        boolean hasAlarm = false;
        // When tire display is off, the DVR and ride modules are hidden and nothing else is drawn.
        if (!showTire) {
            homeView.setDvrVisible(false);
            homeView.setRideVisible(false);
            return;
        }
        int source = currentDevice == null ? 2 : currentDevice.getTpConfigType();
        TireParam tp1 = AppStateManager.getLatestConfig();
        TireParam tp2 = AppStateManager.getDefaultConfig();
        TireParam tp3 = AppStateManager.getCurrentConfig();
        int resourceIdFront = R.string.tire_pressure_format_bar;
        String tipText = LocaleUtils.getString(getContext(), R.string.no_tire_info_get);
        int resourceIdBack;
        // Units follow the same config rules as the warning layout. The status text comes from
        // AppStateManager's user key while logged in.
        if (AppStateManager.isLoggedIn()) {
            resourceIdFront = "bar".equals((source == 1 ? tp1 : tp2).getPressureUnit())
                    ? R.string.tire_pressure_format_bar : R.string.tire_pressure_format_psi;
            resourceIdBack = "bar".equals((source != 1 ? tp3 : tp1).getPressureUnit())
                    ? R.string.tire_pressure_format_bar : R.string.tire_pressure_format_psi;
            tipText = AppStateManager.getUserKey();
        } else {
            resourceIdBack = resourceIdFront;
        }
        String frontPressure = String.format(LocaleUtils.getString(getContext(), resourceIdFront), "0");
        String backPressure = String.format(LocaleUtils.getString(getContext(), resourceIdBack), "0");
        String frontTemp = String.format(LocaleUtils.getString(getContext(), R.string.tire_temperature_format), "0");
        String backTemp = String.format(LocaleUtils.getString(getContext(), R.string.tire_temperature_format), "0");
        boolean frontShown;
        boolean backShown;
        boolean backHigh;
        boolean frontHigh;
        if (AppStateManager.isLoggedIn()) {
            // The front tire comes from the default session and the back tire from the current
            // session. Logged out, both stay hidden.
            TireStatus frontStatus = AppStateManager.getDefaultSession();
            boolean anyAlarm;
            if (frontStatus != null) {
                anyAlarm = frontStatus.getPreStatus() == 1;
                frontHigh = frontStatus.getPreStatus() == 1;
                frontPressure = String.format(LocaleUtils.getString(getContext(), resourceIdFront),
                        String.valueOf(frontStatus.getPressure()));
                frontTemp = String.format(LocaleUtils.getString(getContext(), R.string.tire_temperature_format),
                        String.valueOf(frontStatus.getTemperature()));
                frontShown = true;
            } else {
                anyAlarm = false;
                frontShown = false;
                frontHigh = false;
            }
            TireStatus backStatus = AppStateManager.getCurrentSession();
            if (backStatus != null) {
                if (backStatus.getPreStatus() == 1) {
                    anyAlarm = true;
                }
                if (backStatus.getPreStatus() == 1) {
                    hasAlarm = true;
                }
                backPressure = String.format(LocaleUtils.getString(getContext(), resourceIdBack),
                        String.valueOf(backStatus.getPressure()));
                backTemp = String.format(LocaleUtils.getString(getContext(), R.string.tire_temperature_format),
                        String.valueOf(backStatus.getTemperature()));
                backShown = true;
                backHigh = hasAlarm;
            } else {
                backShown = false;
                backHigh = false;
            }
            // hasAlarm ends up true if either tire reported status 1. That is the value sent to
            // the flex screen.
            hasAlarm = anyAlarm;
        } else {
            frontShown = false;
            frontHigh = false;
            backShown = false;
            backHigh = false;
        }
        LogWrapper.e(TAG, "胎压22======================================>>" + event.isNotify());
        if (event.isNotify()) {
            FlexScreenComponent.getPageAction().onTireState("", hasAlarm);
        }
        homeInfoPanel.onRidingStateChanged(tirePairDisabled, frontShown, frontPressure, frontTemp, frontHigh,
                backShown, backPressure, backTemp, backHigh, tipText);
    }

    public void refreshDeviceInfoNow() {
        if (null != tireView)
            tireView.onItemClick(findViewById(R.id.unconnected_iv),
                    null == currentDevice ? 0 : currentDevice.getpType(),
                    null == currentDevice ? "" : currentDevice.getUc(),
                    true);
    }

    /**
     * Cancels both pending control messages and clears the control state, so the quick bar can
     * take new controls. Requires quickBar, which initQuickBar creates in SDK and web builds.
     */
    public final void stopRideCountdown(int type) {
        messageHandler.removeMessages(MSG_CONTROL_RESULT);
        messageHandler.removeMessages(MSG_CONTROL_TIMEOUT);
        pendingControlValue = 0;
        pendingControlType = -1;
        lastCommandTime = 0;
        quickBar.unlockItemControl(type);
    }

    public void onControlRequested(String mac, int state, QuickItem.QuickChildItem item, int type) {
        // State -1 means the command failed, and the countdown is cancelled for that item.
        if (state == -1) {
            stopRideCountdown(item.id);
            return;
        }
        pendingControlValue = type;
        lastCommandTime = System.currentTimeMillis();
        quickBar.setItemToBeStatus(item.id, type);
        int id = item.id;
        // Items 6 and 9 (lock and seat) wait for a confirmation poll. Items 7 and 8 are confirmed
        // after 10 s and unlock the bar at once. Item 11 stores the alarm state. Every other item
        // is confirmed after 1 s.
        if (id != 6 && id != 9) {
            if (id != 7 && id != 8) {
                if (id == 11) {
                    HomeHelper.getTboxInfo(getDeviceTuc()).setIsAlarm(type);
                    // Example: type 0 on item 11 stores alarm 0 and shows the disarmed toast, and
                    // any other type shows the armed toast.
                    showToast(ResourcesUtil.getString((type == 0
                            ? R.string.the_vehicle_has_been_disarmed
                            : R.string.the_vehicle_has_been_equipped)));
                } else {
                    showToast(ResourcesUtil.getString(R.string.power_outage_execution_successful));
                }
                Message control = messageHandler.obtainMessage(MSG_CONTROL_RESULT, mac);
                messageHandler.sendMessageDelayed(control, 1000L);
            } else {
                showToast(ResourcesUtil.getString((id == 7
                        ? R.string.vehicle_flashes_lights_and_honks
                        : R.string.vehicle_flashing_lights_for_10)));
                Message control = messageHandler.obtainMessage(MSG_CONTROL_RESULT, mac);
                messageHandler.sendMessageDelayed(control, 10000L);
                // The bar is unlocked for pendingControlType, which executeItem set to this item's
                // id.
                quickBar.unlockItemControl(pendingControlType);
            }
        } else {
            // Lock commands are confirmed by polling until the state changes
            Message countdown = messageHandler.obtainMessage(MSG_CONTROL_TIMEOUT, mac);
            countdown.arg1 = item.id;
            messageHandler.sendMessageDelayed(countdown, 3000L);
        }
    }

    @Override
    public void onClickToMap(boolean address) {
        // Users who must log in are sent to login. With GPS off nothing happens. Without location
        // permission the navigation runs after the grant.
        if (LoginUtil.requireLogin()) {
            ThinkRideApp.toLogin(getActivity());
            return;
        }
        if (LocationUtils.isOpenGPS(getActivity())) {
            if (PermissionHelper.hashLocationPermission(getActivity())) {
                navigateToCar(address);
                return;
            }
            PermissionHelper.showWhenUsingLocation(getActivity(), new Runnable() {
                @Override
                public void run() {
                    navigateToCar(address);
                }
            });
        }
    }

    public final void navigateToCar(boolean address) {
        // A running navigation is brought back. Otherwise address true opens the device route mode
        // with type 1, and false shows only the device on the map.
        if (ThinkRideApp.getInstance().isInNavi()) {
            ThinkRideApp.toNavigation(getActivity());
        } else if (address) {
            ThinkRideApp.toMapRouteDeviceType(getActivity(), getShownDevice(), 1, false);
        } else {
            ThinkRideApp.toMapRouteDeviceOnly(getActivity(), getShownDevice());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceConnectedChangedEvent(DeviceHolder holder) {
        SqDevice device = holder.getDevice();
        // Positive-mode events for uncertified devices are ignored. Mode -1 only settles the ride.
        if (holder.getMode() > 0 && device.getIsItCertified() == 0) {
            return;
        }
        if (holder.getMode() == -1) {
            clearDeviceRide();
            return;
        }
        // Mode 0 tags the device as new in the list and redraws the page. The position and MAC are
        // kept for the permission check in the next onResume.
        if (holder.getMode() == 0) {
            deviceAdapter.setNewDeviceTag(true, device.getMac(), device.getTuc());
            deviceAdapter.refresh();
            deviceAdapter.setShowDevice(currentDevice);
            refreshHomePage();
            lastNotifiedState = holder.getPosition();
            pendingMacOnResume = device.getMac();
            return;
        }
        if (ConnectHelper.getInstance().isDeviceUsable(holder.getDevice())) {
            clearDeviceRide();
            // A self-TBox device is only added to the list; the shown device does not change.
            if (DeviceFunctionManager.get(device.getDeviceFunctionKey()).isSelfTBox()) {
                deviceAdapter.addData(device);
                deviceAdapter.setShowDevice(currentDevice);
                return;
            }
            if (isDeviceVisible(device)) {
                // The frame's name label changes only when a different device object becomes the
                // shown one.
                if (currentDevice != device) {
                    if (null != tireView)
                        tireView.onNameChanged(device.getUc());
                }
                currentDevice = device;
                LogWrapper.e(TAG, "showDevice==" + currentDevice);
                WifiHelper.getInstance().resumeWorker();
                switchDevice2(true, currentDevice);
            }
            return;
        }
        // An unusable device loses its new-device tag.
        deviceAdapter.setNewDeviceTag(false, device.getMac(), device.getTuc());
    }

    public void refreshDeviceList() {
        List<SqDevice> list = ConnectHelper.getInstance().getValidDeviceList();
        // An empty list leaves the adapter untouched. refreshBleDevices handles the no-device
        // state.
        if (list == null || list.size() == 0) {
            return;
        }
        if (null != deviceAdapter)
            deviceAdapter.notifyDataSetChanged();
    }

    public void updateTitle() {
        // After the language is applied again, a shown device whose display name is empty gets the
        // localized default name plus the model as title. The device list is redrawn each time.
        LocaleUtils.updateLanguageToPage(getActivity());
        if (null != currentDevice && TextUtils.isEmpty(DeviceNameUtil.getDeviceDisplayName(currentDevice))) {
            String name = DeviceNameUtil.getDeviceDisplayName(currentDevice);
            setTitle2((TextUtils.isEmpty(name)
                    ? LocaleUtils.getString(getContext(), R.string.intelligent_liquid_crystal_instrument)
                    : name) + " " + (TextUtils.isEmpty(currentDevice.getModel()) ? ""
                    : currentDevice.getModel()));
        }
        refreshDeviceList();
    }

    public void setTitle2(String title) {
        homeView.setTitle2(title);
    }

    public void refreshBindStatus() {
        // An unknown bind status (-1) asks for it through message code 301 when a tuc exists, and
        // stops there. Known statuses refresh the vehicle location and the warnings.
        if (BindUtil.getStatus(getDeviceTuc()) == -1) {
            if (!TextUtils.isEmpty(getDeviceTuc())) {
                EventBus.getDefault().post(new MessageEvent(301, getDeviceTuc()));
            }
            return;
        }
        refreshVehicleLocation();
        String key = null != currentDevice && LoginUtil.isLoggedIn() ? currentDevice.getDeviceFunctionKey()
                : "";
        mPresenter.checkDeviceWarnings(key, getDeviceTuc());
    }

    public final void refreshVehicleLocation() {
        int status = BindUtil.getStatus(getDeviceTuc());
        // Not bound (0) or bound elsewhere (2): the vehicle map, if it exists, shows the bind
        // prompt, "0km" and its default location, and no position is loaded.
        if (status == 0 || status == 2) {
            if (null != carMapFragment) {
                homeInfoPanel.onStatus(LocaleUtils.getString(getContext(),
                        R.string.bind_device_location));
                homeInfoPanel.onMessage("0km");
                carMapFragment.setDefaultLocation();
            }
            return;
        }
        DeviceFunction function = DeviceFunctionManager.get(null != currentDevice
                && LoginUtil.isLoggedIn() ? currentDevice.getDeviceFunctionKey() : "");
        // Positions are loaded only for functions with vehicle search that are not self-TBox. The
        // result arrives in onSecurityLocationChanged.
        if (!function.getVehicleSearch() || function.isSelfTBox())
            return;
        homeView.refreshViews();
        mPresenter.loadCarLocation(getDeviceTuc());
    }

    @Override
    public void bindView(View view) {
        // The quick bar is built here, after the page's views exist, because its findViewById goes
        // through this fragment.
        initQuickBar();
        bindFunctionSwitches();
    }

    public final void bindFunctionSwitches() {
        // Only SDK configurations that support custom layouts register the listener. onDestroy
        // clears it again.
        if (!SqSdkImpl.getSdkConfig().supportCustom)
            return;
        SQFunctionOptionChangeListener listener = new SQFunctionOptionChangeListener() {
            @Override
            public void onModelIsShowRideStartChange(boolean enable) {
                if (enable) {
                    homeView.getRideView().showModule();
                } else {
                    homeView.getRideView().hideModule();
                }
            }

            @Override
            public void onModelIsShowTirePressureChange(boolean enable) {
                if (enable) {
                    // Tire pressure is not shown for a device whose function lacks it, even when
                    // the option is enabled.
                    if (null != currentDevice && !DeviceFunctionManager.get(currentDevice.getFunction())
                            .isTirePressure()) {
                        return;
                    }
                    homeView.getTireView().showModule();
                } else {
                    homeView.getTireView().hideModule();
                }
            }

            @Override
            public void onModelIsScreenSaver(boolean enable) {
                // Screen-saver and DVR options can only hide their modules here. Showing them
                // again is left to the page refresh.
                if (!enable)
                    homeView.getScreenSaverView().hideModule();
            }

            @Override
            public void onModelIsShowDeviceListChange(boolean enable) {
                if (enable) {
                    homeView.getDeviceListView().showModule();
                } else {
                    homeView.getDeviceListView().hideModule();
                }
            }

            @Override
            public void onModelIsShowMapChange(boolean enable) {
                if (enable) {
                    homeView.getMapView().showModule();
                } else {
                    homeView.getMapView().hideModule();
                }
            }

            @Override
            public void onModelIsShowDvr(boolean enable) {
                if (!enable) {
                    homeView.getDvrView().hideModule();
                }
            }
        };
        SQSdk.getSQInterfaceOperator().setSQFunctionOptionChangeListener(listener);
    }

    public void reloadPage() {
        // Resets the home view and quick-bar adapters, then rebuilds the page from the current
        // device.
        homeView.onPageRefresh();
        if (quickBar != null)
            quickBar.refreshAdapters();
        refreshHomePage();
        afterSetPresenter();
    }

    public void refreshTireLayout() {
        DeviceFunction function = DeviceFunctionManager.get(null != currentDevice
                && LoginUtil.isLoggedIn() ? currentDevice.getDeviceFunctionKey() : "");
        boolean showTire = BusinessUtil.isShowTire(currentDevice);
        LogWrapper.e(TAG, "是否显示胎压模块::" + showTire + " - " + function);
        homeView.setTireVisible(showTire);
        // The quick-bar list gets the 12dp top margin only while the tire module sits above it.
        if (quickBar != null && quickBar.getRecyclerView() != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) quickBar.getRecyclerView().getLayoutParams();
            if (showTire) {
                layoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.sqdp_12);
            } else {
                layoutParams.topMargin = 0;
            }
        }
        if (!showTire)
            return;
        // Mode 2, the tire-warning layout, is drawn by onTireFreshEvent(TireRefreshEvent). Mode 1 is
        // drawn by onTireFreshEvent(DeviceStatusEvent). Both events are posted with notify false,
        // so a layout refresh never signals the flex screen.
        int mode = DeviceViewHelper.hasTireWarning(currentDevice) ? 2 : 1;
        switch (mode) {
            case 1:
                EventBus.getDefault().post(new DeviceStatusEvent(false));
                break;
            case 2:
                EventBus.getDefault().post(new TireRefreshEvent(currentDevice.getMac(), false));
                break;
        }
    }

    /**
     * The camera (driving recorder) module follows the shown device's functions, e.g. after a
     * firmware update: it shows for a logged-in user whose device has the recorder.
     */
    public void refreshCameraView() {
        if (null == homeView)
            return;
        DeviceFunction function = DeviceFunctionManager.get(null != currentDevice
                && LoginUtil.isLoggedIn() ? currentDevice.getDeviceFunctionKey() : "");
        // The map module's visibility here follows the driving-recorder flag of the logged-in
        // user's device.
        homeView.setMapVisible(LoginUtil.isLoggedIn() && function.isDrivingRecorderEnabled());
    }

    /**
     * The exosphere entry of SDK builds is offered only while the ecology config enables it.
     */
    public void setEcologyEnabled(boolean enabled) {
        View exosphereView = findViewById(R.id.unconnected_iv);
        if (exosphereView != null && PackageChecker.isSdkBuild()) {
            exosphereView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    public final void refreshSimCard() {
        // Needs a tuc and an ICCID. The null callback means SimCardManager only refreshes its
        // cache.
        if (null == currentDevice)
            return;
        if (TextUtils.isEmpty(currentDevice.getTuc()))
            return;
        if (TextUtils.isEmpty(currentDevice.getIccid()))
            return;
        SimCardManager.getSimCardInfo(currentDevice.getTuc(), currentDevice.getIccid(), null);
    }

    public void refreshSimInfo() {
        if (null == currentDevice)
            return;
        // Without an ICCID, the device is asked for it: over BLE when authorized, otherwise over
        // Wi-Fi when getConnectionState is 2. The answer later triggers SimCardFreshEvent.
        if (TextUtils.isEmpty(currentDevice.getIccid())) {
            if (isDeviceAuthorized()) {
                ConnectHelper.sendToCurrent(TireRideNotifier.buildSimRequest());
            } else if (2 == getConnectionState()) {
                DeviceWrapper.INSTANCE.requestICCID();
            }
        } else {
            SimCard item = SimCardManager.getSimCard(currentDevice.getTuc());
            if (null == item) {
                mPresenter.querySimCardInfo(currentDevice, null);
            } else {
                // A cached card shows used data, the used rate rounded down (42.7 becomes 42), and
                // whether the status is 1.
                homeInfoPanel.onMileageUpdate(item.getUsedFlow(), (int) Math.floor(item.getUsedRate()),
                        item.getStatus() == 1);
            }
        }
    }

    public IHomeView createHomeView() {
        // The home view is built once. This paging listener, unlike pageControl, reports 0 while
        // there is no quick bar.
        if (null != homeView)
            return homeView;
        return new HomeView(this, new PagedActionListener() {
            @Override
            public void setCurrentPage(int page) {
                mPresenter.loadSceneList(page);
            }

            @Override
            public int getCurrentPage() {
                if (null == quickBar)
                    return 0;
                return quickBar.getQuickItemCount();
            }
        });
    }

    @Override
    public void afterSetPresenter() {
    }

    public void setUpMap() {
        IMapFragment map = getVisibleMapFragment();
        // getVisibleMapFragment returns null when any of its conditions fail, so nothing is set up
        // then.
        if (null != map)
            map.setUpMap();
    }

    public final IMapFragment getVisibleMapFragment() {
        // Returns null when the map option is off, in basic mode, when detached, without location
        // permission or when logged out. It creates the map only after initView's 1 s delay and
        // while the home view reports the screen saver as active.
        if (!SQSdk.getSQFunctionOptions().isModelIsShowMap())
            return null;
        if (AppUtil.isBasicFunctionalStatus())
            return null;
        if (!isAdded())
            return null;
        if (!isAttachedToActivity())
            return null;
        if (!PermissionHelper.hashLocationPermission(getActivity()))
            return null;
        if (!LoginUtil.isLoggedIn())
            return null;
        if (null == mapFragment && hasLocationPermission
                && homeView.isScreenSaverActive()) {
            mapFragment = homeView.getMapFragmentInstance();
        }
        return mapFragment;
    }

    public void refreshSceneList() {
        mPresenter.loadSceneList(0);
    }

    public void onSceneSelected() {
        if (currentDevice == null)
            return;
        DeviceFunction function = DeviceFunctionManager.get(currentDevice.getDeviceFunctionKey());
        // The remote-control flag of the TBox component follows the device function before any
        // settings page opens.
        TBoxComponent.getInitParams().setUserRemoteControl(function.isSupportRemoteControl());
        if (function.isSelfTBox()) {
            // Self-TBox devices open TBox settings with the "use" answer, where unknown counts as
            // false. Other devices open the normal device settings.
            Boolean use = queryUseAuthorization();
            if (null == use)
                use = Boolean.FALSE;
            TBoxSetActivity.start(getActivity(), currentDevice.getImei(), use.booleanValue());
            return;
        }
        DeviceSettingActivity.start(getActivity(), currentDevice.getTuc(), currentDevice.getMac());
    }

    public final void handleViewClick(View view) {
        // Logged-out taps are ignored here. handleMenuClick redirects them to login.
        if (!LoginUtil.isLoggedIn())
            return;
        int id = view.getId();
        if (id == R.id.ib_location_refresh) {
            onLocationRefresh();
        } else if (id == R.id.ll_local_file || id == R.id.ll_camera_file) {
            openDvr(id == R.id.ll_local_file);
        } else if (id == R.id.cl_find_car_root || id == R.id.iv_map_find_car) {
            onClickToFindCar();
        } else if (id == R.id.cl_send_navi_root) {
            onClickToMap(true);
        } else if (id == R.id.cl_racing_speed_root) {
            openRacingRecord();
        } else if (id == R.id.cl_early_warning) {
            onClickToSecurityWarning();
        } else if (id == R.id.cl_adas) {
            onClickToSecurityAdas();
        }
    }

    public final void handleMenuClick(View view) {
        // Every click from a logged-out user ends up at login, because onClick calls this for
        // every view.
        if (!LoginUtil.isLoggedIn()) {
            ThinkRideApp.toLogin(getActivity());
            return;
        }
        int id = view.getId();
        if (id == R.id.iv_device_sdk_menu) {
            showTopMenu();
        } else if (id == R.id.device_set_iv) {
            onSceneSelected();
        }
    }

    @Override
    public void onClickToCarStatus() {
        if (null == currentDevice)
            return;
        // Opens car status if the mode permission is TRUE. Otherwise the binding check must pass,
        // and it shows its own dialog when it does not.
        Boolean allow = queryPermissionForMode();
        if ((null != allow && allow) || checkBindingOk()) {
            CarStatusActivity.start(getActivity());
        }
    }

    @Override
    public void onClickToBleUnlock() {
        if (null == currentDevice)
            return;
        // The "dk" permission is checked first; unknown falls back to the binding check. Lose mode
        // blocks this as item 10000. BLE permission must be granted before the digital key page
        // opens.
        queryPermissionAsync("dk", new TaskResult<Boolean>() {
            @Override
            public void result(Boolean data) {
                if (null == data) {
                    if (!checkBindingOk())
                        return;
                } else {
                    if (!data) {
                        TextDialogDelegate.show(HomeFragment.this.getActivity(), "",
                                "未获得无感解锁授权", getString(R.string.understood), null);
                        return;
                    }
                }
                if (isControlAllowed(10000)) {
                    return;
                }
                PermissionHelper.checkBlePermission(getActivity(), new SQOnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        DigitalKeySettingActivity.start(getActivity());
                    }
                });
            }
        });
    }

    @Override
    public void onClickToFindCar() {
        if (null == currentDevice)
            return;
        // Requires location permission before asking for the "avl" permission.
        if (!mPresenter.checkLocationPermission())
            return;
        try {
            queryPermissionAsync("avl", new TaskResult<Boolean>() {
                @Override
                public void result(Boolean data) {
                    if (null == data) {
                        if (!checkBindingOk())
                            return;
                    } else {
                        if (!data) {
                            TextDialogDelegate.show(HomeFragment.this.getActivity(), "",
                                    getString(R.string.to_vehicle_location_permission_error),
                                    getString(R.string.understood), null);
                            return;
                        }
                    }
                    // TBox and control devices use the cached TBoxInfo position. A latitude or
                    // longitude of exactly 0.0 counts as unknown. The bound point avlLatLon goes
                    // along to the location page.
                    if (EcologyUtil.isTBoxOrControl(currentDevice)) {
                        TBoxInfo info = HomeHelper.getTboxInfo(currentDevice.getTuc());
                        if (info.getLatitudeDouble() == 0.0 || info.getLongitudeDouble() == 0.0) {
                            showToast(LocaleUtils.getString(getContext(), R.string.car_location_unkown));
                            return;
                        }
                        SecurityLocation location = new SecurityLocation();
                        location.setLatitude(info.getLatitudeDouble());
                        location.setLongitude(info.getLongitudeDouble());
                        if (SQNavigationManage.isPrepared())
                            SQNavigationManage.getNavigation().toVechiveLocationPage(
                                    HomeFragment.this.getActivity(), getDeviceTuc(), location,
                                    avlLatLon);
                    } else {
                        // Other devices need a valid position in securityLocation from
                        // applySecurityLocation.
                        if (securityLocation == null || !securityLocation.isValidLatLng()) {
                            showToast(R.string.car_location_unkown);
                            return;
                        }
                        if (SQNavigationManage.isPrepared())
                            SQNavigationManage.getNavigation().toVechiveLocationPage(
                                    HomeFragment.this.getActivity(), getDeviceTuc(), securityLocation,
                                    null);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClickToSecurityWarning() {
        if (currentDevice == null)
            return;
        if (TextUtils.isEmpty(currentDevice.getTuc()))
            return;
        // A TRUE "use" answer shows a tip and opens nothing. Unknown counts as false and goes on
        // to the mode permission, then the binding check.
        Boolean use = queryUseAuthorization();
        if (use == null)
            use = Boolean.FALSE;
        if (use) {
            NormalDialog.Builder(getContext())
                    .setMessage(getString(R.string.security_not_user_tips))
                    .setConfirmText(getString(R.string.known))
                    .build(false)
                    .show();
            return;
        }
        Boolean allow = queryPermissionForMode();
        if ((null != allow && allow) || checkBindingOk()) {
            SecurityWarningListActivity.start(getActivity(), currentDevice.getTuc(),
                    currentDevice.getUc(), 0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBluetoothClose(BluetoothCloseEvent event) {
        if (null == currentDevice)
            return;
        // The link state is re-read for the shown device's MAC, and the mute state and list are
        // redrawn.
        deviceAuthorized = ConnectHelper.getInstance().isBleConnected(currentDevice.getMac());
        homeInfoPanel.setMuted(isDeviceAuthorized());
        deviceAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSimCardInfoFresh(SimCardFreshEvent event) {
        if (currentDevice == null)
            return;
        // Only SIM updates for the shown device's tuc redraw the SIM panel.
        if (!event.getTuc().equals(currentDevice.getTuc()))
            return;
        refreshSimInfo();
    }

    public void onRacingRankChanged(RacingRecordRank entity) {
        // A null rank is ignored, so the cached rank stays. The rank is shown only to logged-in
        // users whose device supports straight racing.
        if (entity != null) {
            racingRank = entity;
            DeviceFunction function = DeviceFunctionManager.get(
                    null == currentDevice ? "" : currentDevice.getDeviceFunctionKey());
            boolean show = LoginUtil.isLoggedIn() && function.getStraightRace();
            homeView.updateRacingRank(show, racingRank);
        }
    }

    public void onSecurityLocationChanged(SecurityLocation data) {
        // The home view is told the page is shown before the position is applied.
        homeView.onPageShown();
        applySecurityLocation(data);
    }

    public final void applySecurityLocation(SecurityLocation data) {
        if (data == null)
            return;
        // An invalid position shows the unknown-address text and "0km" but keeps the previous
        // securityLocation.
        if (!data.isValidLatLng()) {
            homeInfoPanel.onStatus(LocaleUtils.getString(getContext(), R.string.addr_unkown));
            homeInfoPanel.onMessage("0km");
            return;
        }
        boolean isEquals = data.equals(securityLocation);
        // The same position without a resolved address only updates the time on the stored object,
        // keeping its earlier address, and skips the map and the geocoding.
        if (isEquals && TextUtils.isEmpty(data.getFeature())) {
            securityLocation.setDatetime(data.getDatetime());
            return;
        }
        securityLocation = data;
        LatLng latLng = new LatLng(data.getLatitude(), data.getLongitude());
        // With the vehicle map present the marker moves at once. Otherwise MSG_CAR_LOCATION tries
        // again in 500 ms through getMapFragment.
        if (carMapFragment != null) {
            if (data.isValidLatLng()) {
                carMapFragment.setCarLocation(latLng.getLatitude(), latLng.getLongitude());
            }
        } else {
            scheduleCarLocation(latLng);
        }
        if (SQNavigationManage.isPrepared()) {
            if (ThinkRideApp.getInstance().getCurrentLocation() != null) {
                double railDistance = SQNavigationManage.getNavigation().calculateLineDistance(
                        ThinkRideApp.getInstance().getCurrentLocation(),
                        new LatLng(data.getLatitude(), data.getLongitude()));
                String distanceDesc;
                // Distances from 1000 m show kilometres with one decimal, for example 2345 m
                // becomes "2.3km". Shorter ones show whole metres, for example 456.7 becomes
                // "456m".
                if (railDistance >= 1000.0) {
                    distanceDesc = String.format("%.1fkm", Double.valueOf(railDistance / 1000.0));
                } else {
                    distanceDesc = (int) railDistance + "m";
                }
                homeInfoPanel.onMessage(distanceDesc);
            }
            SQNavigationManage.getNavigation().reGeocode(getContext(),
                    new LatLng(data.getLatitude(), data.getLongitude()), address -> {
                        data.setFeature(address.getFormatAddress());
                        // The address is shown only if no newer position replaced this one while
                        // geocoding ran.
                        if (data == securityLocation)
                            homeInfoPanel.onStatus(data.getAddressName(getActivity()));
                    });
        }
    }

    public void refreshHomePage() {
        if (SQNavigationManage.isPrepared())
            onLocationChanged(SQNavigationManage.getNavigation().getLocation());
        boolean simShown = false;
        // From here on, BLE and page refreshes are deferred and debounced through the Handler.
        isBleReady = false;
        // Logged out or without a device, the function for an empty key is used, and the device
        // form factor 0.
        DeviceFunction function = DeviceFunctionManager.get(null != currentDevice && LoginUtil.isLoggedIn()
                ? currentDevice.getDeviceFunctionKey() : "");
        tirePairDisabled = function.isDisableTirePair();
        int formFactor = (null != currentDevice && LoginUtil.isLoggedIn()) ? currentDevice.getForm() : 0;
        if (!function.isUnknown())
            function.setForm(formFactor);
        homeView.setDeviceFunction(function);
        refreshTireLayout();
        // Self-TBox devices get the central-control view. If the cached TBoxInfo is not effective,
        // message code 447 is posted. The 6 s TBox poll restarts, and other devices stop it.
        if (null != currentDevice && function.isSelfTBox()) {
            if (function.getBluetoothUnlock())
                digitalKeyPresenter.requestDigitalKeyDetail(currentDevice.getTuc(), false);
            homeView.getCentralControl().showCentralControlView(function.getBluetoothUnlock(),
                    function.getVehicleStatus(), function.isIntelligentControl());
            TBoxInfo info = HomeHelper.getTboxInfo(currentDevice.getTuc());
            if (!info.isItEffective()) {
                EventBus.getDefault().post(new MessageEvent(447));
            }
            onDataTBoxChange(info);
            messageHandler.removeMessages(MSG_TBOX_REFRESH);
            messageHandler.sendEmptyMessageDelayed(MSG_TBOX_REFRESH, 6000L);
        } else {
            homeView.getCentralControl().hideCentralControlView();
            messageHandler.removeMessages(MSG_TBOX_REFRESH);
        }
        // An unknown function leaves the page unauthorized. Otherwise the authorization follows
        // the BLE link of the shown device's MAC.
        if (function.isUnknown())
            deviceAuthorized = false;
        else {
            if (TextUtils.isEmpty(getDeviceTuc())) {
                LogWrapper.e(TAG, "tuc is empty ----------------------->>>>");
                BindDeviceDialogDelegate.dismissDialog();
            }
            deviceAuthorized = ConnectHelper.getInstance().isBleConnected(currentDevice.getMac());
        }
        if (null != currentDevice) {
            EventBus.getDefault().post(new MessageEvent(112));
        }
        // With a tuc: an unknown bind status asks for it with code 301. An unknown car status with
        // a theme version binds the user's car, if the business supports car product binding.
        if (!TextUtils.isEmpty(getDeviceTuc())) {
            if (BindUtil.getStatus(getDeviceTuc()) == -1) {
                EventBus.getDefault().post(new MessageEvent(301, getDeviceTuc()));
            }
            if (BindUtil.getCarStatus(getDeviceTuc()) == -1 && !TextUtils.isEmpty(getDeviceVersionTheme())
                    && ThinkRideApp.getDiffBusiness().supportCarProductBinding()) {
                mPresenter.bindUserCar(getDeviceVersion(), getDeviceVersionTheme());
            }
        }
        // Progress, mute, panel data and home-top requests are refreshed after deviceAuthorized
        // has been updated above.
        homeInfoPanel.onProgressUpdate(getConnectionState());
        homeInfoPanel.setMuted(isDeviceAuthorized());
        refreshPanel();
        applyHomeTopFunction();
        homeView.onPageResume();
        // The ride-start module shows only for go-ride functions that are not self-TBox and only
        // when the SDK option allows it. Ride info is redrawn only when setTireState returns true.
        int visibility = function.getGoRide() && !function.isSelfTBox()
                && SQSdk.getSQFunctionOptions().isModelIsShowRideStart() ? View.VISIBLE : View.GONE;
        if (homeView.setTireState(visibility)) {
            refreshRidingInfo();
        }
        homeView.setDvrState(LoginUtil.isLoggedIn() && function.getCarNavigation() ? View.VISIBLE : View.GONE);
        // The user map is shown or hidden only when setDeviceVisible returns true.
        if (homeView.setDeviceVisible(function.getHomeShowLocation())) {
            if (function.getHomeShowLocation()) {
                IMapFragment visibleMap = getVisibleMapFragment();
                if (visibleMap != null) {
                    visibleMap.setUserVisibleHint(true);
                }
            } else {
                if (null != mapFragment)
                    mapFragment.setUserVisibleHint(false);
            }
        }
        // Vehicle search, for functions that are not self-TBox, enables the central area and loads
        // the position. carMapFragment is created through a null-location MSG_CAR_LOCATION if it
        // does not exist yet.
        if (LoginUtil.isLoggedIn() && function.getVehicleSearch() && !function.isSelfTBox()) {
            homeView.setCentralEnabled(true);
            if (carMapFragment == null && homeView.getStatusCode() != 0) {
                scheduleCarLocation(null);
            }
            refreshVehicleLocation();
        } else {
            if (null != carMapFragment)
                carMapFragment.setUserVisibleHint(false);
            homeView.setCentralEnabled(false);
        }
        homeView.setDualState(LoginUtil.isLoggedIn() && function.getSafetyWarning() && !function.isSelfTBox(),
                function.getAdas());
        // The safety-warning check uses the function key of the logged-in device, or an empty key.
        if (LoginUtil.isLoggedIn() && function.getSafetyWarning()) {
            String key = null != currentDevice && LoginUtil.isLoggedIn()
                    ? currentDevice.getDeviceFunctionKey() : "";
            mPresenter.checkDeviceWarnings(key, getDeviceTuc());
        }
        boolean sceneMode = (LoginUtil.isLoggedIn() && function.isDrivingRecorderEnabled()
                && SQSdk.getSQFunctionOptions().isModelIsShowDvr());
        homeView.setSceneMode(sceneMode);
        boolean isShown = (LoginUtil.isLoggedIn() && function.getStraightRace());
        boolean updated = homeView.updateRacingRank(isShown, racingRank);
        // When the racing module is shown and updateRacingRank returns true, racing mode is
        // requested over BLE if authorized, else over Wi-Fi when getConnectionState is 2. Without
        // a cached rank, code 302 asks for it.
        if (isShown && updated) {
            if (isDeviceAuthorized()) {
                ConnectHelper.sendToCurrent(TireRideNotifier.buildRacingMode());
            } else if (2 == getConnectionState()) {
                DeviceWrapper.INSTANCE.requestRacing();
            }
            if (null == racingRank)
                EventBus.getDefault().post(new MessageEvent(302));
        }
        if (LoginUtil.isLoggedIn() && function.getSim()) {
            simShown = true;
        }
        // The SIM panel is filled only when it is shown and setRidingMode returns true.
        updated = homeView.setRidingMode(simShown);
        if (simShown && updated) {
            refreshSimInfo();
        }
        homeView.onPageDestroy();
        homeView.removeDeviceFunction(function);
        HomeHelper.syncTbox();
        // Without a device, the trip is cleared and the trip tracking and central visibility steps
        // are skipped.
        if (null == currentDevice) {
            HomeHelper.clearTrip();
            return;
        }
        HomeHelper.startTrip(currentDevice.getMac());
        homeView.setCentralVisible(function.isScreenSaver());
    }

    public final Boolean queryPermissionForMode() {
        // Needs a shown device. Returns null for functions without intelligent control, and when
        // the cache is empty, after starting a reload with key "other".
        DeviceFunction function = DeviceFunctionManager.get(currentDevice.getDeviceFunctionKey());
        if (!function.isIntelligentControl())
            return null;
        if (permissions == null || permissions.size() == 0) {
            mPresenter.refreshVehiclePermissions("other");
            return null;
        }
        // A cache older than 30 s is reloaded in the background, but this call still answers from
        // the old list.
        if (System.currentTimeMillis() - permissionsFetchTime > permissionCacheTimeoutMs) {
            mPresenter.refreshVehiclePermissions((String) null);
        }
        long current = System.currentTimeMillis() / 1000L;
        // The first entry for the tuc that has expired gives FALSE, and one of type 2 gives TRUE.
        // Other types go on scanning, and no match gives FALSE. Example: expire time 100 with
        // current time 200 seconds gives FALSE; an expire time of 0 never expires.
        for (VehicleUserPermissions item : permissions) {
            if (TextUtils.equals(item.getUuid(), currentDevice.getTuc())) {
                if (item.getExpireTime() > 0 && item.getExpireTime() < current)
                    return Boolean.FALSE;
                if (item.getType() == 2)
                    return Boolean.TRUE;
            }
        }
        return Boolean.FALSE;
    }

    public Boolean queryPermission(String key) {
        // No device, or no intelligent control, gives FALSE. An empty cache gives null and reloads
        // with this key, and onPermissionsLoaded acts on the key later.
        if (currentDevice == null)
            return Boolean.FALSE;
        if (!DeviceFunctionManager.get(currentDevice.getDeviceFunctionKey()).isIntelligentControl())
            return Boolean.FALSE;
        if (permissions == null || permissions.size() == 0) {
            mPresenter.refreshVehiclePermissions(key);
            return null;
        }
        long current = System.currentTimeMillis() / 1000L;
        // The first entry for the tuc decides: expired gives FALSE, type 2 gives TRUE, other types
        // give FALSE. No matching entry gives null. The key is not checked against the entry, and
        // the cache age is not checked here.
        for (VehicleUserPermissions item : permissions) {
            if (TextUtils.equals(item.getUuid(), currentDevice.getTuc())) {
                if (item.getExpireTime() > 0 && item.getExpireTime() < current)
                    return Boolean.FALSE;
                if (item.getType() == 2)
                    return Boolean.TRUE;
                return Boolean.FALSE;
            }
        }
        return null;
    }

    @Override
    public void gotoSpecialAddress(int action, SpecialAddress address) {
    }

    @Override
    public void showSpecialAddress(int action, SpecialAddress address) {
    }

    @Override
    public void showDeleteSpecialAddressResult(int result, int action) {
    }

    @Override
    public void showFrequentPlaces(List<FrequentPlace> places) {
    }

    @Override
    public void showAddedFrequentPlace(FrequentPlace place) {
    }

    @Override
    public void showCheckFrequentPlaceResult(boolean enabled) {
    }

    @Override
    public void showCheckDistanceResult(int state, FrequentPlace place) {
    }

    @Override
    public void showCheckDistanceResult(int state, SpecialAddress address) {
        // State 3 is a network error, and state 2 means start and destination are the same. State
        // 1 posts the destination as a sticky InputCompleteEvent and opens navigation in shortcut
        // mode. Other states do nothing.
        if (state == 3) {
            Toasty.show(getContext(), LocaleUtils.getString(getContext(),
                    R.string.network_error));
            return;
        }
        if (state == 2) {
            Toasty.show(getContext(), LocaleUtils.getString(getContext(),
                    R.string.start_can_not_equals_end));
            return;
        }
        if (state == 1) {
            EventBus.getDefault().postSticky(new InputCompleteEvent(null,
                    new AddressInput(2, address.getName(),
                            address.getAddress(), new LatLng(address.getLat(), address.getLng())),
                    null));
            startMapNavigation(true);
        }
    }

    @Override
    public void onAlarmConfig(AlarmSetConfig item) {
        // Only the lose-mode-off result is handled. The cached TBoxInfo is updated, and a
        // BLE-connected device also gets a follow-up dialog.
        if (item.getIsLose() == 0) {
            HomeHelper.getTboxInfo(getDeviceTuc()).setIs_lose(0);
            showToast(ResourcesUtil.getString(R.string.lostmode_already_turnoff));
            if (null != getShownDevice() && ConnectHelper.getInstance().isBleConnected(getShownDevice().getMac())) {
                NormalDialog.Builder(getActivity())
                        .setMessage(ResourcesUtil.getString(R.string.alarmconfig_dialog_tip))
                        .setOnConfirmClickListener(
                                getString(com.lorrilin.tbox.R.string.i_know), null)
                        .build(false)
                        .show();
            }
        }
    }

    @Override
    public void onClickFreshCarData() {
        // Confirming the wake-up reminder posts code 447, the same code refreshHomePage posts for
        // TBox info that is not effective.
        homeView.getCentralControl().showForcedWakeUpReminder(
                new NormalDialog.OnConfirmClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new MessageEvent(447));
                    }
                });
    }

    public void showTopMenu() {
        ShowDialogUtil.showSdkHomeTopMenu(getActivity(), this);
    }

    @Override
    public void onGetDigitalKeyDetail(DigitalKeyDetailEntity entity) {
        // The key status is passed as whether the state equals 1, together with the BLE link of
        // the shown device. A shown device is required.
        homeView.getCentralControl().showBluetoothKeyStatus(entity.getState() == 1,
                DataComponent.getIDevice().isDeviceBleConnected(currentDevice.getDeviceMac()));
    }

    public void setUnreadCount(int count) {
        homeInfoPanel.onProgress(1, count);
    }

    public void setDrivingCount(int count) {
        homeInfoPanel.onProgressUpdate(count);
    }

    public void setUnreadVisible(boolean unreadVisible) {
        if (null != unreadView)
            unreadView.setVisibility(unreadVisible ? View.VISIBLE : View.GONE);
    }

    public final Boolean queryPermissionAsync(String ftp, TaskResult<Boolean> cb) {
        // No device gives null without ever calling cb. Functions without intelligent control and
        // an empty cache call cb with null; the empty cache also reloads with the key.
        if (null == currentDevice)
            return null;
        DeviceFunction function = DeviceFunctionManager.get(currentDevice.getDeviceFunctionKey());
        if (!function.isIntelligentControl()) {
            cb.result(null);
            return null;
        }
        if (permissions == null || permissions.size() == 0) {
            mPresenter.refreshVehiclePermissions(ftp);
            cb.result(null);
            return null;
        }
        // A stale cache defers the answer: the method returns null now, and cb gets the result
        // after the reload.
        if (System.currentTimeMillis() - permissionsFetchTime > permissionCacheTimeoutMs) {
            // Cached permissions are stale: answer once they have been reloaded
            mPresenter.loadVehiclePermissions(null, new Runnable() {
                @Override
                public void run() {
                    // In the reloaded list, the first entry for the tuc decides: type 1 gives
                    // TRUE, and type 2 gives FALSE when expired, TRUE when its auth contains the
                    // key, FALSE otherwise. Other types give null. No matching entry means cb is
                    // not called.
                    long current = System.currentTimeMillis() / 1000L;
                    for (VehicleUserPermissions item : permissions) {
                        if (!TextUtils.equals(item.getUuid(), currentDevice.getTuc())) {
                            continue;
                        }
                        if (item.getType() == 1) {
                            cb.result(Boolean.TRUE);
                            return;
                        } else if (item.getType() == 2) {
                            if (item.getExpireTime() > 0 && item.getExpireTime() < current) {
                                cb.result(Boolean.FALSE);
                                return;
                            }
                            if (item.getAuth() != null && item.getAuth().contains(ftp)) {
                                cb.result(Boolean.TRUE);
                                return;
                            }
                            cb.result(Boolean.FALSE);
                            return;
                        }
                        cb.result(null);
                        break;
                    }
                }
            });
            return null;
        }
        long current = System.currentTimeMillis() / 1000L;
        // The synchronous path uses the same rules and also returns the answer. Example: a type 2
        // entry that has not expired and whose auth contains "rc" lets executeItem go on. When no
        // entry matches, cb is not called and the callers' flows stop silently.
        for (VehicleUserPermissions item : permissions) {
            if (!TextUtils.equals(item.getUuid(), currentDevice.getTuc())) {
                continue;
            }
            if (item.getType() == 1) {
                cb.result(Boolean.TRUE);
                return Boolean.TRUE;
            } else if (item.getType() == 2) {
                if (item.getExpireTime() > 0 && item.getExpireTime() < current) {
                    cb.result(Boolean.FALSE);
                    return Boolean.FALSE;
                }
                if (item.getAuth() != null && item.getAuth().contains(ftp)) {
                    cb.result(Boolean.TRUE);
                    return Boolean.TRUE;
                }
                cb.result(Boolean.FALSE);
                return Boolean.FALSE;
            }
            cb.result(null);
            return null;
        }
        return null;
    }

    public final void refreshCarInfoBound() {
        // Without a permission list, the bound point is cleared. Only ecology-type-5 devices look
        // up a bound point below.
        if (permissions == null) {
            avlLatLon = null;
            return;
        }
        if (currentDevice != null && currentDevice.getEcologyType() == 5) {
            for (VehicleUserPermissions permission : permissions) {
                // A type 2 permission with AVL mode 2 for the shown tuc supplies the point. The
                // first two comma-separated values are parsed, for example "30.5,120.1" gives
                // {30.5, 120.1}.
                if (TextUtils.equals(permission.getUuid(), currentDevice.getTuc())
                        && permission.getType() == 2 && permission.getAvlMode() == 2) {
                    String[] lnglat = null;
                    if (!TextUtils.isEmpty(permission.getAvlLatLon()))
                        lnglat = permission.getAvlLatLon().split(",");
                    if (lnglat != null && lnglat.length >= 2) {
                        avlLatLon = new double[2];
                        avlLatLon[0] = NumberUtil.strToDouble(lnglat[0]);
                        avlLatLon[1] = NumberUtil.strToDouble(lnglat[1]);
                    } else {
                        avlLatLon = new double[1];
                    }
                    // The TBox panel is redrawn at once so the distance uses the new point.
                    onDataTBoxChange(HomeHelper.getTboxInfo(getDeviceTuc()));
                    return;
                }
            }
            // An ecology-type-5 device without a matching permission has no bound point.
            avlLatLon = null;
        }
    }

    public void onPermissionsLoaded(List<VehicleUserPermissions> list, String key, long time) {
        // The load time is stored first, so the query replayed below sees a fresh cache.
        permissionsFetchTime = time;
        permissions = list;
        // The key names the query that started the load: "other" replays the mode query, "use"
        // opens the settings through onSceneSelected, and any other key replays the permission
        // query. An empty key replays nothing.
        if (!TextUtils.isEmpty(key)) {
            if (TextUtils.equals(key, "other")) {
                queryPermissionForMode();
            } else if (TextUtils.equals(key, "use")) {
                onSceneSelected();
            } else {
                queryIntelligentPermission(key);
            }
        }
        refreshCarInfoBound();
    }

    public final Boolean queryIntelligentPermission(String ftp) {
        // Needs a shown device. Follows queryPermissionAsync's rules without a callback: an empty
        // cache gives null and reloads with the key. A stale cache is reloaded, but this call
        // still answers from the old list.
        DeviceFunction function = DeviceFunctionManager.get(currentDevice.getDeviceFunctionKey());
        if (!function.isIntelligentControl())
            return null;
        if (permissions == null || permissions.size() == 0) {
            mPresenter.refreshVehiclePermissions(ftp);
            return null;
        }
        if (System.currentTimeMillis() - permissionsFetchTime > permissionCacheTimeoutMs) {
            mPresenter.refreshVehiclePermissions((String) null);
        }
        long current = System.currentTimeMillis() / 1000L;
        // The first entry for the tuc decides: type 1 gives TRUE, type 2 gives an expiry and auth
        // check, and any other type ends the scan with null.
        for (VehicleUserPermissions item : permissions) {
            if (!TextUtils.equals(item.getUuid(), currentDevice.getTuc())) {
                continue;
            }
            if (item.getType() == 1) {
                return Boolean.TRUE;
            } else if (item.getType() == 2) {
                if (item.getExpireTime() > 0 && item.getExpireTime() < current)
                    return Boolean.FALSE;
                if (item.getAuth() != null && item.getAuth().contains(ftp))
                    return Boolean.TRUE;
                return Boolean.FALSE;
            }
            break;
        }
        return null;
    }

    public void onCarInfoUpdate(ServerData data) {
        if (data == null)
            return;
        String sumDistance = data.getMonthTotalMile();
        // Empty server values show "0.0" instead of a blank.
        if (TextUtils.isEmpty(sumDistance))
            sumDistance = "0.0";
        String totalTime = data.getMonthRideTime();
        if (TextUtils.isEmpty(totalTime))
            totalTime = "0.0";
        homeInfoPanel.onTripNotice(totalTime, sumDistance, "" + data.getMonthRideCount());
    }

    public void onBindResult(String tuc, int result) {
        // -1 is a network error and 0 a failed bind. On 1 the bind status is stored locally before
        // refreshBindStatus runs, so it takes the location branch.
        if (result == -1) {
            showToast(LocaleUtils.getString(getContext(), R.string.network_error));
        } else if (result == 0) {
            showToast(LocaleUtils.getString(getContext(), R.string.bind_failed));
        } else if (result == 1) {
            showToast(LocaleUtils.getString(getContext(), R.string.device_bind_success));
            BindUtil.putStatus(tuc, 1);
            refreshBindStatus();
        }
    }

    public void onNaviLicense(String terminalId, String deviceId, boolean expired, long carExpireTime,
                              long userExpireTime) {
        LogWrapper.e(TAG, "导航过期时间：： " + terminalId + " - " + deviceId + " - " + expired + " - "
                + carExpireTime + " - " + userExpireTime);
        // Navigation license data is stored on the account first. The license is set up only when
        // it has not expired and navigation is ready. Code 405 is posted in every case.
        ThinkRideApp.getAccount().setTerminalId(terminalId);
        ThinkRideApp.getAccount().setDeviceId(deviceId);
        ThinkRideApp.getAccount().setExpire(expired);
        ThinkRideApp.getAccount().setCarExpireTime(carExpireTime);
        ThinkRideApp.getAccount().setUserExpireTime(userExpireTime);
        if (!expired && SQNavigationManage.isPrepared()) {
            SQNavigationManage.getNavigation().setupLicense(getContext(), deviceId, terminalId);
        }
        EventBus.getDefault().post(new MessageEvent(405));
    }

    public void onCarInfo(CarInfo info) {
        LogWrapper.e(TAG, "摩托车信息:: " + info);
        ThinkRideApp.setCarInfo(info);
    }

    public void markCarStatusBound(boolean success) {
        // Only success is stored. A failure leaves the car status as it was.
        if (success) {
            BindUtil.putCarStatus(getDeviceTuc(), 1);
        }
    }

    public void setPanelState(int state) {
        homeInfoPanel.onStatusChanged(state);
    }

    public boolean isMapVisible() {
        // Without a quick bar this returns false. Otherwise it returns the quick bar's
        // hideIfShowing result.
        if (quickBar == null)
            return false;
        return quickBar.hideIfShowing();
    }

    public void handleUploadResult(boolean success) {
        LogWrapper.e(TAG, "上传结果---->" + success);
        // A successful upload reloads the racing rank through code 302.
        if (success) {
            EventBus.getDefault().post(new MessageEvent(302));
        }
    }

    public void onTireItemClick(View view, int source, String dui, boolean showDetails) {
        if (null != tireView) {
            tireView.onItemClick(view, source, dui, showDetails);
        }
    }

    public void setTireView(ItemActionListener listener) {
        tireView = listener;
    }

    public final void scheduleCarLocation(LatLng latLng) {
        // A pending position is replaced by the new one, so only the latest is applied, 500 ms
        // later.
        messageHandler.removeMessages(MSG_CAR_LOCATION);
        Message obtain = messageHandler.obtainMessage(MSG_CAR_LOCATION);
        obtain.obj = latLng;
        messageHandler.sendMessageDelayed(obtain, 500L);
    }

    @Override
    public void onDataTBoxChange(TBoxInfo info) {
        // Needs a shown device. Rows of any device with this TBox tuc are redrawn; the rest of the
        // method runs only for the shown device's tuc.
        if (null == currentDevice)
            return;
        int count = deviceAdapter.getItemCount();
        String refreshId = info.getDataTuc();
        for (int p = 0; p < count; p++) {
            SqDevice item = deviceAdapter.getData().get(p);
            if (null != item && TextUtils.equals(item.getTuc(), refreshId)) {
                deviceAdapter.notifyItemChanged(p);
            }
        }
        if (!TextUtils.equals(info.getDataTuc(), currentDevice.getTuc()))
            return;
        String distance = null;
        // A bound point with two values measures from the current location to that point. A
        // one-element point shows no distance. Without a bound point, the TBox position is used if
        // both coordinates are non-zero and a current location exists.
        if (avlLatLon != null) {
            if (avlLatLon.length == 2) {
                double railDistance = SQNavigationManage.getNavigation().calculateLineDistance(
                        ThinkRideApp.getInstance().getCurrentLocation(),
                        new LatLng(avlLatLon[0], avlLatLon[1]));
                // Example: 1500 m becomes "1.5km" and 456.7 m becomes "456.7m". Unlike
                // applySecurityLocation, metres here keep one decimal.
                if (railDistance >= 1000.0) {
                    distance = String.format("%.1fkm", Double.valueOf(railDistance / 1000.0));
                } else {
                    distance = String.format("%.1fm", Double.valueOf(railDistance));
                }
            }
        } else {
            if (info.getLatitudeDouble() != 0.0 && info.getLongitudeDouble() != 0.0
                    && ThinkRideApp.getInstance().getCurrentLocation() != null) {
                double railDistance = SQNavigationManage.getNavigation().calculateLineDistance(
                        ThinkRideApp.getInstance().getCurrentLocation(),
                        new LatLng(info.getLatitudeDouble(), info.getLongitudeDouble()));
                if (railDistance >= 1000.0) {
                    distance = String.format("%.1fkm", Double.valueOf(railDistance / 1000.0));
                } else {
                    distance = String.format("%.1fm", Double.valueOf(railDistance));
                }
            }
        }
        DeviceFunction function = DeviceFunctionManager.get(currentDevice.getDeviceFunctionKey());
        homeInfoPanel.onDataTBox(info, function.isSupportControlLock(), info.getAddress(), distance, function.isIntelligentControl());
        // The vehicle distance is hidden unless the bind status is 1. The remaining range shows
        // "-" when empty, and null for functions without intelligent control.
        homeView.getCentralControl().hideVehicleDistance(BindUtil.getStatus(currentDevice.getTuc()) != 1);
        homeInfoPanel.onError(function.isIntelligentControl() ?
                (TextUtils.isEmpty(info.getRemainKm()) ? "-" : info.getRemainKm()) : null);
        if (null != quickBar) {
            // The pending control type goes with the info, so the bar can keep the item being
            // confirmed apart from fresh TBox states.
            quickBar.syncItemStatus(info, pendingControlType);
        }
        refreshTireWarning(info);
    }

    public final void refreshTireWarning(TBoxInfo info) {
        // The tire type from HomeHelper: 0 means no TBox tire data, 1 front only, 2 rear only, 3
        // both.
        int type = HomeHelper.getIntValue(getDeviceTuc());
        if (type == 0)
            return;
        String warning = getString(R.string.no_tire_info_get);
        boolean front = false;
        boolean highFront = false;
        if (type == 1 || type == 3) {
            float cur = NumberUtil.strToFloat(info.getFrontTirePressure());
            // A pressure of 0 counts as no data. When both tires read 0, the rear message replaces
            // the front one.
            if (cur == 0.0F)
                warning = getString(R.string.tire_front_no_data);
            // Both tires are checked against the default config limits. A reading above the maximum
            // or under the minimum sets the high flag passed to the panel.
            highFront = AppStateManager.getDefaultConfig().getMaxPressure() < cur
                    || cur < AppStateManager.getDefaultConfig().getMinPressure();
            front = true;
        }
        boolean rear = false;
        boolean highRear = false;
        if (type == 2 || type == 3) {
            float cur = NumberUtil.strToFloat(info.getRearTirePressure());
            if (cur == 0.0F)
                warning = getString(R.string.tire_back_no_data);
            rear = true;
            // Example: with default limits of 2.0 and 2.8, a reading of 3.1 or 1.8 is high and 2.4
            // is not.
            highRear = AppStateManager.getDefaultConfig().getMaxPressure() < cur
                    || cur < AppStateManager.getDefaultConfig().getMinPressure();
        }
        if (front || rear) {
            homeInfoPanel.onRidingStateChanged(tirePairDisabled, front,
                    info.getFrontTirePressure(), info.getFrontTireTemperature(), highFront,
                    rear, info.getRearTirePressure(), info.getRearTireTemperature(), highRear,
                    warning);
        }
    }

    public void refreshBleDevices() {
        LogWrapper.e("刷新首页视图: " + isResumed + " - " + isAdded());
        // Not attached or not resumed, the call does nothing. onResume runs it again.
        if (!isAdded()) return;
        if (!isResumed) return;
        List<SqDevice> list = ConnectHelper.getInstance().getValidDeviceList();
        LogWrapper.e(TAG, "bleConnectionChangedDelay::" + LoginUtil.isLoggedIn() + " - " + list);
        // Logged out or with no valid devices: the shown device, the direct connection and the
        // quick items are reset. The page shows the loading state with the default function.
        if (!LoginUtil.isLoggedIn() || list == null || list.size() == 0) {
            if (currentDevice != null && null != tireView)
                tireView.onNameChanged("");
            currentDevice = null;
            ConnectHelper.getInstance().setDirectConnection(null, false);
            WifiHelper.getInstance().resumeWorker();
            homeView.setLoading(true);
            refreshHomePage();
            if (null != deviceAdapter)
                deviceAdapter.refresh();
            homeView.setDeviceFunction(DeviceFunction.defaultFunction());
            if (null != quickBar)
                quickBar.updateQuickItems(0L, true);
            return;
        }
        // The list is sorted first, so the fallback below picks the first show-enabled device by
        // DeviceComparator order.
        Collections.sort(list, new DeviceSelector.DeviceComparator());
        ConnectHelper.getInstance().getDataAddress();
        SqDevice select = null;
        // The shown device is kept if its MAC is still in the list. With no shown device, the last
        // selected device from preferences is tried.
        if (null != currentDevice) {
            for (SqDevice item : list) {
                if (Objects.equals(currentDevice.getMac(), item.getMac())) {
                    select = item;
                    break;
                }
            }
        } else {
            String last = PreferencesManager.getLastSelected();
            for (SqDevice item : list) {
                if (AppUtil.equalsDevice(item, last)) {
                    select = item;
                    break;
                }
            }
        }
        // When neither matches, the first show-enabled device in sorted order is chosen. Otherwise
        // select stays null.
        if (null == select) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).showEnabled()) {
                    select = list.get(i);
                    break;
                }
            }
        }
        // The chosen device becomes ConnectHelper's default only while the Wi-Fi device link is
        // up. Otherwise the default is cleared.
        if (DeviceWrapper.INSTANCE.isWiFiConnected()) {
            ConnectHelper.getInstance().setDefaultDevice(select);
        } else {
            ConnectHelper.getInstance().setDefaultDevice((SqDevice) null);
        }
        // A newly chosen device starts the TBox poll and a permission reload for TBox or control
        // devices. It also renames the frame, remembers the selection and rebuilds the bound
        // point.
        if (currentDevice != select) {
            currentDevice = select;
            if (EcologyUtil.isTBoxOrControl(select)) {
                messageHandler.sendEmptyMessage(MSG_TBOX_REFRESH);
                mPresenter.refreshVehiclePermissions((String) null);
            }
            if (null != tireView)
                tireView.onNameChanged(null == select ? "" : select.getUc());
            PreferencesManager.setLastSelected(null == currentDevice ? "" :
                    currentDevice.getDeviceMark());
            refreshCarInfoBound();
        }
        // The direct-connection target follows the shown device without the flag switchDevice2
        // passes.
        ConnectHelper.getInstance().setDirectConnection(null == currentDevice ? null :
                currentDevice.getMac(), false);
        LogWrapper.e(TAG, "showDevice::" + currentDevice);
        WifiHelper.getInstance().resumeWorker();
        refreshAfterBle();
        if (null != deviceAdapter) {
            deviceAdapter.refresh();
            deviceAdapter.setShowDevice(currentDevice);
        }
        // A 436 that arrived with no device is replayed now that one is shown.
        if (pendingNoDeviceInfo && currentDevice != null) {
            pendingNoDeviceInfo = false;
            onMessageEvent(new MessageEvent(436));
        }
        if (isFirstLoad) {
            isFirstLoad = false;
            OtaTaskManager.submitPendingTask();
        }
        // Quick items are loaded for the shown device's id, or 0 with none.
        if (null != quickBar)
            quickBar.updateQuickItems(null == currentDevice ? 0L :
                    currentDevice.getDeviceId().longValue(), true);
    }

    public void refreshAfterBle() {
        // Before the first page refresh it runs at once. Afterwards it is debounced to 500 ms
        // through MSG_REFRESH_PAGE.
        if (isBleReady) {
            refreshHomePage();
            return;
        }
        messageHandler.removeMessages(MSG_REFRESH_PAGE);
        messageHandler.sendEmptyMessageDelayed(MSG_REFRESH_PAGE, 500L);
    }

    public void switchDevice2(boolean refreshList, SqDevice device) {
        // refreshList true redraws the adapter first. Callers pass false when the adapter's own
        // selection triggered the switch.
        if (refreshList) {
            deviceAdapter.refresh();
        }
        homeView.setSubtitle(getDeviceTuc());
        deviceAdapter.setShowDevice(device);
        PreferencesManager.setLastSelected(device.getDeviceMark());
        // The rank and the position belong to the old device and are dropped, so the new page does
        // not show them.
        racingRank = null;
        securityLocation = null;
        // device must not be null, as its mark and MAC are read directly. It becomes the
        // direct-connection target with the flag true before the page is rebuilt.
        ConnectHelper.getInstance().setDirectConnection(device.getMac(), true);
        refreshHomePage();
        refreshModuleLayout();
        if (quickBar != null) {
            quickBar.refreshItems(true);
        }
        // The bound point is recomputed last, from the permissions of the new device.
        refreshCarInfoBound();
    }

    public final boolean isDeviceVisible(SqDevice device) {
        if (device == null)
            return false;
        return device.showEnabled();
    }

    public HomeDeviceAdapter createDeviceAdapter(IDeviceAdapterListener listener) {
        // A layout id of 0 from the home view means the default item layout. Any other id also
        // binds the adapter to the device-list view. An existing adapter is returned unchanged.
        if (deviceAdapter == null) {
            int adapterItemLayoutId = homeView.getDeviceListView().getAdapterItemLayoutId();
            if (adapterItemLayoutId == 0) {
                deviceAdapter = new HomeDeviceAdapter(R.layout.item_home_devices, listener);
            } else {
                HomeDeviceAdapter adapter = new HomeDeviceAdapter(adapterItemLayoutId, listener);
                deviceAdapter = adapter;
                adapter.setBindView(homeView.getDeviceListView());
            }
        }
        return (HomeDeviceAdapter) deviceAdapter;
    }

    public final int getControlState(int itemId) {
        // Gives the value to send for an item. Toggles (6 lock, 9 seat, 11 alarm, 12 wheel) invert
        // the cached state: 0 gives 1, anything else gives 0. Items 7, 8 and 10 always send 1.
        // Other ids give -1.
        TBoxInfo info = HomeHelper.getTboxInfo(getDeviceTuc());
        if (itemId == 6) {
            return info.getIsUnlock() == 0 ? 1 : 0;
        }
        if (itemId == 7) {
            return 1;
        }
        if (itemId == 8) {
            return 1;
        }
        if (itemId == 9) {
            return info.getIsSeat() == 0 ? 1 : 0;
        }
        if (itemId == 10) {
            return 1;
        }
        if (itemId == 11) {
            return info.getIsAlarm() == 0 ? 1 : 0;
        }
        if (itemId == 12) {
            return info.getIsWheel() == 0 ? 1 : 0;
        }
        return -1;
    }

    public void requestDeviceInfoIfNeeded(boolean force) {
        if (currentDevice == null)
            return;
        // Device info is requested only for an unknown function, or when forced. No callback is
        // passed, so there is no retry here.
        if (DeviceFunctionManager.get(!LoginUtil.isLoggedIn() ? "" : currentDevice.getDeviceFunctionKey()).isUnknown()
                || force) {
            DeviceInfoRequester.requestDeviceInfo(currentDevice.getMac(), currentDevice.getUc(), currentDevice.getVe(),
                    currentDevice.getMo(), currentDevice.getEcologyType(), null, "visible");
        }
    }

    public void onShortcutClick(int id) {
        if (null != quickBar)
            quickBar.onShortcutClick(id);
    }

    public void setSceneList(List<SceneData> data) {
        homeView.onSceneList(data);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Logged-out taps go to login. A row without an id is an ADAS entry and opens the ADAS
        // settings instead of switching.
        if (!LoginUtil.isLoggedIn()) {
            ThinkRideApp.toLogin(getActivity());
            return;
        }
        SqDevice device = deviceAdapter.getData().get(position);
        if (device.getId() == null) {
            AdasSettingActivity.start(getActivity(), device.getMac(), device.getAdasSource());
            return;
        }
        LogWrapper.e(TAG, "=====>>" + device.getEcologyType() + " - " + device);
        // Tapping the shown device does nothing. A ride in progress blocks the switch through
        // isRidingConflict.
        if (device.equals(currentDevice))
            return;
        if (isRidingConflict())
            return;
        currentDevice = device;
        LogWrapper.e(TAG, "showDevice==" + currentDevice);
        WifiHelper.getInstance().resumeWorker();
        switchDevice2(true, currentDevice);
        // Code 448 is posted after the switch. TBox or control devices restart the TBox poll at
        // once instead of waiting up to 6 s.
        EventBus.getDefault().post(new MessageEvent(448));
        if (EcologyUtil.isTBoxOrControl(currentDevice)) {
            messageHandler.removeMessages(MSG_TBOX_REFRESH);
            messageHandler.sendEmptyMessage(MSG_TBOX_REFRESH);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The car info, permission and digital-key reloads run only when
        // FeatureSwitch.isNotDemoMode() returns false.
        if (!FeatureSwitch.isNotDemoMode()) {
            mPresenter.loadCarInfo();
            if (currentDevice != null) {
                mPresenter.refreshVehiclePermissions((String) null);
                onGetDigitalKeyDetail(DigitalKeySettingPresenter.getEntity());
            }
        }
        // Set before onBleConnectionChanged, since refreshBleDevices returns while isResumed is
        // false.
        isResumed = true;
        refreshSimCard();
        onBleConnectionChanged();
        syncDirectDevices();
        refreshRidingInfo();
        // The new-connection check from a mode-0 device event runs once and is then reset.
        if (pendingMacOnResume != null) {
            PermissionHelper.checkWifiConnectedBluetoothNewConnection(lastNotifiedState, pendingMacOnResume);
            pendingMacOnResume = null;
            lastNotifiedState = -1;
        }
    }

    @Override
    public void onPause() {
        // Cleared before the base pause, so any BLE refresh that runs after this point returns
        // early.
        isResumed = false;
        super.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            LogWrapper.e(TAG, "setUserVisibleHint----->>> ");
            // Becoming visible refreshes the bind status and, for unknown functions, requests
            // device info without forcing it.
            refreshBindStatus();
            requestDeviceInfoIfNeeded(false);
        }
    }

    @Override
    public void onDestroy() {
        // The SDK listener, quick bar, TBox listener and EventBus are released first. Removing
        // every Handler message then ends the TBox poll, the control loop and the info retries.
        SQSdk.getSQInterfaceOperator().setSQFunctionOptionChangeListener(null);
        if (null != quickBar)
            quickBar.release();
        TBoxComponent.removeOnTBoxInfoChangeListener(this);
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        messageHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public boolean isResumedState() {
        return isResumed;
    }

    public void onPageIdle() {
    }

    @Override
    public int getSqFragmentId() {
        // A fixed id for this fragment, read through getSqFragmentId.
        return 1;
    }
}
