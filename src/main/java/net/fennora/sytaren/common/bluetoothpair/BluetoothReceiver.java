/*
 * A broadcast receiver that keeps a list of ACL-connected Bluetooth devices and forwards
 * connection and adapter changes to BluetoothAutoLinkHelper, VoiceBridge and MusicBridge. Those
 * forwards are posted with delays on the helper's handler. Registration and unregistration are
 * guarded by a static flag, and registering also adds an activity-life listener that clears the
 * list once the app is no longer started. Pairing requests only cancel an ongoing discovery, and
 * only when the needed permissions are granted.
 */
package net.fennora.sytaren.common.bluetoothpair;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import net.fennora.sytaren.ActivityStackManager;
import net.fennora.sytaren.bridge.MusicBridge;
import net.fennora.sytaren.bridge.VoiceBridge;
import net.fennora.sytaren.utils.L;
import net.fennora.sytaren.utils.PermissionCheck;

public class BluetoothReceiver extends BroadcastReceiver{

    public static final String TAG = "BluetoothReceiver";

    /**
     * Fallback for a missing EXTRA_STATE. It matches neither STATE_OFF (10) nor STATE_TURNING_OFF
     * (13), so a broadcast without the extra is not treated as the adapter going off.
     */
    public int DEFAULT_VALUE_BLUETOOTH = 1000;

    /**
     * Each connect broadcast appends its device without checking for duplicates, and each
     * disconnect removes one equal entry. The list is cleared when the adapter goes off, when the
     * app goes to the background and on unregistering.
     */
    private final List<BluetoothDevice> connectedDevices = new ArrayList<>();

    /**
     * Static, so the guard is shared by every instance of this receiver.
     */
    private static boolean registered;

    private final ActivityStackManager.OnActivityLifeListener activityLifeListener = new ActivityStackManager.OnActivityLifeListener() {

        @Override
        public void onActivityStop(Activity activity, int num) {
            super.onActivityStop(activity, num);
            if(!ActivityStackManager.getInstance().isAppStarted()){
                connectedDevices.clear();
                L.d(TAG,"background clear");
            }
        }
    };

    @Override
    public void onReceive(Context context, Intent intent) {

        final String action = intent.getAction();
        // Adapter state broadcasts carry no device, so device can be null there.
        final BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        L.d(TAG, "onReceive action = " +action + " device = " + device);
        BluetoothAutoLinkHelper linkHelper = BluetoothAutoLinkHelper.getInstance();
        Handler handler = linkHelper.getHandler();
        if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {
            connectedDevices.add(device);
            // Runs 1000ms later on the helper's handler: first the helper, then voice, then music
            // are told about the connection.
            handler.postDelayed(() -> {
                linkHelper.onAclConnected();
                VoiceBridge.getImpl().onBlueToothReConnect(true);
                MusicBridge.getImpl().onBluetoothStateChanged(true);
            }, 1000);
        } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
            connectedDevices.remove(device);
            // Disconnect handling runs after a 100ms delay on the same handler.
            handler.postDelayed(this::handleAclDisconnected, 100);
        } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
            final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, DEFAULT_VALUE_BLUETOOTH);
            // Only the off and turning-off states are acted on; turning on and on are ignored.
            if (state == BluetoothAdapter.STATE_OFF || state == BluetoothAdapter.STATE_TURNING_OFF) {
                connectedDevices.clear();
                handler.postDelayed(this::handleAdapterReset, 100);
                L.d(TAG,"ACTION_STATE_CHANGED clear");
            }
        } else if (BluetoothDevice.ACTION_PAIRING_REQUEST.equals(action)) {
            boolean hasScanPermission = true;
            // Before Android 12 no runtime check is made. From Android 12 on, both
            // BLUETOOTH_CONNECT and BLUETOOTH_SCAN must be granted before discovery is cancelled.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                hasScanPermission = PermissionCheck.checkPermissionGrant(new String[]{Manifest.permission.BLUETOOTH_CONNECT,
                        Manifest.permission.BLUETOOTH_SCAN});
            }
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (hasScanPermission && adapter.isDiscovering()) {
                BluetoothAdapter.getDefaultAdapter().cancelDiscovery();
            }
        }
    }

    /**
     * 处理蓝牙连接断开后续工作
     */
    private void handleAclDisconnected() {
        // Music is told first. The speech dialog is closed only when showTTSForDAVoice returns
        // false, and voice is always told the link dropped.
        MusicBridge.getImpl().onBluetoothStateChanged(false);
        if (!BluetoothAutoLinkHelper.getInstance().showTTSForDAVoice()) {
            VoiceBridge.getImpl().dismissSpeechDialog();
        }
        VoiceBridge.getImpl().onBlueToothReConnect(false);
    }

    /**
     * 处理蓝牙关闭后续工作
     */
    private void handleAdapterReset() {
        // Same as the disconnect path but without the music notification.
        if (!BluetoothAutoLinkHelper.getInstance().showTTSForDAVoice()) {
            VoiceBridge.getImpl().dismissSpeechDialog();
        }
        VoiceBridge.getImpl().onBlueToothReConnect(false);
    }


    /**
     * Returns the live list, so a caller's changes alter the receiver's own state.
     */
    public List<BluetoothDevice> getConnectDeviceList() {
        return connectedDevices;
    }

    /**
     * The O check picks the overload that takes an export flag; older versions use the flag-less
     * call.
     */
    public void registerBluetoothReceiver(Context context) {
        if (!registered) {
            L.d(TAG, "registerBluetoothReceiver");
            registered = true;
            final IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
            intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
            intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
            intentFilter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);
            intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.registerReceiver(this, intentFilter, Context.RECEIVER_EXPORTED);
            } else {
                context.registerReceiver(this, intentFilter);
            }
            ActivityStackManager.getInstance().addActivityLifeListener(activityLifeListener);
        }
    }

    public void unRegisterBluetoothReceiver(Context context) {
        if (registered) {
            L.d(TAG, "unRegisterBluetoothReceiver");
            registered = false;
            try {
                // Failures, such as unregistering from a context it was never registered with, are
                // logged rather than thrown.
                context.unregisterReceiver(this);
            } catch (Exception e) {
                L.e(TAG, "e = " + e.getMessage());
            }
            ActivityStackManager.getInstance().removeActivityLifeListener(activityLifeListener);
            connectedDevices.clear();
        }
    }
}
