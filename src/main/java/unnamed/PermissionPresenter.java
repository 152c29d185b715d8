/*
 * Builds and maintains the list of permission entries shown by the permission screens and the
 * voice assistant settings, checks each permission's live state and drives the request flows. A
 * create method fills the shared items list, refreshStatuses gives every entry its position and
 * status, and clicks go through onItemClicked to a request method. Request results, here or in the
 * callback classes, call setItemStatus with a position from findItemStatus, which pushes the
 * change to the view through updateItemView. Every status check returns 2 when it passes and 1
 * when it fails.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.base.BaseActivity;
import com.pelnorex.thinkride.base.BasePresenter;
import com.pelnorex.thinkride.base.IBaseView;
import com.pelnorex.thinkride.executor.ExecutorDelegate;
import com.pelnorex.thinkride.util.LogWrapper;
import com.pelnorex.thinkride.util.ResourcesUtil;
import com.lorrilin.permission.SQOnPermissionCallback;
import com.lorrilin.permission.SQOnPermissionPageCallback;
import com.lorrilin.permission.SQPermissionUtil;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.home.mine.permission.CheckPermissionsActivity;
import com.cytefen.thinkride.ft.home.mine.permission.ShowPermissionActivity;
import com.cytefen.thinkride.ft.settings.voice.VoiceAssistantActivity;
import com.cytefen.thinkride.util.AppUtil;
import com.cytefen.thinkride.util.BleUtil;
import com.cytefen.thinkride.util.PermissionHelper;
import com.cytefen.thinkride.util.ShowDialogUtil;

import java.util.ArrayList;
import java.util.List;

public class PermissionPresenter extends BasePresenter<BaseActivity, BaseModel> {
    /**
     * Shared entry list. Each create method appends to it and returns the same list, so calling
     * more than one, or one twice, accumulates entries. A position here is the index setItemStatus
     * reads and writes.
     */
    public List<Permission> items = new ArrayList<>();
    /**
     * Second update target. updateItemView uses it only when mView is neither permission activity
     * and host is a VoiceAssistantActivity.
     */
    public Object host;

    @Override
    public BaseModel bindModel() {
        return new BaseModel();
    }

    public PermissionPresenter() {

    }

    /**
     * Lets a caller such as a VoiceAssistantActivity receive entry updates through host even when
     * mView is not one of the permission activities.
     */
    public PermissionPresenter(Object host) {
        this.host = host;
    }

    @Override
    public void detach() {
        super.detach();
    }

    // 供回调类访问
    public static boolean checkWifiEnabled(PermissionPresenter presenter) {
        return presenter.isWifiEnabled5();
    }

    public static void turnOnWifi(PermissionPresenter presenter) {
        presenter.openWifi();
    }

    /**
     * Every view getter below returns the same mView. Callers cast it to Context, Activity or
     * BaseActivity, so the bound view must be of the cast type.
     */
    public static IBaseView getLocationView(PermissionPresenter presenter) {
        return presenter.mView;
    }

    public static IBaseView getPermissionActivityView(PermissionPresenter presenter) {
        return presenter.mView;
    }

    public static IBaseView getBluetoothView(PermissionPresenter presenter) {
        return presenter.mView;
    }

    public static IBaseView getLocationDialogActivity(PermissionPresenter presenter) {
        return presenter.mView;
    }

    public static IBaseView getLocationSettingActivity(PermissionPresenter presenter) {
        return presenter.mView;
    }

    public static IBaseView getCameraView(PermissionPresenter presenter) {
        return presenter.mView;
    }

    public static IBaseView getStorageView(PermissionPresenter presenter) {
        return presenter.mView;
    }

    public static IBaseView getContactView(PermissionPresenter presenter) {
        return presenter.mView;
    }

    public static Activity getActivityOf(PermissionPresenter presenter) {
        return presenter.getActivity();
    }

    public static int getContactState(PermissionPresenter presenter) {
        return presenter.getContactStatus();
    }

    public static IBaseView getDialogContext(PermissionPresenter presenter) {
        return presenter.mView;
    }


    /**
     * Full list in id order 0 to 11, each created with 1 as its fourth argument. Id 6 is added,
     * with 3, only when the manufacturer is HUAWEI, ignoring case. Because of that optional entry,
     * ids 7 to 11 sit at index equal to the id on HUAWEI devices and at id minus 1 elsewhere,
     * which is why positions are looked up by id.
     */
    public List<Permission> createBasicItems() {
        int id;
        String title;
        String content;

        id = 0;
        title = ResourcesUtil.getString(R.string.permission_bluetooth);
        content = ResourcesUtil.getString(R.string.permission_bluetooth_notice);
        Permission bluePermission = new Permission(id, title, content, 1);
        items.add(bluePermission);

        id = 1;
        title = ResourcesUtil.getString(R.string.permission_wifi);
        content = ResourcesUtil.getString(R.string.permission_wifi_notice);
        Permission wifiPermission = new Permission(id, title, content, 1);
        items.add(wifiPermission);

        id = 2;
        title = ResourcesUtil.getString(R.string.permission_location);
        content = ResourcesUtil.getString(R.string.permission_location_notice);
        Permission locationPermission = new Permission(id, title, content, 1);
        items.add(locationPermission);

        id = 3;
        title = ResourcesUtil.getString(R.string.permission_notification);
        content = ResourcesUtil.getString(R.string.permission_notification_notice);
        Permission notificationPermission = new Permission(id, title, content, 1);
        items.add(notificationPermission);

        id = 4;
        title = ResourcesUtil.getString(R.string.permission_display);
        content = ResourcesUtil.getString(R.string.permission_display_notice);
        Permission displayPermission = new Permission(id, title, content, 1);
        items.add(displayPermission);

        id = 5;
        title = ResourcesUtil.getString(R.string.permission_always_location);
        content = ResourcesUtil.getString(R.string.permission_always_location_notice);
        Permission alwaysLocationPermission = new Permission(id, title, content, 1);
        items.add(alwaysLocationPermission);

        if (Build.MANUFACTURER.equalsIgnoreCase("HUAWEI")) {
            id = 6;
            title = ResourcesUtil.getString(R.string.permission_background);
            content = ResourcesUtil.getString(R.string.permission_background_notice);
            Permission backgroundPermission = new Permission(id, title, content, 3);
            items.add(backgroundPermission);
        }

        id = 7;
        title = ResourcesUtil.getString(R.string.permission_camera);
        content = ResourcesUtil.getString(R.string.permission_camera_notice);
        Permission cameraPermission = new Permission(id, title, content, 1);
        items.add(cameraPermission);

        id = 8;
        title = ResourcesUtil.getString(R.string.permission_storage);
        content = ResourcesUtil.getString(R.string.permission_storage_notice);
        Permission storagePermission = new Permission(id, title, content, 1);
        items.add(storagePermission);

        id = 9;
        title = ResourcesUtil.getString(R.string.unlimited_battery_optimization);
        content = ResourcesUtil.getString(R.string.permission_unlimited_battery_optimization_notice);
        Permission batteryPermission = new Permission(id, title, content, 1);
        items.add(batteryPermission);

        id = 10;
        title = ResourcesUtil.getString(R.string.permission_contacts);
        content = ResourcesUtil.getString(R.string.permission_contacts_notice);
        Permission contactPermission = new Permission(id, title, content, 1);
        items.add(contactPermission);

        id = 11;
        title = ResourcesUtil.getString(R.string.permission_microphone);
        content = ResourcesUtil.getString(R.string.permission_microphone_notice);
        Permission micPermission = new Permission(id, title, content, 1);
        items.add(micPermission);

        return items;
    }

    /**
     * Shorter list with icons, in display order location, overlay, battery, contacts,
     * notification, storage, microphone. Ids 0, 1, 5, 6, 7 and 12 are absent, so findItemStatus
     * returns -1 for them and setItemStatus drops those updates.
     */
    public List<Permission> createExtraItems() {
        int id;
        String title;
        String content;

        //定位
        id = 2;
        title = ResourcesUtil.getString(R.string.permission_location);
        content = ResourcesUtil.getString(R.string.permission_location_notice);
        Permission locationPermission = new Permission(id, title, content, 1, R.drawable.ic_location_permission);
        items.add(locationPermission);

        //悬浮窗口
        id = 4;
        title = ResourcesUtil.getString(R.string.permission_display);
        content = ResourcesUtil.getString(R.string.permission_display_notice);
        Permission displayPermission = new Permission(id, title, content, 1, R.drawable.ic_float);
        items.add(displayPermission);

        //电池优化
        id = 9;
        title = ResourcesUtil.getString(R.string.permission_unlimited_battery_optimization);
        content = ResourcesUtil.getString(R.string.permission_unlimited_battery_optimization_notice);
        Permission batteryPermission = new Permission(id, title, content, 1, R.drawable.ic_battery);
        items.add(batteryPermission);

        //联系人
        id = 10;
        title = ResourcesUtil.getString(R.string.permission_contacts);
        content = ResourcesUtil.getString(R.string.permission_contacts_notice);
        Permission contactPermission = new Permission(id, title, content, 1, R.drawable.ic_contact);
        items.add(contactPermission);

        //通知
        id = 3;
        title = ResourcesUtil.getString(R.string.permission_notification);
        content = ResourcesUtil.getString(R.string.permission_notification_notice);
        Permission notificationPermission = new Permission(id, title, content, 1, R.drawable.ic_notify);
        items.add(notificationPermission);

        //存储
        id = 8;
        title = ResourcesUtil.getString(R.string.permission_storage);
        content = ResourcesUtil.getString(R.string.permission_storage_notice);
        Permission storagePermission = new Permission(id, title, content, 1, R.drawable.ic_storage_permission);
        items.add(storagePermission);

        //麦克风
        id = 11;
        title = ResourcesUtil.getString(R.string.permission_microphone);
        content = ResourcesUtil.getString(R.string.permission_microphone_notice);
        Permission micPermission = new Permission(id, title, content, 1, R.drawable.ic_mac_permission);
        items.add(micPermission);

        return items;
    }

    /**
     * Call-related list of microphone, contacts and call phone. It is the only list that contains
     * id 12.
     */
    public List<Permission> createCallItems() {
        int id;
        String title;
        String content;

        //麦克风
        id = 11;
        title = ResourcesUtil.getString(R.string.permission_microphone);
        content = ResourcesUtil.getString(R.string.permission_microphone_notice);
        Permission micPermission = new Permission(id, title, content, 1, R.drawable.ic_mac_permission);
        items.add(micPermission);

        //联系人
        id = 10;
        title = ResourcesUtil.getString(R.string.permission_contacts);
        content = ResourcesUtil.getString(R.string.permission_contacts_notice);
        Permission contactPermission = new Permission(id, title, content, 1, R.drawable.ic_contact);
        items.add(contactPermission);

        //拨打电话
        id = 12;
        title = ResourcesUtil.getString(R.string.permission_call_phone);
        content = ResourcesUtil.getString(R.string.permission_call_phone_notice);
        Permission phonePermission = new Permission(id, title, content, 1, R.drawable.ic_call);
        items.add(phonePermission);

        return items;
    }


    /**
     * 刷新权限状态
     */
    public void refreshStatuses() {
        // Position is stored before the status so later findItemStatus lookups return the list
        // index. Every matched entry is pushed to the view. Example: in the basic list on a
        // non-HUAWEI device, the camera entry (id 7) gets position 6.
        for (int i = 0; i < items.size(); i++) {
            Permission item = items.get(i);
            item.setPosition(i);
            if (item.getId() == 0) {
                item.setStatus(getBluetoothStatus());
                updateItemView(i, item);
            } else if (item.getId() == 1) {
                item.setStatus(getWifiStatus());
                updateItemView(i, item);
            } else if (item.getId() == 2) {
                item.setStatus(getLocationStatus());
                updateItemView(i, item);
            } else if (item.getId() == 3) {
                item.setStatus(getNotificationStatus());
                updateItemView(i, item);
            } else if (item.getId() == 4) {
                item.setStatus(getOverlayStatus());
                updateItemView(i, item);
            } else if (item.getId() == 5) {
                item.setStatus(getBackgroundLocationStatus());
                updateItemView(i, item);
            } else if (item.getId() == 6) {
                // Id 6 has no live check; getSummaryCode keeps it at 3, the same value it is
                // created with.
                item.setStatus(getSummaryCode());
                updateItemView(i, item);
            } else if (item.getId() == 7) {
                item.setStatus(getCameraStatus());
                updateItemView(i, item);
            } else if (item.getId() == 8) {
                item.setStatus(getStorageStatus());
                updateItemView(i, item);
            } else if (item.getId() == 9) {
                item.setStatus(getBatteryStatus());
                updateItemView(i, item);
            } else if (item.getId() == 11) {
                item.setStatus(getMicrophoneStatus());
                updateItemView(i, item);
            } else if (item.getId() == 10) {
                item.setStatus(getContactStatus());
                updateItemView(i, item);
            } else if (item.getId() == 12) {
                item.setStatus(getCallPhoneStatus());
                updateItemView(i, item);
            }
        }
    }

    public final int getSummaryCode() {
        return 3;
    }


    public void refreshFirstItem() {
        // Assumes index 0 holds the Bluetooth entry, as in createBasicItems. The view is refreshed
        // only when the live status differs from the stored one.
        if (items.size() > 0) {
            int status = getBluetoothStatus();
            if (items.get(0).getStatus() != status) {
                items.get(0).setStatus(getBluetoothStatus());
                updateItemView(0, items.get(0));
            }
        }
    }

    public final int getBluetoothStatus() {
        // From API 31, Bluetooth access is split into the BLUETOOTH_SCAN and BLUETOOTH_CONNECT
        // runtime permissions; older releases use BLUETOOTH and BLUETOOTH_ADMIN. Any missing
        // permission returns 1 before the adapter is read. Example: on API 33 with both granted
        // but Bluetooth off, the result is 1.
        if (Build.VERSION.SDK_INT >= 31) {
            if (ActivityCompat.checkSelfPermission(getContext2(), Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_DENIED) {
                return 1;
            }

            if (ActivityCompat.checkSelfPermission(getContext2(), Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_DENIED) {
                return 1;
            }
        } else {
            if (ActivityCompat.checkSelfPermission(getContext2(), Manifest.permission.BLUETOOTH) == PackageManager.PERMISSION_DENIED) {
                return 1;
            }
            if (ActivityCompat.checkSelfPermission(getContext2(), Manifest.permission.BLUETOOTH_ADMIN) == PackageManager.PERMISSION_DENIED) {
                return 1;
            }
        }

        if (!BleUtil.isBluetoothEnabled()) {
            return 1;
        }
        return 2;
    }

    public final int getWifiStatus() {
        // All three Wi-Fi related permissions and an enabled radio are needed for 2; the first
        // failure returns 1.
        if (ActivityCompat.checkSelfPermission(getContext2(), Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_DENIED) {
            return 1;
        }

        if (ActivityCompat.checkSelfPermission(getContext2(), Manifest.permission.CHANGE_WIFI_STATE) == PackageManager.PERMISSION_DENIED) {
            return 1;
        }

        if (ActivityCompat.checkSelfPermission(getContext2(), Manifest.permission.CHANGE_NETWORK_STATE) == PackageManager.PERMISSION_DENIED) {
            return 1;
        }

        if (!isWifiEnabled5()) {
            return 1;
        }
        return 2;
    }


    /**
     * 通知数据
     */
    public final int getNotificationStatus() {
        // Reports 2 only while NotifyStateManager says it is listening for this context.
        if (NotifyStateManager.getInstance().isListening(getContext2())) {
            return 2;
        }

        return 1;
    }

    public final int getOverlayStatus() {
        // Overlay access is granted on a settings screen, not through a runtime dialog, so it is
        // read from Settings.canDrawOverlays. requestOverlay opens that screen.
        if (Settings.canDrawOverlays(getContext2())) {
            return 2;
        }
        return 1;
    }

    public final int getBackgroundLocationStatus() {
        // Compares against PERMISSION_GRANTED where the other checks compare against
        // PERMISSION_DENIED. Since checkSelfPermission returns one of those two values, the
        // outcome is the same.
        if (ContextCompat.checkSelfPermission(getContext2(), Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return 1;
        }
        return 2;
    }

    public final int getLocationStatus() {
        // Both coarse and fine location are needed for 2. With only coarse granted, the result is
        // 1.
        if (ActivityCompat.checkSelfPermission(getContext2(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_DENIED) {
            return 1;
        }

        if (ActivityCompat.checkSelfPermission(getContext2(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED) {
            return 1;
        }
        return 2;
    }

    public final int getCameraStatus() {
        if (ActivityCompat.checkSelfPermission(getContext2(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            return 1;
        }
        return 2;
    }

    public final int getStorageStatus() {
        // The storage set comes from PermissionHelper.permissionStorages for the current context,
        // and all of it must be granted.
        if (SQPermissionUtil.isGranted(getContext2(), PermissionHelper.permissionStorages(getContext2()))) {
            return 2;
        }
        return 1;
    }

    public final int getContactStatus() {
        // Without a view only READ_CONTACTS is checked; with one, the combined contacts-and-calls
        // check applies. onItemClicked uses the same mView test to choose requestContacts or
        // requestContactAndCall, so the request matches what is checked here.
        if (mView == null) {
            if (SQPermissionUtil.isGranted(getContext2(), Manifest.permission.READ_CONTACTS)) {
                return 2;
            }
            return 1;
        } else {
            if (PermissionHelper.hasContactAndCallsPermission(getContext2())) {
                return 2;
            }
            return 1;
        }
    }

    public final int getMicrophoneStatus() {
        if (SQPermissionUtil.isGranted(getContext2(), Manifest.permission.RECORD_AUDIO)) {
            return 2;
        }
        return 1;
    }

    public final int getCallPhoneStatus() {
        if (SQPermissionUtil.isGranted(getContext2(), Manifest.permission.CALL_PHONE)) {
            return 2;
        }
        return 1;
    }

    public final int getBatteryStatus() {
        if (PermissionHelper.hasBatteryIgnorePermission(getContext2())) {
            return 2;
        }
        return 1;
    }


    /**
     * Dispatches by id to the matching request method. Id 6 has no branch here and is handled by
     * onItemAction, and an unknown id does nothing.
     */
    public void onItemClicked(Permission item) {
        if (item.getId() == 0) {
            requestBluetooth();
        } else if (item.getId() == 1) {
            requestWifi();
        } else if (item.getId() == 2) {
            requestLocation();
        } else if (item.getId() == 3) {
            requestNotification();
        } else if (item.getId() == 4) {
            requestOverlay();
        } else if (item.getId() == 7) {
            requestCamera();
        } else if (item.getId() == 8) {
            requestStorage();
        } else if (item.getId() == 9) {
            requestBatteryOptimization();
        } else if (item.getId() == 10) {
            if (mView == null) {
                requestContacts();
            } else {
                requestContactAndCall();
            }
        } else if (item.getId() == 5) {
            requestBackgroundLocation();
        } else if (item.getId() == 12) {
            requestCallPhone();
        } else if (item.getId() == 11) {
            requestMicrophone();
        }
    }

    /**
     * Secondary action of an entry. Id 5 opens a page through ThinkRideApp. Id 6 shows a dialog
     * whose button opens the vendor settings with request code 789, which requires mView to be an
     * Activity.
     */
    public void onItemAction(Context context, Permission item) {
        if (item.getId() == 5) {
            ThinkRideApp.toProtocol(context, 8, null, false, null);
        } else if (item.getId() == 6) {
            ShowDialogUtil.showBackgroundPermissionDialog(mView, null, v -> PermissionHelper.goHuaweiSetting((Activity) mView, 789), null);
        }
    }


    /**
     * 根据结果设置item状态并刷新界面
     */
    public void setItemStatus(int pos, int status) {
        // findItemStatus returns -1 for an id absent from the current list, so such updates are
        // dropped. Example: createCallItems has no id 5, so a background location grant changes
        // nothing there.
        if (pos < 0) {
            return;
        }

        // An unchanged status skips the view refresh, except for id 6, whose entry is redrawn
        // every time.
        if (items.get(pos).getStatus() == status && items.get(pos).getId() != 6) {
            return;
        }

        items.get(pos).setStatus(status);
        updateItemView(pos, items.get(pos));
    }

    /**
     * 更新item界面
     */
    public void updateItemView(int pos, Permission item) {

        // At most one target is updated. CheckPermissionsActivity or ShowPermissionActivity as
        // mView take precedence over a VoiceAssistantActivity host, and with none of these nothing
        // happens.
        if (mView instanceof CheckPermissionsActivity) {
            ((CheckPermissionsActivity) mView).updateItemStatus(pos, item);
        } else if (mView instanceof ShowPermissionActivity) {
            ((ShowPermissionActivity) mView).updateItemStatus(pos, item);
        } else if (host instanceof VoiceAssistantActivity) {
            ((VoiceAssistantActivity) host).dispatchSettingChange(pos, item);
        }

    }


    /**
     * 查找相对item位置
     */
    public int findItemStatus(int id) {
        // Linear search returning the position stored by refreshStatuses, not the loop index. The
        // first entry with the id wins, and -1 means not found.
        for (Permission item : items) {
            if (item.getId() == id) {
                return item.getPosition();
            }
        }
        return -1;
    }

    public void requestBluetooth() {
        String[] permissions = PermissionHelper.getBlePermissions();
        // Unlike the other requests, this one also calls unchecked(). On a full grant with the
        // adapter off, BleUtil.turnOnBle runs through ExecutorDelegate. refreshFirstItem runs on
        // every grant callback, partial or not.
        SQPermissionUtil.with(mView)
                .unchecked()
                .permission(permissions)
                .interceptor(PermissionHelper.createPermissionInterceptor())
                .request(new SQOnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> permissions, boolean allGranted) {
                        LogWrapper.e("开启WIFI相关权限", "被拒绝");
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            if (!BleUtil.isBluetoothEnabled()) {
                                ExecutorDelegate.perform(() -> {
                                    BleUtil.turnOnBle();
                                });
                            }
                        }
                        refreshFirstItem();
                    }
                });
    }



    /**
     * 1.开启WIFI
     */
    public void requestWifi() {

        String[] permissions = new String[]{
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.CHANGE_WIFI_STATE,
                Manifest.permission.CHANGE_NETWORK_STATE};
        SQPermissionUtil.with(mView)
                .permission(permissions)// 设置这次请求的权限（注意：一定要在注册清单声明权限）
                .interceptor(PermissionHelper.createPermissionInterceptor())
                .request(new SQOnPermissionCallback() {

                    @Override
                    public void onDenied(List<String> permissions, boolean allGranted) {
                        LogWrapper.e("开启WIFI相关权限", "被拒绝");
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        // With all three granted, an enabled radio sets index 1, the Wi-Fi entry
                        // in createBasicItems, to 2; otherwise openWifi tries to switch the radio
                        // on. A partial grant changes nothing.
                        if (allGranted) {
                            if (checkWifiEnabled(PermissionPresenter.this)) {
                                setItemStatus(1, 2);
                            } else {
                                turnOnWifi(PermissionPresenter.this);
                            }
                        }
                    }
                });
    }

    /**
     * 2.开启位置信息
     */
    public void requestLocation() {
        String[] permissions = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };
        // Fine and coarse location are requested together, matching getLocationStatus, which needs
        // both for 2.
        SQPermissionUtil.with(mView)
                .permission(permissions)// 设置这次请求的权限（注意：一定要在注册清单声明权限）
                .interceptor(PermissionHelper.createPermissionInterceptor())
                .request(new LocationPermissionCallback(this, permissions));
    }

    /**
     * 后台定位权限
     */
    public final void requestBackgroundLocation() {
        // Background location is requested on its own, because Android 11 and later require it to
        // be requested separately from foreground location. LocationCallback may send the user on
        // to the system permission page.
        SQPermissionUtil.with(mView)
                .permission(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                .interceptor(PermissionHelper.createPermissionInterceptor())
                .request(new LocationCallback(this));
    }

    /**
     * 3.开启通知
     */
    public void requestNotification() {
        // App notifications are enabled first if off. The listener permission is then requested
        // through the context rather than mView, with no interceptor, and a grant starts listening
        // and marks id 3.
        if (!AppUtil.isOpenNotification(getContext2())) {
            AppUtil.enableNotification(getContext2());
        }

        SQPermissionUtil.with(getContext2())
                .permission(Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE)
                .request(new SQOnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        NotifyStateManager.getInstance().startListening(getContext2());
                        setItemStatus(findItemStatus(3), 2);
                    }
                });
    }


    /**
     * 4.开启悬浮框
     */
    public void requestOverlay() {
        // Overlay access is toggled on the system settings screen for this package. The result
        // returns to that activity under request code 10001, and refreshOverlay rereads the actual
        // state.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        intent.setData(Uri.parse("package:" + getContext2().getPackageName()));
        getActivity().startActivityForResult(intent, 10001);
    }

    /**
     * 7.开启摄像头
     */
    public void requestCamera() {
        SQPermissionUtil.with(mView)
                .permission(Manifest.permission.CAMERA)
                .interceptor(PermissionHelper.createPermissionInterceptor())
                .request(new SQOnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> permissions, boolean all) {
                        // Only when all is true does the user get the app's permission page. A
                        // grant there passes CAMERA to savePermanentRejection(true, ...) before
                        // marking id 7.
                        if (all) {
                            SQPermissionUtil.startPermissionActivity((Activity) getCameraView(PermissionPresenter.this), Manifest.permission.CAMERA, new SQOnPermissionPageCallback() {
                                @Override
                                public void onGranted() {
                                    PermissionHelper.savePermanentRejection(true, Manifest.permission.CAMERA);
                                    setItemStatus(findItemStatus(7), 2);
                                }

                                @Override
                                public void onDenied() {
                                }
                            });
                        }
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Any grant, full or partial, marks id 7 without checking all.
                        setItemStatus(findItemStatus(7), 2);
                    }
                });
    }


    /**
     * 8.开启内部/外部存储
     */
    public void requestStorage() {
        SQPermissionUtil.with(mView)
                .permission(PermissionHelper.permissionStorages(mView))
                .interceptor(PermissionHelper.createPermissionInterceptor())
                .request(new SQOnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> permissions, boolean all) {
                        // A partial denial is ignored. On full denial, the storage dialog's
                        // callback always passes the storage set to savePermanentRejection, and
                        // marks id 8 only when which is true.
                        if (!all) {
                            return;
                        }
                        // 显示解释对话框
                        ShowDialogUtil.showStoragePermissionDialog((Activity) getStorageView(PermissionPresenter.this), (dialog, which) -> {
                            PermissionHelper.savePermanentRejection(true, PermissionHelper.permissionStorages((Context) getContactView(PermissionPresenter.this)));
                            if (which) {
                                setItemStatus(findItemStatus(8), 2);
                            }
                        });
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            setItemStatus(findItemStatus(8), 2);
                        }
                    }
                });
    }


    public void requestBatteryOptimization() {
        // Requested through the context with no interceptor; only a grant changes the id 9 entry.
        SQPermissionUtil.with(getContext2())
                .permission(Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                .request(new SQOnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> permissions, boolean all) {

                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        setItemStatus(findItemStatus(9), 2);
                    }
                });
    }

    /**
     * 10.开启联系人
     */
    public final void requestContacts() {
        // Used when there is no view. ContactPermissionCallback handles both outcomes, and no
        // interceptor is set.
        SQPermissionUtil.with(getContext2())
                .permission(Manifest.permission.READ_CONTACTS)
                .request(new ContactPermissionCallback(this));
    }

    /**
     * 11.开启麦克风
     */
    public void requestMicrophone() {
        // Uses getContext2, which falls back to the top activity or the application, so the
        // request does not depend on mView.
        SQPermissionUtil.with(getContext2())
                .permission(Manifest.permission.RECORD_AUDIO)// 设置这次请求的权限（注意：一定要在注册清单声明权限）
                .interceptor(PermissionHelper.createPermissionInterceptor())
                .request(new MicrophoneCallback(this));
    }

    public final void requestContactAndCall() {
        // The permission set comes from PermissionHelper.getContactAndCallPermissions, and
        // ContactCallback handles the result.
        SQPermissionUtil.with(getContext2())
                .permission(PermissionHelper.getContactAndCallPermissions())
                .interceptor(PermissionHelper.createPermissionInterceptor())
                .request(new ContactCallback(this));
    }

    public final void requestCallPhone() {
        SQPermissionUtil.with(getContext2())
                .permission(Manifest.permission.CALL_PHONE)
                .request(new SQOnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> permissions, boolean all) {
                        // On full denial the app permission page opens if an activity is
                        // available. A grant from either path marks id 12 with status 2.
                        if (all) {
                            Activity activity = getActivityOf(PermissionPresenter.this);
                            if (activity == null) {
                                return;
                            }

                            SQPermissionUtil.startPermissionActivity(activity, Manifest.permission.CALL_PHONE, new SQOnPermissionPageCallback() {
                                @Override
                                public void onGranted() {
                                    setItemStatus(findItemStatus(12), 2);
                                }

                                @Override
                                public void onDenied() {

                                }
                            });
                        }
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        setItemStatus(findItemStatus(12), 2);
                    }
                });
    }


    public void refreshOverlay() {
        // Rereads overlay access, for example after the settings screen from requestOverlay.
        // setItemStatus skips the redraw when nothing changed.
        if (Settings.canDrawOverlays(getContext2())) {
            setItemStatus(findItemStatus(4), 2);
        } else {
            setItemStatus(findItemStatus(4), 1);
        }
    }


    public void refreshWifi() {
        // Addresses index 1, the Wi-Fi entry's position in createBasicItems, and sets 2 or 1 from
        // the radio state alone, without rechecking the permissions.
        if (isWifiEnabled5()) {
            setItemStatus(1, 2);
        } else {
            setItemStatus(1, 1);
        }
    }

    /**
     * 是否开启WIFI
     */
    public final boolean isWifiEnabled5() {
        // Gets the WifiManager from the application context; the result reflects only whether the
        // radio is on.
        WifiManager wifiManager = (WifiManager) getContext2().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager.isWifiEnabled();
    }

    public final void openWifi() {
        WifiManager wifiManager = (WifiManager) getContext2().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (!wifiManager.isWifiEnabled()) {

            // From Android 10 (API 29), apps can no longer switch Wi-Fi on themselves, so a tip
            // dialog opens the internet connectivity panel and no status changes on this path.
            // Earlier releases show a toast, call setWifiEnabled(true) and mark index 1 only if
            // that returns true.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ShowDialogUtil.showOpenWifiRefTipDialog(getContext2(), v -> {
                    Intent panelIntent = new Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY);
                    getContext2().startActivity(panelIntent);
                });
            } else {
                Toasty.showLong(getContext2(), ResourcesUtil.getString(R.string.wifi_connect_open));
                boolean value = wifiManager.setWifiEnabled(true);
                if (value) {
                    setItemStatus(1, 2);
                }
            }

        } else {
            // The radio is already on, so index 1 is marked 2 directly.
            setItemStatus(1, 2);
        }
    }


    public String buildPermissionSummary() {
        StringBuilder builder = new StringBuilder();
        // Every check is rerun live rather than read from stored entry statuses, and each status
        // of 2 appends its label followed by a comma. Example: with only Bluetooth and camera
        // granted, the two labels come out joined by a single comma once the trailing one is
        // removed.
        if (getBluetoothStatus() == 2) {
            builder.append("开启手机蓝牙,");
        }
        if (getWifiStatus() == 2) {
            builder.append("开启手机WIFI,");
        }
        if (getLocationStatus() == 2) {
            builder.append("允许访问位置信息,");
        }
        if (getNotificationStatus() == 2) {
            builder.append("获取通知栏消息,");
        }
        if (getOverlayStatus() == 2) {
            builder.append("允许“在其他应用上层显示”,");
        }
        if (getBackgroundLocationStatus() == 2) {
            builder.append("“始终允许”访问位置信息,");
        }
        if (getSummaryCode() == 2) {
            builder.append("允许后台应用活动,");
        }
        if (getCameraStatus() == 2) {
            builder.append("手机相机权限,");
        }
        if (getStorageStatus() == 2) {
            builder.append("手机存储权限,");
        }
        if (getBatteryStatus() == 2) {
            builder.append("电池优化权限,");
        }
        if (getContactStatus() == 2) {
            builder.append("获取通讯录权限,");
        }
        if (getMicrophoneStatus() == 2) {
            builder.append("麦克风权限,");
        }
        if (getCallPhoneStatus() == 2) {
            builder.append("拨打电话权限,");
        }
        String value = builder.toString();
        // Removes the comma left by the last label. With nothing granted the builder is empty, has
        // no comma, and an empty string is returned.
        if (value.endsWith(",")) {
            builder.deleteCharAt(builder.length() - 1);
            value = builder.toString();
        }
        return value;
    }

    /**
     * Falls back to the top activity from ThinkRideApp when there is no view or the view's context
     * is not an Activity.
     */
    public final Activity getActivity() {
        if (mView == null) {
            return ThinkRideApp.getInstance().getTopActivity();
        } else {
            if (mView.getContext() instanceof Activity) {
                return (Activity) mView.getContext();
            } else {
                return ThinkRideApp.getInstance().getTopActivity();
            }
        }
    }

    /**
     * Prefers the activity from getActivity and falls back to ThinkRideApp.getApplication() when
     * that is null, so status checks still run without a bound view.
     */
    public Context getContext2() {
        Activity activity = getActivity();
        if (activity != null) {
            return activity;
        }

        return ThinkRideApp.getApplication();
    }
}
