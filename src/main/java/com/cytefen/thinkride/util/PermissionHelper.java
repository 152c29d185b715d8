/*
 * Drives the app's permission prompts: it checks grants, shows explanation dialogs, requests
 * through SQPermissionUtil with a rejection-tracking interceptor, and falls back to system
 * settings pages. When a device newly connects, missing permissions are queued as string tags in
 * mCheckInConnected, and autoNextPermissionInConnected pops them one at a time; each dialog's
 * callbacks call it again until the queue is empty and a MessageEvent is posted. While
 * mCurrCheckPermission is set, other entry points only add to the queue. A separate home-page
 * chain runs location, background location, overlay, battery optimisation and background run in
 * turn, and the KEY_HOME_PAGE_* flags keep each of its prompts from repeating. Don't-remind
 * choices and per-permission-set rejection flags persist through SPUtils; all other state is
 * static, and checkPermissionInConnected is the only synchronized method.
 */
package com.cytefen.thinkride.util;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.pelnorex.thinkride.dialog.NormalDialog;
import com.pelnorex.thinkride.util.SPUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.data.constant.MessageEvent;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.permission.SQOnPermissionCallback;
import com.lorrilin.permission.SQOnPermissionPageCallback;
import com.lorrilin.permission.SQPermissionInterceptor;
import com.lorrilin.permission.SQPermissionUtil;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.link.LinkActivity;
import com.cytefen.thinkride.ft.notification.MyNotificationListenerService;
import com.cytefen.thinkride.ft.ota.DeviceWrapper;
import com.cytefen.thinkride.ft.unicode.UnicodeActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.ConnectHelper;
import unnamed.DeviceSelector;
import unnamed.FeatureSwitch;
import unnamed.NotificationHelper;
import unnamed.PhoneStateMonitor;
import unnamed.ThinkRideApp;

public class PermissionHelper {
    /**
     * Preference keys used through setDonatRemindAgain. BATTERY, FLOAT and BACKGROUND are set to
     * true once their dialog is answered, and the home-page methods show that dialog only while
     * the key reads null. LOCATION and LOCATION_THROUGHOUT are set to true on a location or
     * background-location denial.
     */
    public static final String KEY_HOME_PAGE_BATTERY = "home_page_battery";
    public static final String KEY_HOME_PAGE_FLOAT = "home_page_float";
    public static final String KEY_HOME_PAGE_BACKGROUND = "home_page_background";
    public static final String KEY_HOME_PAGE_LOCATION = "home_page_location";
    public static final String KEY_HOME_PAGE_LOCATION_THROUGHOUT = "home_page_location_throughout";

    /**
     * Request codes for startActivityForResult; the system startup-manager launch in
     * requestBackgroundRunPermission uses REQUEST_BACKGROUND_RUN_PASSIVE_CODE.
     */
    public static final int REQUEST_BACKGROUND_RUN_CODE = 789;
    public static final int REQUEST_BACKGROUND_RUN_PASSIVE_CODE = 790;
    public static final int REQUEST_LOCATION_INFO_CODE = 792;

    /**
     * Type tag of a permission dialog shown outside the connection chain. While it is set,
     * isAllowShowPermissionDialogFiling refuses that type and checkPermissionInConnect removes it
     * from the queue. The dismiss listeners in requestContactAndCallsPermission and
     * requestNotifyPermission reset it to null.
     */
    public static String PERMISSION_PAGE_CURR_SHOW_TYPE;


    /**
     * MACs of devices seen connected on the previous checkPermissionInConnected call; comparing
     * against this set is how a connection is recognised as new.
     */
    private static HashSet mOnLineSet;

    /**
     * 权限检测tag
     */
    private static String mCurrCheckPermission;
    /**
     * 权限检测调用者页面
     */
    private static Class mShowPermissionPageCls;
    /**
     * 待检测的权限tag
     */
    private static List<String> mCheckInConnected;

    /***
     * 依次检测下一个待检测的权限，全部检测完后发送完成事件
     */
    public static void autoNextPermissionInConnected(Activity activity){
        // Clearing first means that if the chain ends here, because the queue is empty or the
        // activity is null, no step stays marked as running, so the next connection can start a
        // fresh chain.
        clearCurrCheckTag();
        if (mCheckInConnected == null
                || mCheckInConnected.size() == 0
                || activity == null) {
            // Posted with the same code whether the queue drained or no page was available; in the
            // second case the queued tags stay for a later call.
            EventBus.getDefault().post(new MessageEvent(422));
            return;
        }
        // Tags are taken from the front, so steps run in the order they were queued. For example,
        // with [battery, notify], the battery dialog's callback calls back here to run notify. The
        // page class is kept so that checkPermissionInConnect can drop a step whose page has
        // closed.
        String remove = mCheckInConnected.remove(0);
        mCurrCheckPermission = remove;
        mShowPermissionPageCls = activity.getClass();

        if (TextUtils.equals(remove, "battery")){
            checkBatteryIgnorePermissionInConnected(activity);
        }else if(TextUtils.equals(remove, "phone")){
            checkContactPermissionInConnected(activity);
        }else if (TextUtils.equals(remove, "notify")){
            checkNotifyPermissionInConnected(activity);
        }else if (TextUtils.equals(remove, "record")){
            checkRecordAudioPermissionInConnected(activity);
        }else if (TextUtils.equals(remove, "background")){
            requestBackgroundRunPermission(activity, true);
        }

    }

    /***
     * 是否电池优化弹窗,Settings
     */
    private static void checkBatteryIgnorePermissionInConnected(Activity activity){
        // Already granted: move on and reset the stored choice to null, so that if the permission
        // is lost later the prompt starts again without the checkbox.
        if (hasBatteryIgnorePermission(activity)){
            autoNextPermissionInConnected(activity);
            setDonatRemindAgain("battery", null);
            return;
        }
        // Three-way stored choice, shared by the phone, notify, record and background steps. Null
        // means never answered, and a plain dialog is shown. False means answered before, and the
        // dialog carries the don't-remind checkbox. True means the box was ticked, and the step is
        // skipped.
        Boolean batteryRemindAgain = isDonatRemindAgain("battery");
        if (batteryRemindAgain != null && batteryRemindAgain){
            autoNextPermissionInConnected(activity);
            return;
        }
        View donatView = (batteryRemindAgain != null && !batteryRemindAgain)
                ? createDonatView(activity) : null;

        ShowDialogUtil.showBatteryPermissionDialog(activity, donatView, new NormalDialog.OnConfirmClickExpandListener() {
            @Override
            public boolean onClick(NormalDialog dialog, View v) {
                // The chain advances on both grant and denial. A denial stores false so that the
                // checkbox appears on the next prompt.
                SQPermissionUtil.with(activity).permission(Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS).request(new SQOnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissionsList, boolean allGranted) {
                        PermissionHelper.setDonatRemindAgain("battery", null);
                        PermissionHelper.autoNextPermissionInConnected(activity);
                    }

                    @Override
                    public void onDenied(List<String> permissionsList, boolean neverAsk) {
                        PermissionHelper.setDonatRemindAgain("battery", Boolean.FALSE);
                        PermissionHelper.autoNextPermissionInConnected(activity);
                    }
                });
                return false;
            }
        }, new NormalDialog.OnCancelClickExpandListener() {
            @Override
            public boolean onClick(NormalDialog dialog, View view) {
                // Cancel stores the checkbox state: ticked stores true and suppresses future
                // battery prompts; unticked, or no checkbox at all, stores false.
                boolean checkedDonat = isCheckedDonat(dialog);
                PermissionHelper.setDonatRemindAgain("battery", checkedDonat);
                PermissionHelper.autoNextPermissionInConnected(activity);
                return false;
            }
        }, null);
    }

    /**
     * 检测并申请蓝牙权限
     *
     * @param activity
     * @param sqOnPermissionCallback
     */
    public static void checkBlePermission(Activity activity, SQOnPermissionCallback sqOnPermissionCallback) {
        String[] permissions = getBlePermissions();
        // When the permissions are already held, the callback fires at once with a null list and
        // no request is made.
        if (SQPermissionUtil.isGranted(activity, permissions)) {
            if (sqOnPermissionCallback != null) {
                sqOnPermissionCallback.onGranted(null, true);
            }
        } else {
            SQPermissionUtil.with(activity).permission(permissions).unchecked().request(sqOnPermissionCallback);
        }
    }

    /***
     * 连接设备时检测定位权限
     */
    public static void checkConnectLocationPermission(Activity activity, SQOnPermissionCallback sqOnPermissionCallback) {
        // Granted: report a full grant with a null list and show no dialog.
        if (hashLocationPermission(activity)) {
            if (sqOnPermissionCallback != null) {
                sqOnPermissionCallback.onGranted(null, true);
            }
            return;
        }
        // Only the confirm button leads to a request. No cancel listener is passed, so this method
        // sends nothing to the callback when the dialog is cancelled.
        ShowDialogUtil.showLocationPermissionDialog(activity, new NormalDialog.OnConfirmClickListener() {
            @Override
            public void onClick(View v) {
                requestLocationPermission(activity, new SQOnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissionsList, boolean allGranted) {
                        // The location service starts only on a full grant; partial grants are
                        // still forwarded to the caller.
                        if (allGranted) {
                            ThinkRideApp.toLocationService();
                        }
                        if (sqOnPermissionCallback != null) {
                            sqOnPermissionCallback.onGranted(permissionsList, allGranted);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissionsList, boolean neverAsk) {
                        if (sqOnPermissionCallback != null) {
                            sqOnPermissionCallback.onDenied(permissionsList, neverAsk);
                        }
                    }
                });
            }
        }, null);
    }


    /**
     * 连接时检测通信录权限
     *
     * @param state
     */
    public static void checkContactPermissionInBleConnected(int state, String address) {
        // Acts only for state 0 with the address reported connected by DeviceWrapper; any other
        // state returns without queuing.
        if (state != 0 || !DeviceWrapper.INSTANCE.isDeviceConnect(address)) {
            return;
        }
        boolean hasPermission = hasContactAndCallsPermission(ThinkRideApp.getInstance().getTopActivity());
        if (hasPermission) {
            //已经获得权限，保持
            return;
        }
        // Queues phone unless it is already waiting or running, so repeated connection events add
        // it only once.
        if (mCheckInConnected == null) {
            mCheckInConnected = new ArrayList<>();
        }
        if (!mCheckInConnected.contains("phone") && !TextUtils.equals(mCurrCheckPermission, "phone")) {
            mCheckInConnected.add("phone");
        }
        // If a step is running, the tag waits for that chain to reach it. Otherwise a new chain
        // starts on the page allowed to show dialogs.
        if (mCurrCheckPermission != null) {
            return;
        }
        autoNextPermissionInConnected(getAllowShowPage());
    }

    /**
     * 连接随手打开弹窗，联系人权限
     *
     * @param activity
     */
    private static void checkContactPermissionInConnected(Activity activity) {
        boolean hasPermission = hasContactAndCallsPermission(activity);
        if (hasPermission) {
            autoNextPermissionInConnected(activity);
            setDonatRemindAgain("phone", null);
            return;
        }
        Boolean donatRemindAgain = isDonatRemindAgain("phone");
        if (donatRemindAgain != null && donatRemindAgain) {
            autoNextPermissionInConnected(activity);
            return;
        }
        View donatView = null;
        if (donatRemindAgain != null && !donatRemindAgain) {
            donatView = createDonatView(activity);
        }
        // This dialog's buttons call autoNextPermissionInConnected, which keeps the chain moving
        // after this step.
        requestContactAndCallsPermissionInConnected(activity, donatView);
    }

    /**
     * 已授权的权限清除不再提醒标记
     *
     * @param activity
     */
    public static void checkHavePermissionToClearRemind(Activity activity) {
        if (activity == null) {
            return;
        }
        // Resets the stored choice only for permissions that are now held, so one granted through
        // system settings is prompted afresh if it is revoked later.
        if (hasBatteryIgnorePermission(activity)) {
            setDonatRemindAgain("battery", null);
        }
        if (hasContactAndCallsPermission(activity)) {
            setDonatRemindAgain("phone", null);
        }
        if (hasNotifyPermission(activity)) {
            setDonatRemindAgain("notify", null);
            // Notification access alone does not start the listener; it is toggled when AppUtil
            // reports the service is not running.
            if (!AppUtil.isServiceRunning(activity, MyNotificationListenerService.class)) {
                NotificationHelper.getInstance().toggleNotificationListener(activity);
            }
        }
        if (SQPermissionUtil.isGranted(activity, Manifest.permission.RECORD_AUDIO)) {
            setDonatRemindAgain("record", null);
        }
    }

    /**
     * Same as passing false: a missing foreground location ends the home-page chain here instead
     * of going on to the overlay step.
     */
    public static boolean checkLocationPermission(Activity activity) {
        return checkLocationPermission(activity, false);
    }

    /**
     * Counterpart of checkContactPermissionInBleConnected for the notify tag.
     * checkWifiConnectedBluetoothNewConnection calls the contact check first, so phone is queued
     * ahead of notify.
     */
    public static void checkNotifyPermissionInBleConnected(int state, String address) {
        if (state != 0 || !DeviceWrapper.INSTANCE.isDeviceConnect(address)) {
            return;
        }
        boolean hasPermission = hasNotifyPermission(ThinkRideApp.getInstance().getTopActivity());
        if (hasPermission) {
            return;
        }
        if (mCheckInConnected == null) {
            mCheckInConnected = new ArrayList<>();
        }
        if (!mCheckInConnected.contains("notify") && !TextUtils.equals(mCurrCheckPermission, "notify")) {
            mCheckInConnected.add("notify");
        }
        if (mCurrCheckPermission != null) {
            return;
        }
        autoNextPermissionInConnected(getAllowShowPage());
    }

    /**
     * 通知授权，Settings
     *
     * @param activity
     */
    private static void checkNotifyPermissionInConnected(Activity activity) {
        boolean hasPermission = hasNotifyPermission(activity);
        if (hasPermission) {
            autoNextPermissionInConnected(activity);
            setDonatRemindAgain("notify", null);
            return;
        }
        Boolean donatRemindAgain = isDonatRemindAgain("notify");
        if (donatRemindAgain != null && donatRemindAgain) {
            autoNextPermissionInConnected(activity);
            return;
        }

        View donatView = null;
        if (donatRemindAgain != null && !donatRemindAgain) {
            donatView = createDonatView(activity);
        }

        ShowDialogUtil.showNotificationPermissionRequestDialog(activity, donatView, new NormalDialog.OnConfirmClickExpandListener() {
            @Override
            public boolean onClick(NormalDialog dialog, View v) {
                // The request is built from the clicked view's context, not from the activity
                // captured for the callbacks.
                SQPermissionUtil.with(v.getContext()).permission(Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE).request(new SQOnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissionsList, boolean allGranted) {
                        //获得了权限
                        NotificationHelper.getInstance().toggleNotificationListener(activity);
                        // On a grant the dialog is closed here before the chain moves on.
                        PermissionHelper.setDonatRemindAgain("notify", null);
                        dialog.cancel();
                        PermissionHelper.autoNextPermissionInConnected(activity);
                    }

                    @Override
                    public void onDenied(List<String> permissionsList, boolean neverAsk) {
                        // A denial only records false and does not advance the chain; it moves on
                        // only through the cancel button or a later grant.
                        PermissionHelper.setDonatRemindAgain("notify", Boolean.FALSE);
                    }
                });
                return true;
            }
        }, new NormalDialog.OnCancelClickExpandListener() {
            @Override
            public boolean onClick(NormalDialog dialog, View view) {
                boolean checkedDonat = isCheckedDonat(dialog);
                PermissionHelper.setDonatRemindAgain("notify", checkedDonat);
                PermissionHelper.autoNextPermissionInConnected(activity);
                return false;
            }
        });
    }

    /**
     * Synchronized on the class, so two device-list updates cannot interleave their reads and
     * writes of the online set. The queue it fills is also used by methods that are not
     * synchronized.
     */
    public static synchronized void checkPermissionInConnected(Activity activity, List<SqDevice> sqDevices) {
        List<String> macs = new ArrayList<>();
        String connectMacOne = null;
        boolean connectOne = false;
        for (SqDevice sqDevice : sqDevices) {
            // Devices without an id are skipped entirely. Because their MACs never reach macs,
            // they are also pruned from the online set below.
            if (sqDevice.getId() == null) {
                continue;
            }
            if (!DeviceSelector.isDeviceConnected(sqDevice)) {
                getOnLineSet().remove(sqDevice.getMac());
            } else {
                // A MAC is new when it is connected now but was absent from the previous set.
                // connectMacOne keeps the last such MAC, and connectOne turns true, and stays
                // true, once any new MAC has a BLE link.
                if (!getOnLineSet().contains(sqDevice.getMac())) {
                    connectMacOne = sqDevice.getMac();
                    if (!connectOne) {
                        connectOne = ConnectHelper.getInstance().isBleConnected(connectMacOne);
                    }
                }
                getOnLineSet().add(sqDevice.getMac());
            }
            if (!macs.contains(sqDevice.getMac())) {
                macs.add(sqDevice.getMac());
            }
        }
        // 检测之前的是否移除
        Iterator<String> iterator = getOnLineSet().iterator();
        // Drops MACs that are no longer in the device list, so a device that leaves and returns
        // counts as newly connected again.
        while (iterator.hasNext()) {
            String next = iterator.next();
            if (macs.contains(next) == false) {
                iterator.remove();
            }
        }
        // 有新连接的设备
        if (connectMacOne != null) {
            // includeOptional follows connectOne, so phone and notify are queued only when a new
            // device has a BLE link. Example: with the set {A} and A and B both connected, B over
            // BLE, B is new and connectOne is true. The same list on the next call finds nothing
            // new and returns.
            checkPermissionInConnect(activity, connectOne);
        } else {
            return;
        }
        if (mCurrCheckPermission != null) {
            return;
        }
        // The chain starts on getAllowShowPage, not on the passed activity, which was only used
        // for the grant checks while queuing.
        autoNextPermissionInConnected(getAllowShowPage());
    }


    /**
     * 录音权限授权，Settings
     *
     * @param activity
     */
    private static void checkRecordAudioPermissionInConnected(Activity activity) {
        boolean hasPermission = SQPermissionUtil.isGranted(activity, Manifest.permission.RECORD_AUDIO);
        if (hasPermission) {
            // startAsrService is called whenever microphone access is found or granted in this
            // step, before the chain moves on.
            ThinkRideApp.getInstance().startAsrService();
            autoNextPermissionInConnected(activity);
            setDonatRemindAgain("record", null);
            return;
        }
        Boolean donatRemindAgain = isDonatRemindAgain("record");
        if (donatRemindAgain != null && donatRemindAgain) {
            autoNextPermissionInConnected(activity);
            return;
        }
        View donatView = null;
        if (donatRemindAgain != null && !donatRemindAgain) {
            donatView = createDonatView(activity);
        }

        ShowDialogUtil.showMicrophonePermissionDialog(activity, donatView, new NormalDialog.OnConfirmClickExpandListener() {
            @Override
            public boolean onClick(NormalDialog dialog, View view) {
                //点击了确定，申请权限
                SQPermissionUtil.with(activity).permission(Manifest.permission.RECORD_AUDIO).interceptor(createPermissionInterceptor()).request(new SQOnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissionsList, boolean allGranted) {
                        ThinkRideApp.getInstance().startAsrService();
                        PermissionHelper.setDonatRemindAgain("record", null);
                        dialog.cancel();
                        PermissionHelper.autoNextPermissionInConnected(activity);
                    }

                    @Override
                    public void onDenied(List<String> permissionsList, boolean neverAsk) {
                        // A denial stores false. A permanent denial opens the settings page, and
                        // only a grant there advances the chain; an ordinary denial closes the
                        // dialog and moves on.
                        PermissionHelper.setDonatRemindAgain("record", Boolean.FALSE);
                        if (neverAsk) {
                            SQPermissionUtil.startPermissionActivity(activity, Manifest.permission.RECORD_AUDIO, new SQOnPermissionPageCallback() {
                                @Override
                                public void onGranted() {
                                    PermissionHelper.savePermanentRejection(true, Manifest.permission.RECORD_AUDIO);
                                    ThinkRideApp.getInstance().startAsrService();
                                    PermissionHelper.setDonatRemindAgain("record", null);
                                    dialog.cancel();
                                    PermissionHelper.autoNextPermissionInConnected(activity);
                                }

                                // A denial on the settings page does not advance the chain; the
                                // step stays current.
                                @Override
                                public void onDenied() {
                                }
                            });
                        } else {
                            dialog.cancel();
                            PermissionHelper.autoNextPermissionInConnected(activity);
                        }
                    }
                });
                // Read right after the request is started, from the rejection flag the interceptor
                // keeps, which is true when nothing is stored.
                return !getPermanentRejection(Manifest.permission.RECORD_AUDIO);
            }
        }, new NormalDialog.OnCancelClickExpandListener() {
            @Override
            public boolean onClick(NormalDialog dialog, View view) {
                PermissionHelper.autoNextPermissionInConnected(activity);
                boolean checkedDonat = isCheckedDonat(dialog);
                PermissionHelper.setDonatRemindAgain("record", checkedDonat);
                return false;
            }
        });
    }

    /**
     * Returns false as soon as the dialog is shown; the request's outcome never changes this
     * return value, so callers must check again to learn it.
     */
    public static boolean checkWhenUsingLocation(Activity activity) {
        if (hashLocationPermission(activity)) {
            return true;
        }
        showWhenUsingLocation(activity);
        return false;
    }

    public static void checkWifiConnectedBluetoothNewConnection(int state, String address) {
        // Only empty addresses or ones containing a colon pass. For example, "AA:BB:CC:DD:EE:FF"
        // passes and "device-1" returns here.
        if (!TextUtils.isEmpty(address) && !address.contains(":")) {
            return;
        }
        checkContactPermissionInBleConnected(state, address);
        checkNotifyPermissionInBleConnected(state, address);
    }

    public static void checkWifiPermission(Activity activity, SQOnPermissionCallback sqOnPermissionCallback) {
        String[] permissions = new String[]{Manifest.permission.CAMERA};
        // Camera only. The retry callback opens the settings page after a no-ask-again denial and
        // reports only grants to the caller.
        SQPermissionUtil.with(activity).permission(permissions).interceptor(createPermissionInterceptor()).unchecked().request(new PermissionRetryCallback(sqOnPermissionCallback,activity,permissions));
    }

    private static View createDonatView(Activity activity) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.layout_donat, null);
        CheckBox checkBox = inflate.findViewById(R.id.checkbox);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The checked state is shown by swapping the button drawable; isCheckedDonat later
                // finds this checkbox by the same id inside the dialog.
                checkBox.setButtonDrawable(isChecked ? R.drawable.dnot_remind_me_again : R.drawable.ic_check);
            }
        });
        return inflate;
    }

    /***
     * 记录永久拒绝状态的权限拦截器
     * @return
     */
    public static SQPermissionInterceptor createPermissionInterceptor() {
        return new SQPermissionInterceptor() {
            @Override
            public void requestPermissions(Activity activity, OnPermissionCallback callback, List<String> allPermissions) {
            }

            @Override
            public void grantedPermissions(Activity activity, List<String> allPermissions, List<String> grantedPermissions, boolean all, OnPermissionCallback callback) {
                // A full grant stores true under the key for this exact permission list, the same
                // key that getPermanentRejection reads.
                if (all) {
                    savePermanentRejection(true, allPermissions);
                }
                callback.onGranted(allPermissions, all);
            }

            @Override
            public void deniedPermissions(Activity activity, List<String> allPermissions, List<String> deniedPermissions, boolean never, OnPermissionCallback callback) {
                // Read before anything is changed. True, which is also the value when nothing is
                // stored, means no permanent denial has been recorded yet.
                boolean permanentRejection = getPermanentRejection(allPermissions);
                // The first permanent denial stores false but reports neverAsk as false, so
                // callers do not open settings yet; a later permanent denial finds false and
                // reports true. Example: with nothing stored, a never-ask denial calls back with
                // false and stores false; the next one calls back with true.
                if (never) {
                    savePermanentRejection(false, allPermissions);
                    if (permanentRejection) {
                        callback.onDenied(deniedPermissions, false);
                        return;
                    } else {
                        callback.onDenied(deniedPermissions, true);
                    }

                }
                // An ordinary denial sets the flag back to true, so the two-step count above
                // starts over.
                if (!never && !permanentRejection) {
                    savePermanentRejection(true, allPermissions);
                }
                if (!never) {
                    callback.onDenied(deniedPermissions, false);
                }
            }
        };
    }

    /**
     * @return 可以弹出权限弹窗的页面
     */
    private static Activity getAllowShowPage() {

        // With no top activity, dialogs go to the navigation host.
        if (ThinkRideApp.getInstance().getTopActivity() == null) {
            return ThinkRideApp.getInstance().getNavigationHost();
        }
        // These are exact class comparisons: only LinkActivity and UnicodeActivity themselves are
        // passed over for the navigation host, not their subclasses.
        if (ThinkRideApp.getInstance().getTopActivity().getClass() == LinkActivity.class
                || ThinkRideApp.getInstance().getTopActivity().getClass() == UnicodeActivity.class) {
            return ThinkRideApp.getInstance().getNavigationHost();
        }
        return ThinkRideApp.getInstance().getTopActivity();
    }

    public static String[] getBlePermissions() {
        String[] permissions = new String[]{Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions = new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
        }
        return permissions;
    }

    public static String[] getContactAndCallPermissions() {
        List<String> list = new ArrayList<>();
        list.add(Manifest.permission.READ_CONTACTS);
        // The order is fixed, which keeps getKey stable on one device, but the list, and so its
        // rejection key, changes with API level and region. API 30 with isOverseas false gives
        // five entries; API 25 overseas gives three.
        if (Build.VERSION.SDK_INT >= 26) {
            list.add(Manifest.permission.ANSWER_PHONE_CALLS);
        }
        list.add(Manifest.permission.CALL_PHONE);
        list.add(Manifest.permission.READ_PHONE_STATE);
        if (!DataComponent.isOverseas()) {
            list.add(Manifest.permission.READ_CALL_LOG);
        }
        return list.toArray(new String[0]);
    }

    /**
     * Joins the names in order and uses the decimal String.hashCode as the key. For example,
     * ("a","b") becomes "ab".hashCode() = 97*31+98 = 3105, so the key is "3105". Reordering the
     * same names gives another key, so save and read must pass the names in the same order.
     */
    private static String getKey(String... permissions) {
        StringBuilder key = new StringBuilder();
        for (String permission :
                permissions) {
            key.append(permission);
        }
        return key.toString().hashCode() + "";
    }

    public static boolean getPermanentRejection(String... permissions) {
        // Defaults to true when nothing has been stored for that exact list.
        return SPUtils.getBoolean(getKey(permissions), true);
    }

    public static String[] getWIFIPermissions() {
        return new String[]{android.Manifest.permission.ACCESS_WIFI_STATE,
                android.Manifest.permission.CHANGE_NETWORK_STATE};
    }

    /**
     * 针对华为手机跳转到自启动管理页面
     */
    public static void goHuaweiSetting(Activity activity, int code) {
        // Tries three explicit system-manager screens in turn; a launch throws when its component
        // is absent. If all three fail, it falls back to the general Settings screen with the same
        // request code.
        try {
            showActivity(activity,"com.huawei.systemmanager",
                    "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity", code);
        } catch (Exception e) {
            try {
                showActivity(activity,"com.huawei.systemmanager",
                        "com.huawei.systemmanager.optimize.bootstart.BootStartActivity", code);
            } catch (Exception e2) {
                try {
                    showActivity(activity,"com.huawei.systemmanager",
                            "com.huawei.systemmanager/.appcontrol.activity.StartupAppControlActivity", code);
                } catch (Exception e3) {
                    activity.startActivityForResult(new Intent(Settings.ACTION_SETTINGS), code);
                }
            }
        }
    }

    public static boolean hasContactAndCallsPermission(Context context) {
        return SQPermissionUtil.isGranted(context, PermissionHelper.getContactAndCallPermissions());
    }

    public static boolean hasNotifyPermission(Context context) {
        // Notification access is judged by whether the listener is enabled, not by a runtime
        // permission grant.
        NotificationHelper instance = NotificationHelper.getInstance();
        return instance.isNotificationListenerEnabled(context);
    }

    public static boolean hashLocationPermission(Context context) {
        // A null context counts as not granted, so a null top activity simply reads as missing
        // permission.
        if (context == null) {
            return false;
        }
        return SQPermissionUtil.isGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public static boolean hashMediaContentControlPermission(Context context) {
        return SQPermissionUtil.isGranted(context, Manifest.permission.MEDIA_CONTENT_CONTROL);
    }


    public static void homePageShowPermission(Activity activity) {
        // Starts the home-page chain. With foreground location held it goes straight to background
        // location and overlay; otherwise it asks for location first, and every outcome of that
        // dialog returns to checkLocationPermission.
        if (hashLocationPermission(activity)) {
            checkLocationPermission(activity,false);
        } else {
            requestLocationPermissionAutoNext(activity);
        }
    }

    public static boolean isAllowShowPermissionDialogFiling(String type) {
        // 不允许相同的检测状态
        if (TextUtils.equals(type, mCurrCheckPermission)) {
            return false;
        }
        if (TextUtils.equals(type, PERMISSION_PAGE_CURR_SHOW_TYPE)) {
            return false;
        }
        if (mCheckInConnected != null) {
            mCheckInConnected.remove(type);
        }
        return true;
    }

    private static boolean isCheckedDonat(Dialog dialog) {
        CheckBox checkBox = dialog.findViewById(R.id.checkbox);
        // False when the dialog contains no view with that id.
        if (checkBox == null){
            return false;
        }else {
            return checkBox.isChecked();
        }
    }

    /***
     * 用户情况 - 是否拒绝了再次提醒
     * @param type
     * @return null
     */
    public static Boolean isDonatRemindAgain(String type) {
        // Decodes setDonatRemindAgain's stored value: 0 or absent gives null, 1 gives true, and
        // any other value, normally 2, gives false.
        int remindAgain = SPUtils.getInt(type, 0);
        if (remindAgain == 0) {
            return null;
        }
        if (remindAgain == 1) {
            return true;
        }
        return false;
    }

    public static boolean isDonatRemindAgainBoolean(String type){
        // Unlike isDonatRemindAgain, null and false both read as false.
        return SPUtils.getInt(type, 0) == 1;
    }

    /**
     * 请求后台运行权限
     */
    public static void requestBackgroundRunPermission(Activity activity, boolean autoNext) {
        // Only devices whose Build.MANUFACTURER matches the checked name get this prompt. On
        // others the step does nothing except continue the connection chain when autoNext is set.
        if (!Build.MANUFACTURER.equalsIgnoreCase("HUAWEI")) {
            if (autoNext) {
                autoNextPermissionInConnected(activity);
            }
            return;
        }

        Boolean donatRemindAgain = isDonatRemindAgain("background");
        if (donatRemindAgain != null && donatRemindAgain) {
            if (autoNext) {
                autoNextPermissionInConnected(activity);
            }
            return;
        }
        View donatView = null;
        // The checkbox appears only inside the connection chain, and only after an earlier answer
        // stored false.
        if (donatRemindAgain != null && !donatRemindAgain && autoNext) {
            donatView = createDonatView(activity);
        }

        ShowDialogUtil.showBackgroundPermissionDialog(activity, donatView, new NormalDialog.OnConfirmClickExpandListener() {
            @Override
            public boolean onClick(NormalDialog dialog, View v) {
                // In the chain, confirm stores false so the next prompt carries the checkbox. It
                // then opens the system startup screen with the passive request code; this path
                // does not advance the chain.
                if (autoNext) {
                    PermissionHelper.setDonatRemindAgain("background", false);
                }
                PermissionHelper.goHuaweiSetting(activity, PermissionHelper.REQUEST_BACKGROUND_RUN_PASSIVE_CODE);
                setDonatRemindAgain(KEY_HOME_PAGE_BACKGROUND, true);
                return false;
            }
        }, new NormalDialog.OnCancelClickExpandListener() {
            @Override
            public boolean onClick(NormalDialog dialog, View view) {
                if (autoNext) {
                    boolean donat = isCheckedDonat(dialog);
                    PermissionHelper.setDonatRemindAgain("background", donat);
                    PermissionHelper.autoNextPermissionInConnected(activity);
                }
                // Both buttons set KEY_HOME_PAGE_BACKGROUND, so once this dialog has been answered
                // the home-page prompt does not appear again.
                setDonatRemindAgain(KEY_HOME_PAGE_BACKGROUND, true);
                return false;
            }
        });
    }

    public static void requestBackgroundRunPermissionHomePage(Activity activity) {
        // Runs only while KEY_HOME_PAGE_BACKGROUND reads null.
        Boolean donatRemindAgain = isDonatRemindAgain(KEY_HOME_PAGE_BACKGROUND);
        // requestBackgroundRunPermission can return without a dialog, for another manufacturer or
        // a stored true, so the key can stay null and this check then runs again on every
        // home-page pass.
        if (donatRemindAgain == null) {
            requestBackgroundRunPermission(activity, false);
        }
    }

    /***
     * 首页请求电池忽略的权限
     * @param activity
     * @param sqOnPermissionCallback
     */
    private static void requestBatteryIgnorePermission(Activity activity, boolean homePage, SQOnPermissionCallback sqOnPermissionCallback) {
        // Granted and called from the home page: go straight to the background-run step without
        // the battery dialog.
        if (hasBatteryIgnorePermission(activity) && homePage) {
            requestBackgroundRunPermission(activity, false);
            return;
        }

        ShowDialogUtil.showBatteryPermissionDialog(activity, null,
                new NormalDialog.OnConfirmClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A caller callback replaces the default one, which would go on to the
                        // background-run step on either outcome.
                        SQPermissionUtil.with(activity).permission(Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS).request(sqOnPermissionCallback != null ? sqOnPermissionCallback : new SQOnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissionsList, boolean allGranted) {
                                PermissionHelper.requestBackgroundRunPermission(activity, false);
                            }

                            @Override
                            public void onDenied(List<String> permissionsList, boolean neverAsk) {
                                PermissionHelper.requestBackgroundRunPermission(activity, false);
                            }
                        });
                        // The home-page battery key is set as soon as the request starts, so
                        // requestBatteryIgnorePermissionHomePage will not show this dialog again,
                        // whatever the user then decides.
                        PermissionHelper.setDonatRemindAgain(KEY_HOME_PAGE_BATTERY, true);
                    }
                }, new NormalDialog.OnCancelClickListener() {
                    @Override
                    public void onClick(View view) {
                        setDonatRemindAgain(KEY_HOME_PAGE_BATTERY, true);
                        // With a caller callback, cancel is reported as an ordinary denial and the
                        // home-page chain stops there.
                        if (sqOnPermissionCallback != null) {
                            sqOnPermissionCallback.onDenied(null,false);
                            return;
                        }
                        requestBackgroundRunPermission(activity, false);
                    }
                }, null);
    }

    /***
     * 请求电池忽略权限
     * sqOnPermissionCallback是为了屏蔽首页里面的 requestBackgroundRunPermission
     */
    public static void requestBatteryIgnorePermissionHomePage(Activity activity,SQOnPermissionCallback sqOnPermissionCallback) {
        // Order: if granted, background run; if never asked on the home page, the battery dialog;
        // if asked already, background run. The callback is used only in the dialog branch.
        if (hasBatteryIgnorePermission(activity)) {
            requestBackgroundRunPermissionHomePage(activity);
            return;
        }
        Boolean donatRemindAgain = isDonatRemindAgain(KEY_HOME_PAGE_BATTERY);
        if (donatRemindAgain == null) {
            requestBatteryIgnorePermission(activity, true, sqOnPermissionCallback);
            return;
        }
        requestBackgroundRunPermissionHomePage(activity);
    }

    /**
     * 申请联系人、通话权限
     *
     * @param activity
     * @param callback
     */
    public static void requestContactAndCallsPermission(Activity activity, SQOnPermissionCallback callback, NormalDialog.OnCancelClickListener onCancelListener) {
        // Unlike the connected variant, this shows no checkbox and drives no chain. Dismissal
        // clears PERMISSION_PAGE_CURR_SHOW_TYPE, so the connection queue may hold phone again.
        ShowDialogUtil.showContactPermissionDialog(activity, null,
                new NormalDialog.OnConfirmClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击了确定，申请权限
                        SQPermissionUtil.with(activity).permission(PermissionHelper.getContactAndCallPermissions()).interceptor(PermissionHelper.createPermissionInterceptor()).request(new SQOnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissionsList, boolean allGranted) {
                                if (callback == null) {
                                    return;
                                }
                                callback.onGranted(permissionsList, allGranted);
                            }

                            @Override
                            public void onDenied(List<String> permissionsList, boolean neverAsk) {
                                // A permanent denial opens the settings page for the same
                                // permission list, passing the caller's callback on. An ordinary
                                // denial is forwarded with neverAsk false.
                                if (neverAsk) {
                                    startContactAndCallsPermissionPage(activity, callback);
                                } else {
                                    if (callback != null) {
                                        callback.onDenied(permissionsList, false);
                                    }
                                }
                            }
                        });
                    }
                },
                onCancelListener).setOnDismissListener(
                new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        PERMISSION_PAGE_CURR_SHOW_TYPE = null;
                    }
                });
    }

    /**
     * 申请联系人、通话权限
     *
     * @param activity
     */
    public static Dialog requestContactAndCallsPermissionInConnected(Activity activity, View donatView) {
        return ShowDialogUtil.showContactPermissionDialog(activity, donatView,
                new NormalDialog.OnConfirmClickExpandListener() {
                    @Override
                    public boolean onClick(NormalDialog dialog, View v) {
                        //点击了确定，申请权限
                        SQPermissionUtil.with(activity).permission(PermissionHelper.getContactAndCallPermissions()).interceptor(PermissionHelper.createPermissionInterceptor()).request(new SQOnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissionsList, boolean allGranted) {
                                // Partial grants still clear the stored choice and advance the
                                // chain; phone-state listening starts only on a full grant.
                                if (allGranted) {
                                    //获得了权限
                                    PhoneStateMonitor monitor = PhoneStateMonitor.getInstance(activity);
                                    monitor.startListening();
                                }
                                PermissionHelper.setDonatRemindAgain("phone", null);
                                dialog.cancel();
                                PermissionHelper.autoNextPermissionInConnected(activity);
                            }

                            @Override
                            public void onDenied(List<String> permissionsList, boolean neverAsk) {
                                PermissionHelper.setDonatRemindAgain("phone", Boolean.FALSE);
                                if (neverAsk) {
                                    // From the settings page only a full grant advances the chain.
                                    // This callback overrides only onGranted, so a denial there
                                    // runs the interface's default onDenied.
                                    PermissionHelper.startContactAndCallsPermissionPage(activity, new SQOnPermissionCallback() {
                                        @Override
                                        public void onGranted(List<String> permissionsList, boolean allGranted) {
                                            if (!allGranted) {
                                                return;
                                            }
                                            //获得了权限
                                            PhoneStateMonitor monitor = PhoneStateMonitor.getInstance(activity);
                                            monitor.startListening();
                                            PermissionHelper.setDonatRemindAgain("phone", null);
                                            dialog.cancel();
                                            PermissionHelper.autoNextPermissionInConnected(activity);
                                        }
                                    });
                                } else {
                                    dialog.cancel();
                                    PermissionHelper.autoNextPermissionInConnected(activity);
                                }
                            }
                        });

                        // The same click-time read of the rejection flag as in the microphone
                        // dialog, for the contact-and-call list.
                        return !PermissionHelper.getPermanentRejection(PermissionHelper.getContactAndCallPermissions());
                    }
                },
                new NormalDialog.OnCancelClickExpandListener() {
                    @Override
                    public boolean onClick(NormalDialog dialog, View view) {
                        boolean donat = isCheckedDonat(dialog);
                        PermissionHelper.setDonatRemindAgain("phone", donat);
                        PermissionHelper.autoNextPermissionInConnected(activity);
                        return false;
                    }
                });
    }

    public static void requestFloatPermission(Activity activity, SQOnPermissionCallback sqOnPermissionCallback) {
        // Already granted: skip to the battery step whether or not a callback was given.
        if (SQPermissionUtil.isGranted(activity, Manifest.permission.SYSTEM_ALERT_WINDOW)) {
            requestBatteryIgnorePermissionHomePage(activity,null);
            return;
        }
        ShowDialogUtil.showFloatPermissionDialog(activity, new NormalDialog.OnConfirmClickListener() {
            @Override
            public void onClick(View v) {
                SQPermissionUtil.with(activity).permission(Manifest.permission.SYSTEM_ALERT_WINDOW).request(new SQOnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissionsList, boolean allGranted) {
                        // Without a caller callback, both a grant and a denial continue the
                        // home-page chain with the battery step.
                        if (sqOnPermissionCallback != null) {
                            sqOnPermissionCallback.onGranted(permissionsList, allGranted);
                        } else {
                            requestBatteryIgnorePermissionHomePage(activity,null);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissionsList, boolean neverAsk) {
                        // With a caller callback, a denial ends here without telling the caller.
                        if (sqOnPermissionCallback != null) {
                            return;
                        }
                        requestBatteryIgnorePermissionHomePage(activity,null);
                    }
                });
                // Set on confirm before the result arrives, and also on cancel, so the home-page
                // overlay dialog is offered only once.
                setDonatRemindAgain(KEY_HOME_PAGE_FLOAT, true);
            }
        }, new NormalDialog.OnCancelClickListener() {
            @Override
            public void onClick(View view) {
                setDonatRemindAgain(KEY_HOME_PAGE_FLOAT, true);
                if (sqOnPermissionCallback != null) {
                    return;
                }
                requestBatteryIgnorePermissionHomePage(activity,null);
            }
        });
    }

    /***
     * 首页依次请求悬浮窗、电池优化、后台运行权限
     *
     * @param activity
     */
    public static void requestFloatPermissionHomePage(Activity activity) {
        if (SQPermissionUtil.isGranted(activity, Manifest.permission.SYSTEM_ALERT_WINDOW)) {
            requestBatteryIgnorePermissionHomePage(activity,null);
            return;
        }
        // A null KEY_HOME_PAGE_FLOAT shows the dialog; any stored value skips to the battery step,
        // which the dialog's own buttons also lead to.
        Boolean donatRemindAgain = isDonatRemindAgain(KEY_HOME_PAGE_FLOAT);
        if (donatRemindAgain == null) {
            requestFloatPermission(activity, null);
            return;
        }
        requestBatteryIgnorePermissionHomePage(activity,null);
    }

    public static Dialog requestLocationBackgroundDialog(Activity activity, SQOnPermissionCallback sqOnPermissionCallback) {
        // Confirm requests background location through the interceptor, and
        // LocationBackgroundCallback handles the result. Cancel reports onGranted(null, false) to
        // a caller callback rather than onDenied; with no callback it continues the home-page
        // chain with the overlay step.
        return ShowDialogUtil.showLocationDialog(activity, new NormalDialog.OnConfirmClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击了确定，申请权限 ACCESS_BACKGROUND_LOCATION
                        SQPermissionUtil.with(activity).permission(Manifest.permission.ACCESS_BACKGROUND_LOCATION).interceptor(PermissionHelper.createPermissionInterceptor()).request(new LocationBackgroundCallback(sqOnPermissionCallback, activity));
                    }
                },
                new NormalDialog.OnCancelClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (sqOnPermissionCallback != null) {
                            sqOnPermissionCallback.onGranted(null, false);
                        } else {
                            requestFloatPermissionHomePage(activity);
                        }
                    }
                },
                activity.getString(R.string.location_home_content), 0);
    }

    /***
     * 申请定位权限
     * @param activity
     * @param sqOnPermissionCallback
     */
    public static void requestLocationPermission(Activity activity, SQOnPermissionCallback sqOnPermissionCallback) {
        String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        SQPermissionUtil.with(activity).permission(permissions).interceptor(createPermissionInterceptor()).request(new SQOnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissionsList, boolean allGranted) {
                // Any grant, even a partial one, stores true under the key for [FINE, COARSE], the
                // same order startLocationSettingPage uses.
                savePermanentRejection(true, permissions);
                if (sqOnPermissionCallback != null) {
                    sqOnPermissionCallback.onGranted(permissionsList, allGranted);
                }
            }

            @Override
            public void onDenied(List<String> permissionsList, boolean neverAsk) {
                // A permanent denial opens the system location permission page instead of
                // reporting at once; an ordinary denial is forwarded with neverAsk false.
                if (neverAsk) {
                    startLocationSettingPage(activity, sqOnPermissionCallback);
                } else {
                    if (sqOnPermissionCallback != null) {
                        sqOnPermissionCallback.onDenied(permissionsList, false);
                    }
                }
            }
        });
    }

    /***
     * 申请定位权限，结束后继续检测后续权限
     *
     * @param activity
     */
    private static void requestLocationPermissionAutoNext(Activity activity) {
        // Every outcome (grant, denial, settings-page result or cancel) returns to
        // checkLocationPermission(activity). That call goes on to background location and overlay
        // only if foreground location is now held; otherwise the home-page chain stops.
        ShowDialogUtil.showLocationPermissionDialog(activity, new NormalDialog.OnConfirmClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击了确定，申请权限
                        SQPermissionUtil.with(activity).permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).interceptor(PermissionHelper.createPermissionInterceptor()).request(new SQOnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissionsList, boolean allGranted) {
                                PermissionHelper.checkLocationPermission(activity);
                            }

                            @Override
                            public void onDenied(List<String> permissionsList, boolean neverAsk) {
                                // A denial marks the home-page location prompt as answered before
                                // either branch runs.
                                PermissionHelper.setDonatRemindAgain(KEY_HOME_PAGE_LOCATION, true);
                                if (neverAsk) {
                                    PermissionHelper.startLocationSettingPage(activity, new SQOnPermissionCallback() {
                                        @Override
                                        public void onDenied(List<String> permissionsList, boolean never) {
                                            PermissionHelper.checkLocationPermission(activity);
                                        }

                                        @Override
                                        public void onGranted(List<String> permissionsList, boolean never) {
                                            PermissionHelper.checkLocationPermission(activity);
                                        }
                                    });

                                } else {
                                    PermissionHelper.checkLocationPermission(activity);
                                }
                            }
                        });
                    }
                },
                new NormalDialog.OnCancelClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkLocationPermission(activity);
                    }
                });
    }

    /**
     * 请求通知权限
     *
     * @param activity
     * @param onCancelListener
     * @param permissionCallback
     */
    public static void requestNotifyPermission(Activity activity, NormalDialog.OnCancelClickListener onCancelListener, OnPermissionCallback permissionCallback) {

        // Calls XXPermissions directly, so neither the interceptor nor a rejection flag is
        // involved; the caller's OnPermissionCallback gets the raw result.
        ShowDialogUtil.showNotificationPermissionRequestDialog(activity, null,
                new NormalDialog.OnConfirmClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击了确定，申请权限
                        XXPermissions.with(v.getContext()).permission(Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE).request(permissionCallback);
                    }
                }, onCancelListener).setOnDismissListener(
                new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        PERMISSION_PAGE_CURR_SHOW_TYPE = null;
                    }
                });
    }

    /**
     * 申请存储权限
     *
     * @param activity
     * @param callback
     */
    public static void requestStoragePermission(Activity activity, SQOnPermissionCallback callback) {
        SQPermissionUtil.with(activity).permission(PermissionHelper.permissionStorages(activity)).interceptor(PermissionHelper.createPermissionInterceptor()).request(new SQOnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissionsList, boolean allGranted) {
                if (callback == null) {
                    return;
                }
                callback.onGranted(permissionsList, allGranted);
            }

            @Override
            public void onDenied(List<String> permissionsList, boolean neverAsk) {
                // An ordinary denial returns without telling the callback.
                if (neverAsk == false){
                    return;
                }
                // A permanent denial shows the storage explanation dialog. When that dialog calls
                // back, the flag is stored as true and the callback receives onGranted with the
                // denied list and true; the lambda's arguments are not consulted.
                ShowDialogUtil.showStoragePermissionDialog(activity, (grantedList, granted) -> {
                    PermissionHelper.savePermanentRejection(true, PermissionHelper.permissionStorages(activity));
                    if (callback != null) {
                        callback.onGranted(permissionsList, true);
                    }
                });
            }
        });
    }

    public static void savePermanentRejection(boolean value, String... permissions) {
        SPUtils.putBoolean(getKey(permissions), value);
    }

    public static void setDonatRemindAgain(String type, Boolean remindAgain) {
        // Stored under the type string itself: null becomes 0, true becomes 1, false becomes 2.
        // For example, setDonatRemindAgain("phone", false) writes 2 under "phone".
        SPUtils.putInt(type, remindAgain == null ? 0 : (remindAgain ? 1 : 2));
    }

    private static void showActivity(Activity activity,String packageName, String activityDir, int code) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(packageName, activityDir));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // If the named component does not exist, this launch throws, and goHuaweiSetting relies on
        // that to try its next screen.
        activity.startActivityForResult(intent, code);
    }

    public static Dialog showWhenUsingLocation(Activity activity) {
        return showWhenUsingLocation(activity, null);
    }

    public static void startContactAndCallsPermissionPage(Activity activity, SQOnPermissionCallback sqOnPermissionCallback) {
        // Phone listening starts before the page opens; from target SDK 30, startPhoneListen
        // starts it only if READ_PHONE_STATE is already granted.
        startPhoneListen(activity);
        String[] permissions = getContactAndCallPermissions();
        SQPermissionUtil.startPermissionActivity(activity, permissions, new SQOnPermissionPageCallback() {
            @Override
            public void onGranted() {
                // The flag is stored as true on any return through onGranted, even when the
                // permissions are still missing; the callback hears only of a full grant.
                savePermanentRejection(true, permissions);
                if (SQPermissionUtil.isGranted(activity, permissions)) {
                    if (sqOnPermissionCallback != null) {
                        sqOnPermissionCallback.onGranted(null, true);
                    }

                }
            }

            @Override
            public void onDenied() {
                if (sqOnPermissionCallback != null) {
                    sqOnPermissionCallback.onDenied(null, false);
                }
            }
        });
    }

    /**
     * 打开设置页面申请权限联系人权限
     *
     * @param activity
     * @param sqOnPermissionCallback
     */
    public static void startContactPermissionPage(Activity activity, SQOnPermissionCallback sqOnPermissionCallback) {
        String[] permissions = getContactAndCallPermissions();
        SQPermissionUtil.startPermissionActivity(activity,
                permissions,
                new SQOnPermissionPageCallback() {
                    @Override
                    public void onGranted() {
                        // Rechecks first: unlike startContactAndCallsPermissionPage, the flag is
                        // saved only once every permission is held, and a partial grant returns
                        // with no callback.
                        if (hasContactAndCallsPermission(activity) == false) {
                            return;
                        }
                        savePermanentRejection(true, permissions);
                        if (sqOnPermissionCallback == null) {
                            return;
                        }
                        sqOnPermissionCallback.onGranted(null, true);
                    }

                    @Override
                    public void onDenied() {
                        if (sqOnPermissionCallback == null) {
                            return;
                        }
                        sqOnPermissionCallback.onDenied(null, false);
                    }
                });
    }

    public static void startLocationSettingPage(Activity activity, SQOnPermissionCallback sqOnPermissionCallback) {
        String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        SQPermissionUtil.startPermissionActivity(activity,
                permissions,
                new SQOnPermissionPageCallback() {
                    @Override
                    public void onGranted() {
                        // Reports onGranted(null, true) from the page result alone, without
                        // checking the grant again.
                        savePermanentRejection(true, permissions);
                        if (sqOnPermissionCallback != null) {
                            sqOnPermissionCallback.onGranted(null, true);
                        }
                    }

                    @Override
                    public void onDenied() {
                        if (sqOnPermissionCallback != null) {
                            sqOnPermissionCallback.onDenied(null, false);
                        }
                    }
                });
    }

    public static void startPhoneListen(Context context) {
        // Below target SDK 30 listening starts with no permission check; from 30 on it needs
        // READ_PHONE_STATE.
        if (context.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.R) {
            PhoneStateMonitor.getInstance(context).startListening();
            return;
        }
        if (SQPermissionUtil.isGranted(context, Manifest.permission.READ_PHONE_STATE)) {
            PhoneStateMonitor.getInstance(context).startListening();
        }
    }

    public static boolean checkLocationPermission(Activity activity, boolean requestFloatPermission) {
        // Returns true whenever foreground location is held, whichever dialog follows. The
        // background dialog gets a null callback, so its own outcomes continue to the overlay
        // step.
        if (hashLocationPermission(activity)) {
            ThinkRideApp.toLocationService();
            if (hashLocationBackgroundPermission(activity) == false) {
                PermissionHelper.requestLocationBackgroundDialog(activity, null);
                return true;
            }
            PermissionHelper.requestFloatPermissionHomePage(activity);
            return true;
        }
        // Passing true lets the home-page chain go on to the overlay step even when location is
        // missing.
        if (requestFloatPermission) {
            PermissionHelper.requestFloatPermissionHomePage(activity);
        }
        return false;
    }

    /**
     * 需要检测的权限压栈 [电池忽略 -> 联系人 -> 通知权限 -> 录音 -> 后台]
     *
     * @param activity
     * @param includeOptional
     */
    private static void checkPermissionInConnect(Activity activity, boolean includeOptional) {
        if (mCheckInConnected == null) {
            mCheckInConnected = new ArrayList<>();
        }
        // 调用者页面已不存在时重置当前检测
        if (mCurrCheckPermission != null) {
            // Clears a step whose page is no longer open, so its tag can be queued again;
            // mShowPermissionPageCls is left unchanged.
            if (ThinkRideApp.getInstance().isActivityOpen(mShowPermissionPageCls) == false) {
                mCurrCheckPermission = null;
            }
        }
        // For each kind: queue it when missing and neither queued nor running; when granted, reset
        // its stored choice. Phone and notify are queued only with includeOptional, but their
        // reset happens either way.
        if (hasBatteryIgnorePermission(activity) == false && !mCheckInConnected.contains("battery") && !TextUtils.equals(mCurrCheckPermission, "battery")) {
            mCheckInConnected.add("battery");
        } else if (hasBatteryIgnorePermission(activity)) {
            setDonatRemindAgain("battery", null);
        }
        if (includeOptional && hasContactAndCallsPermission(activity) == false && !mCheckInConnected.contains("phone") && !TextUtils.equals(mCurrCheckPermission, "phone")) {
            mCheckInConnected.add("phone");
        } else if (hasContactAndCallsPermission(activity)) {
            setDonatRemindAgain("phone", null);
        }
        if (includeOptional && hasNotifyPermission(activity) == false && !mCheckInConnected.contains("notify") && !TextUtils.equals(mCurrCheckPermission, "notify")) {
            mCheckInConnected.add("notify");
        } else if (hasNotifyPermission(activity)) {
            setDonatRemindAgain("notify", null);
        }
        if (SQPermissionUtil.isGranted(activity, Manifest.permission.RECORD_AUDIO) == false && !mCheckInConnected.contains("record") && !TextUtils.equals(mCurrCheckPermission, "record")) {
            // Record is queued only while FeatureSwitch.isAlwaysOn() holds.
            if (FeatureSwitch.isAlwaysOn()) {
                mCheckInConnected.add("record");
            }
        } else if (SQPermissionUtil.isGranted(activity, Manifest.permission.RECORD_AUDIO)) {
            setDonatRemindAgain("record", null);
        }
        if (Build.MANUFACTURER.equalsIgnoreCase("HUAWEI")) {
            Boolean donatRemindAgain = isDonatRemindAgain("background");
            // Background is queued on matching manufacturers unless the user ticked don't remind;
            // both null and false queue it.
            if ((donatRemindAgain == null || !donatRemindAgain)
                    && !mCheckInConnected.contains("background") && !TextUtils.equals(mCurrCheckPermission, "background")) {
                mCheckInConnected.add("background");
            }
        }
        if (PERMISSION_PAGE_CURR_SHOW_TYPE != null) {
            // A type already shown as a page elsewhere is removed, so the chain does not open it a
            // second time.
            mCheckInConnected.remove(PERMISSION_PAGE_CURR_SHOW_TYPE);
        }
    }

    private static HashSet<String> getOnLineSet() {
        // Created lazily on first use; all access in the shown code goes through
        // checkPermissionInConnected.
        if (mOnLineSet == null) {
            mOnLineSet = new HashSet<>();
        }
        return mOnLineSet;
    }

    public static boolean getPermanentRejection(List<String> permissions) {
        // Converts to an array in the same order, so a list and a varargs call with the same names
        // share one key.
        return getPermanentRejection(permissions.toArray(new String[permissions.size()]));
    }

    public static void savePermanentRejection(Boolean value, List<String> permissions) {
        SPUtils.putBoolean(getKey(permissions.toArray(new String[permissions.size()])), value);
    }

    public static Dialog showWhenUsingLocation(Activity activity, Runnable onDenied) {
        String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

        return ShowDialogUtil.showLocationPermissionDialog(activity, new NormalDialog.OnConfirmClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击了确定，申请权限
                        SQPermissionUtil.with(activity).permission(permissions).interceptor(PermissionHelper.createPermissionInterceptor()).request(new SQOnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissionsList, boolean allGranted) {
                                // Any grant, even a partial one, starts the location service. An
                                // ordinary denial and the cancel button do nothing.
                                ThinkRideApp.toLocationService();
                            }

                            @Override
                            public void onDenied(List<String> permissionsList, boolean neverAsk) {
                                if (neverAsk) {
                                    // Only onGranted is overridden, so a denial on the settings
                                    // page runs the interface's default onDenied.
                                    startLocationSettingPage(activity, new SQOnPermissionCallback() {
                                        @Override
                                        public void onGranted(List<String> permissionsList, boolean allGranted) {
                                            ThinkRideApp.toLocationService();
                                        }
                                    });
                                }
                            }
                        });
                    }
                }, new NormalDialog.OnCancelClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
    }

    private static void clearCurrCheckTag() {
        mCurrCheckPermission = null;
        mShowPermissionPageCls = null;
    }

    public static String[] permissionStorages(Context context) {
        // Below API 30 the external-storage read/write pair is requested; from API 30 on,
        // READ_MEDIA_IMAGES alone.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
        }
        return new String[]{Manifest.permission.READ_MEDIA_IMAGES};
    }

    public static boolean hasBatteryIgnorePermission(Context context) {
        return SQPermissionUtil.isGranted(context, Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
    }

    public static boolean hashLocationBackgroundPermission(Context context) { // "ACCESS_BACKGROUND_LOCATION"
        // Before API 29 there is no separate background location permission, so it counts as held.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return true;
        }
        return SQPermissionUtil.isGranted(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    }

    public static boolean isUnderInspection(){
        // True while a connection-chain step is marked as running, between
        // autoNextPermissionInConnected picking a tag and the next call that clears it.
        return mCurrCheckPermission != null;
    }
}
