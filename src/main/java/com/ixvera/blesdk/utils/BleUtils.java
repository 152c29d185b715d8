/*
 * Static helpers for Bluetooth LE state, runtime permissions and bonded devices. Permission checks
 * pair with SharedPreferences flags: the mark…Requested methods set a flag that the …DeniedForever
 * methods read, so a denial counts as permanent only after a request was recorded and the system
 * no longer offers a rationale. Bonded devices are recognised by running the registered
 * BondedDeviceParser instances in order. Bonds are dropped by finding a device by name or by
 * colon-free address and then invoking the hidden removeBond method.
 */
package com.ixvera.blesdk.utils;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.ParcelUuid;
import android.preference.PreferenceManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;

import com.ixvera.blesdk.scan.ScannedDevice;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import no.nordicsemi.android.support.v18.scanner.ScanRecord;
import no.nordicsemi.android.support.v18.scanner.ScanResult;

@SuppressWarnings("unused")
public class BleUtils {
    /**
     * parseBondedDevice tries these parsers in insertion order, and adding the same parser twice
     * keeps both entries.
     */
    public static final ArrayList<BondedDeviceParser> bondedDeviceParsers = new ArrayList<>();

    public static void addBondedDeviceParser(BondedDeviceParser p) {
        bondedDeviceParsers.add(p);
    }

    /**
     * Resets the flag that isBluetoothScanPermissionDeniedForever reads, so a later denial is not
     * treated as permanent until markBluetoothScanPermissionRequested runs again.
     */
    public static void clearBluetoothPermissionRequested(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putBoolean("bluetooth_permission_requested", false)
                .apply();
    }

    public static void clearLocationPermissionRequested(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putBoolean("permission_requested", false)
                .apply();
    }

    public static boolean hasServiceUuid(ScanResult result,  UUID expectedUuid) {
        return hasServiceUuid(result.getScanRecord(), expectedUuid);
    }

    /**
     * Returns false for a missing record or a record without a service UUID list; otherwise it
     * searches the list linearly, comparing full UUID values.
     */
    public static boolean hasServiceUuid( ScanRecord record, UUID expectedUuid) {
        if (record == null) return false;
        List<ParcelUuid> uuids = record.getServiceUuids();
        if (uuids == null) return false;

        for (ParcelUuid uuid : uuids) {
            if (uuid.getUuid().equals(expectedUuid)) return true;
        }

        return false;
    }

    public static boolean isBleEnabled() {
        final var adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    @TargetApi(31)
    public static boolean isBluetoothConnectPermissionGranted(Context context) {
        // When Utils.isSorAbove() is false, the permission is reported as granted without asking
        // the system.
        if (!Utils.isSorAbove()) return true;
        return
                ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT)
                == PackageManager.PERMISSION_GRANTED;
    }

    @TargetApi(31)
    public static boolean isBluetoothScanPermissionDeniedForever(Activity activity) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity);
        // All three conditions are needed: the permission is not granted,
        // markBluetoothScanPermissionRequested recorded a request, and the system will not show a
        // rationale. Without the recorded flag, a permission that was never requested would also
        // show no rationale and would be misread as permanently denied.
        return
                !isBluetoothScanPermissionGranted(activity)
                && sp.getBoolean("bluetooth_permission_requested", false)
                && !ActivityCompat.shouldShowRequestPermissionRationale(
                        activity,
                        Manifest.permission.BLUETOOTH_SCAN);
    }

    @TargetApi(31)
    public static boolean isBluetoothScanPermissionGranted(Context context) {
        if (!Utils.isSorAbove()) return true;
        return
                ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isBluetoothScanPermissionRequired() {
        return Utils.isSorAbove();
    }

    public static boolean isLocationEnabled(Context context) {
        // The system location setting is queried only when Utils.isMorAbove() is true; otherwise
        // location counts as enabled.
        if (Utils.isMorAbove()) {
            return LocationManagerCompat.isLocationEnabled(context.getSystemService(LocationManager.class));
        }

        return true;
    }

    @Deprecated
    public static boolean isLocationPermissionDeniedForever(Activity activity) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity);

        // Same three-part test as the Bluetooth scan variant, but it uses the permission_requested
        // flag and ACCESS_FINE_LOCATION.
        return
                !isLocationPermissionGranted(activity)
                && sp.getBoolean("permission_requested", false)
                && !ActivityCompat.shouldShowRequestPermissionRationale(
                        activity,
                        Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public static boolean isLocationPermissionGranted(Context context) {
        return
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isLocationPermissionRequired() {
        // True only when Utils.isMorAbove() holds and Utils.isSorAbove() does not; above that
        // range isBluetoothScanPermissionRequired applies instead.
        return Utils.isMorAbove() && !Utils.isSorAbove();
    }

    public static boolean isLocationRequired(Context context) {
        // Once markLocationNotRequired has written false, the stored flag wins; until then the
        // default equals isLocationPermissionRequired().
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("location_required", Utils.isMorAbove() && !Utils.isSorAbove());
    }

    public static void markBluetoothScanPermissionRequested(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putBoolean("bluetooth_permission_requested", true)
                .apply();
    }

    public static void markLocationNotRequired(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putBoolean("location_required", false)
                .apply();
    }

    public static void markLocationPermissionRequested(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putBoolean("permission_requested", true)
                .apply();
    }

    /**
     * Returns at the first parser that accepts the device, so earlier parsers take precedence;
     * returns false when the list is empty or no parser matches.
     */
    public static boolean parseBondedDevice(ScannedDevice dev) {
        for (var p : bondedDeviceParsers) {
            if (p.parse(dev)) return true;
        }

        return false;
    }

    /**
     * Matches the exact advertised name and removes only the first bonded device with that name; a
     * null adapter or no match gives false.
     */
    public static boolean removeBondedDevice(String deviceName){
        final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if(bluetoothAdapter==null) return false;
        final Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();

        for (BluetoothDevice device : bondedDevices) {
            LogUtils.d("name: " + deviceName + " deviceName: " + device.getName());
            if(deviceName.equals(device.getName())){
                return removeBondedDevice(device);
            }
        }
        return false;
    }

    public static boolean removeBondedDeviceByIdentity(String targetIdentityMac){
        final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if(bluetoothAdapter==null) return false;
        final Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();

        // Colons are stripped from each bonded address and both sides are upper-cased, so an
        // identity of aabbccddeeff matches AA:BB:CC:DD:EE:FF.
        String mac = targetIdentityMac.toUpperCase();

        for (BluetoothDevice device : bondedDevices) {
            String addr = device.getAddress().replace(":", "").toUpperCase();
            if(addr.equals(mac)){
                return removeBondedDevice(device);
            }
        }
        return false;
    }

    @SuppressWarnings("RedundantSuppression")
    public static boolean removeBondedDevice(final BluetoothDevice  device) {
        if (device == null) return false;
        // A device that is already unbonded counts as removed and returns true.
        if (device.getBondState() == BluetoothDevice.BOND_NONE) return true;

        final boolean ret;

        try {
            // removeBond is hidden API, so it is called through reflection
            final Method m = device.getClass().getMethod("removeBond");
            final Object v = m.invoke(device);
            // Only a returned Boolean.TRUE counts as success; null or any other value gives false.
            ret = v == Boolean.TRUE;
        } catch (Exception ex) {
            // Any reflection failure, such as a missing method or an invocation error, is logged
            // as a warning and reported as false.
            LogUtils.w("An exception occurred while removing bond:" + ex);
            return false;
        }

        return ret;
    }
}
