/*
 * Helpers around the default Bluetooth adapter: reading adapter and GATT connection state,
 * checking bond state and runtime permissions, removing bonds and turning Bluetooth on.
 * getDeviceType classifies a scanned device from its service UUID list, and for one UUID also from
 * its raw advertising bytes. isADASData and isPairInfo walk those bytes as length-prefixed
 * structures. All methods are static and keep no state, and several return false or a fallback
 * value instead of throwing when the adapter, a permission or an address is missing.
 */
package com.cytefen.thinkride.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.ParcelUuid;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.pelnorex.thinkride.util.LogWrapper;

import java.lang.reflect.Method;
import java.util.List;

import unnamed.ThinkRideApp;

public class BleUtil {
    private static final String TAG = "BleUtil";

    // ADAS
    private static boolean isADAS(byte[] deviceData, List<ParcelUuid> uuids) {
        boolean isADAS = false;
        for (int i = 0; i < uuids.size(); i++) {
            // uuid = 0000e0ff-3d17-d293-8e48-14fe2e4da212
            String uuid = uuids.get(i).getUuid().toString();
            if (TextUtils.equals(uuid, "0000e0ff-3d17-d293-8e48-14fe2e4da212")) {
                if (isADASData(deviceData)) {
                    isADAS = true;
                }
                break;
            }
        }
        return isADAS;
    }

    /**
     * Walks the bytes as a chain of structures, each a length byte followed by that many bytes,
     * the first of which is the type; input shorter than 20 bytes is rejected outright.
     */
    private static boolean isADASData(byte[] data) {
        if (data == null || data.length < 20) {
            return false;
        }
        int length = data.length;
        int i = 0;
        int tempLen = 0;
        // -1 means the next byte is the current structure's type byte; it becomes 1 once that byte
        // is read, so later bytes of the same structure are only counted down.
        int tempType = -1;
        while (true) {
            if (i == length) break;
            if (tempLen == 0) {
                // A length byte of 0 leaves tempLen at 0, so the following byte is read as the
                // next length.
                tempLen = data[i] & 0xff;
                tempType = -1;
            } else {
                // 遍历所有的AD，直到找到type=0x1c的AD
                if (tempType == -1) {
                    if (data[i] == 0x1C) {
                        // tempLen still equals the length byte here because it is decremented
                        // afterwards, so 2 means the type byte plus one data byte. Example: 02 1C
                        // A1 at the start gives tempLen 2 at i=1 and data[2] is 0xA1, so it
                        // returns true; 03 1C A1 xx does not match.
                        if (i + 1 < length && (data[i + 1] & 0xff) == 0xA1 && tempLen == 2) {
                            return true;
                        }
                    }
                    tempType = 1;
                }
                tempLen--;
            }
            i++;
        }
        return false;
    }

    /**
     * Returns 0 when the device has no adapter; 0 is never STATE_ON, so isBluetoothEnabled then
     * reports false.
     */
    public static int getBluetoothState() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            return adapter.getState();
        }
        return 0;
    }

    /**
     * Returns the caller's fallback unchanged for an empty mac, otherwise the GATT connection
     * state from BluetoothManager; on API 31 and later without BLUETOOTH_CONNECT it returns
     * STATE_DISCONNECTED without querying the manager.
     */
    public static int getConnectionState(Context context, String mac, int state) {
        if (!TextUtils.isEmpty(mac)) {
            BluetoothManager manager = (BluetoothManager)
                    context.getApplicationContext().getSystemService(Context.BLUETOOTH_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ActivityCompat.checkSelfPermission(context,
                        Manifest.permission.BLUETOOTH_CONNECT)
                        != PackageManager.PERMISSION_GRANTED) {
                    return BluetoothProfile.STATE_DISCONNECTED;
                }
            }
            return manager.getConnectionState(
                    BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac),
                    BluetoothGatt.GATT);
        }
        return state;
    }

    /**
     * Checks run in a fixed order (ADAS, then isFlexScreen, then isCenterControl), so a device
     * advertising several of these UUIDs gets the first match's code of 1, 4 or 5; a null list or
     * no match gives 0.
     */
    public static int getDeviceType(BluetoothDevice device, byte[] deviceData,
                                    List<ParcelUuid> uuids) {
        int type = 0;
        if (uuids == null) {
            return type;
        }
        if (isADAS(deviceData, uuids)) {
            return 1;
        }

        if (isFlexScreen(uuids)) {
            return 4;
        }

        if (isCenterControl(uuids)) {
            return 5;
        }
        return type;
    }

    // 柔性屏
    private static boolean isFlexScreen(List<ParcelUuid> uuids) {
        for (int i = 0; i < uuids.size(); i++) {
            // uuid = 0000e0ff-3e17-d293-8e48-14fe2e4da212
            String uuid = uuids.get(i).getUuid().toString();
            if (TextUtils.equals(uuid, "0000e0ff-3e17-d293-8e48-14fe2e4da212")) {
                return true;
            }
        }
        return false;
    }

    public static boolean isBluetoothEnabled() {
        return getBluetoothState() == BluetoothAdapter.STATE_ON;
    }

    // 中控屏
    private static boolean isCenterControl(List<ParcelUuid> uuids) {
        boolean isCenterControl = false;
        for (int i = 0; i < uuids.size(); i++) {
            // uuid = 0000e0ff-4017-d293-8e48-14fe2e4da212
            String uuid = uuids.get(i).getUuid().toString();
            if (TextUtils.equals(uuid, "0000e0ff-4017-d293-8e48-14fe2e4da212")) {
                isCenterControl = true;
                break;
            }
        }
        return isCenterControl;
    }

    /**
     * Any exception from looking up or querying the device, such as getRemoteDevice rejecting a
     * malformed address, is printed and becomes false.
     */
    public static boolean isCenterControlBond(String mac) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (null == adapter) {
            return false;
        }
        BluetoothDevice shouldConnectKLDevice;
        try {
            shouldConnectKLDevice = adapter.getRemoteDevice(mac);
            if (shouldConnectKLDevice.getBondState() == BluetoothDevice.BOND_BONDED) {
                return true;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return false;
    }

    public static boolean isConnected(Context context, String address) {
        // check Mac
        if (TextUtils.isEmpty(address)) {
            return false;
        }

        // Addresses without a colon are rejected here, before getConnectionState reaches
        // getRemoteDevice, which throws IllegalArgumentException for a malformed address.
        if (!address.contains(":")) {
            return false;
        }
        // get Current Connection State
        int mCurrentConnectionState = BleUtil.getConnectionState(context, address, -1);
        // The -1 fallback only applies to an empty address, already excluded above; 2 is the value
        // of BluetoothProfile.STATE_CONNECTED.
        return mCurrentConnectionState == 2;
    }

    public static boolean isEnabled() {
        return BluetoothAdapter.getDefaultAdapter().isEnabled();
    }

    /**
     * Uses the same structure walk as isADASData but looks for a type 0x16 structure whose length
     * byte is 9 (type plus eight data bytes) and whose first data byte has its lowest bit set.
     * Example: 09 16 03 returns true since 0x03 & 1 is 1; 09 16 02 does not.
     */
    public static boolean isPairInfo(byte[] data) {
        if (data == null || data.length < 20) {
            return false;
        }

        int length = data.length;
        int i = 0;
        int tempLen = 0;
        int tempType = -1;
        while (true) {
            if (i == length) break;
            if (tempLen == 0) {
                tempLen = data[i] & 0xff;
                tempType = -1;
            } else {
                // 遍历所有的AD，直到找到type=0x16的AD
                if (tempType == -1) {
                    if (data[i] == 0x16) {
                        if (i + 1 < length) {
                            if ((data[i + 1] & 0x1) == 1 && tempLen == 9) {
                                return true;
                            }
                        }
                    }
                    tempType = 1;
                }
                tempLen--;
            }
            i++;
        }
        return false;
    }

    // 升级
    private static boolean isUpgradeService(List<ParcelUuid> uuids) {
        for (int i = 0; i < uuids.size(); i++) {
            // uuid = 0000e0ff-5817-d293-8e48-14fe2e4da212
            String uuid = uuids.get(i).getUuid().toString();
            if (TextUtils.equals(uuid, "0000e0ff-5817-d293-8e48-14fe2e4da212")) {
                return true;
            }
        }
        return false;
    }

    /**
     * removeBond is looked up and invoked by reflection. Any failure, including a missing method,
     * an invocation error or a malformed address, is printed and returns false; otherwise the
     * invoked method's own boolean is returned.
     */
    public static boolean removeBondDevice(String mac) {
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (null == adapter) {
                return false;
            }
            BluetoothDevice device = adapter.getRemoteDevice(mac);
            @SuppressLint("MissingPermission") Method m = BluetoothDevice.class.getMethod("removeBond");
            boolean returnValue = (Boolean) m.invoke(device);
            System.out.println("removeBond invoked, result: " + returnValue);
            return returnValue;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return false;
    }

    /**
     * The permission is checked against the application context, not a caller's; on API 31 and
     * later a missing BLUETOOTH_CONNECT reports not bonded.
     */
    @SuppressLint("MissingPermission")
    public static boolean isBonded(String mac) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ActivityCompat.checkSelfPermission(ThinkRideApp.getApplication(),
                    Manifest.permission.BLUETOOTH_CONNECT)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac)
                .getBondState() == BluetoothDevice.BOND_BONDED;
    }

    /**
     * Stops at the first denied permission and logs only that one, even if others are also
     * missing. API 31 and later need BLUETOOTH_SCAN and BLUETOOTH_CONNECT, older versions
     * BLUETOOTH and BLUETOOTH_ADMIN; both paths then need coarse and fine location.
     */
    public static boolean isPermissionsReady(Context context) {
        if (context == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN)
                    == PackageManager.PERMISSION_DENIED) {
                LogWrapper.e(TAG, "ble can't scan, you need request permission : "
                        + Manifest.permission.BLUETOOTH_SCAN);
                return false;
            }
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT)
                    == PackageManager.PERMISSION_DENIED) {
                LogWrapper.e(TAG, "ble can't scan, you need request permission : "
                        + Manifest.permission.BLUETOOTH_CONNECT);
                return false;
            }
        } else {
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH)
                    == PackageManager.PERMISSION_DENIED) {
                LogWrapper.e(TAG, "ble can't scan, you need request permission : "
                        + Manifest.permission.BLUETOOTH);
                return false;
            }
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_ADMIN)
                    == PackageManager.PERMISSION_DENIED) {
                LogWrapper.e(TAG, "ble can't scan, you need request permission : "
                        + Manifest.permission.BLUETOOTH_ADMIN);
                return false;
            }
        }
        if (ActivityCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_DENIED) {
            LogWrapper.e(TAG, "ble can't scan, you need request permission : "
                    + Manifest.permission.ACCESS_COARSE_LOCATION);
            return false;
        }

        if (ActivityCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_DENIED) {
            LogWrapper.e(TAG, "ble can't scan, you need request permission : "
                    + Manifest.permission.ACCESS_FINE_LOCATION);
            return false;
        }
        return true;
    }

    /**
     * On API 33 and later it starts the system enable request from the top activity with request
     * code 0 and returns false, because the outcome only arrives later in that activity's result
     * callback. On older versions it returns enable()'s own result.
     */
    public static boolean turnOnBle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            ThinkRideApp.getInstance().getTopActivity().startActivityForResult(enableBtIntent, 0);
            return false;
        } else {
            return BluetoothAdapter.getDefaultAdapter().enable();
        }
    }
}
