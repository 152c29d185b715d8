package net.fennora.sytaren.sdk_communication.SDP;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import net.fennora.sytaren.common.base.WifiDirectScanner;
import net.fennora.sytaren.utils.L;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * Asking a paired car over Bluetooth how to reach it by Wi-Fi Direct, and telling it when the
 * Wi-Fi link is built. Each exchange is one line of JSON each way on an RFCOMM channel of the
 * car's service {@link #SDP_UUID}: the phone sends {"cmd", "imei", "name", "package"}; the car
 * answers {"status", ...}: 0 the network is built (wait for the car on the link), 1 its Wi-Fi
 * Direct details follow (ssid, pwd, auth, mac, name, mode).
 */
public final class SdpBluetoothUtil {
    private static final String TAG = "SdpBluetoothUtil";
    public static final UUID SDP_UUID = UUID.fromString("8a3d2f6e-5c41-4b7a-9e20-0c7b1d6f4a55");
    public static final String CMD_GET_WIFI_DIRECT_INFO = "getWifiDirectInfo";
    public static final String CMD_BUILD_NET_SUCCEED = "buildNetSucceed";

    private SdpBluetoothUtil() {
    }

    /** Asks every paired device, one after another, until one answers as a car. */
    public static void connectToBtAndGetWifiDirectInfo() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            L.w(TAG, "bluetooth off");
            return;
        }
        List<BluetoothDevice> devices;
        try {
            Set<BluetoothDevice> bonded = adapter.getBondedDevices();
            devices = bonded == null ? Collections.emptyList() : new ArrayList<>(bonded);
        } catch (SecurityException e) {
            L.e(TAG, "no bluetooth permission");
            return;
        }
        BluetoothSdpConnectRunnable runnable = BluetoothSdpConnectRunnable.getInstance();
        runnable.setBluetoothDevice(devices);
        runnable.setBuildNetFinishResult(false);
        runnable.start();
    }

    /** Asks the device for its Wi-Fi Direct details; its answer, or null when it does not answer. */
    public static JSONObject connectToBtAndGetWifiDirectInfo(Context context, BluetoothDevice device, String imei, String deviceName, String packageName) {
        return exchange(device, request(CMD_GET_WIFI_DIRECT_INFO, imei, deviceName, packageName));
    }

    /** Tells the device the Wi-Fi link is built. */
    public static void sendBuildNetSucceedToCar(Context context, BluetoothDevice device, String imei, String deviceName, String packageName) {
        exchange(device, request(CMD_BUILD_NET_SUCCEED, imei, deviceName, packageName));
    }

    /** Tells the device the Wi-Fi link is built, off the caller's thread. */
    public static void sendBuildNetSucceedToCar(BluetoothDevice device) {
        if (device == null) return;
        BluetoothSdpConnectRunnable runnable = BluetoothSdpConnectRunnable.getInstance();
        runnable.setBluetoothDevice(Collections.singletonList(device));
        runnable.setBuildNetFinishResult(true);
        runnable.start();
    }

    /** The car sent its Wi-Fi Direct details: find it and connect to it. */
    public static void onReceiveWifiInfoFromSdp(Context context, BluetoothDevice device, JSONObject result) {
        JSONObject data = result.optJSONObject("data");
        BluetoothP2pDevice.CarNetDeviceInfo info = BluetoothP2pDevice.CarNetDeviceInfo.convert(data != null ? data : result);
        L.d(TAG, "car wifi direct info: " + info);
        WifiDirectScanner scanner = WifiDirectScanner.getInstance(context);
        scanner.setBluetoothP2pDevice(new BluetoothP2pDevice(device, info));
        scanner.startScanner(false);
    }

    private static JSONObject request(String cmd, String imei, String deviceName, String packageName) {
        JSONObject json = new JSONObject();
        try {
            json.put("cmd", cmd);
            json.put("imei", imei);
            json.put("name", deviceName);
            json.put("package", packageName);
        } catch (JSONException ignored) {
            // keys and values are plain strings
        }
        return json;
    }

    private static JSONObject exchange(BluetoothDevice device, JSONObject request) {
        BluetoothSocket socket = null;
        try {
            socket = device.createRfcommSocketToServiceRecord(SDP_UUID);
            socket.connect();
            OutputStream out = socket.getOutputStream();
            out.write((request.toString() + "\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            String line = in.readLine();
            return line == null || line.isEmpty() ? null : new JSONObject(line);
        } catch (IOException | JSONException | SecurityException e) {
            L.d(TAG, "no answer from " + device + ": " + e.getMessage());
            return null;
        } finally {
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
