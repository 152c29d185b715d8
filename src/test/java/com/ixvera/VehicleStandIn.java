package com.ixvera;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for a vehicle controller, for tests over Robolectric's Bluetooth shadows. It offers the
 * ECU and device-information services and answers the frames the app writes.
 * <p>
 * First generation (service ffe1): frames A500, length, command, payload go to fee2 and answers
 * come on fee3. 0x2001 sets the lock state (no answer), 0x1001 reports the status, any other
 * command is refused with F002.
 * <p>
 * Second generation (service feb0): frames A7, state, length, command, payload go to feb1 and
 * answers come on feb2. 0x1002 sets the lock state and answers OK; any other command is answered
 * as unsupported. The status is read from feb4, the capabilities from feb3.
 */
public class VehicleStandIn implements ShadowBluetoothDevice.BluetoothGattConnectionInterceptor {
    public static final UUID ECU_SERVICE = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    public static final UUID ECU_WRITE = UUID.fromString("0000fee2-0000-1000-8000-00805f9b34fb");
    public static final UUID ECU_NOTIFY = UUID.fromString("0000fee3-0000-1000-8000-00805f9b34fb");
    public static final UUID INFO_SERVICE = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb");
    public static final UUID FIRMWARE = UUID.fromString("00002a26-0000-1000-8000-00805f9b34fb");
    public static final UUID HARDWARE = UUID.fromString("00002a27-0000-1000-8000-00805f9b34fb");
    public static final UUID SOFTWARE = UUID.fromString("00002a28-0000-1000-8000-00805f9b34fb");
    public static final UUID SN = UUID.fromString("00002a25-0000-1000-8000-00805f9b34fb");
    public static final UUID SID = UUID.fromString("00002a23-0000-1000-8000-00805f9b34fb");
    public static final UUID VIN = UUID.fromString("00002a24-0000-1000-8000-00805f9b34fb");
    public static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    public static final UUID V2_SERVICE = UUID.fromString("0000feb0-0000-1000-8000-00805f9b34fb");
    public static final UUID V2_WRITE = UUID.fromString("0000feb1-0000-1000-8000-00805f9b34fb");
    public static final UUID V2_INDICATE = UUID.fromString("0000feb2-0000-1000-8000-00805f9b34fb");
    public static final UUID V2_CAPABILITY = UUID.fromString("0000feb3-0000-1000-8000-00805f9b34fb");
    public static final UUID V2_STATUS = UUID.fromString("0000feb4-0000-1000-8000-00805f9b34fb");

    public final List<byte[]> received = new ArrayList<>();
    public final String firmware;
    public final boolean secondGeneration;
    public boolean locked;
    public int voltageTenths = 125;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private BluetoothGattCharacteristic notify;
    private BluetoothGattCharacteristic status;

    /**
     * A test's own call that leaves the state a passed licence check leaves (CommandDistributionServices.init with a
     * key that verifies): the checker valid, sending switched on, the default bonded-device parser registered. Call it
     * after the Application has started and before the app first creates CommandDistributionServices (its sdkReady is
     * read once); licenceRefused() puts back the refused state the app runs with.
     */
    public static void licencePassed() {
        com.ixvera.license.LicenseHolder.checker.valid = true;
        com.ixvera.blesdk.profile.CommandManager.sendEnabled = true;
        com.ixvera.blesdk.utils.BleUtils.bondedDeviceParsers.clear();
        com.ixvera.blesdk.utils.BleUtils.addBondedDeviceParser(new com.ixvera.blesdk.utils.BondedDeviceParser.Default());
    }

    public static void licenceRefused() {
        com.ixvera.license.LicenseHolder.checker.valid = false;
        com.ixvera.blesdk.profile.CommandManager.sendEnabled = false;
        com.ixvera.blesdk.utils.BleUtils.bondedDeviceParsers.clear();
    }

    public VehicleStandIn(String firmware, boolean secondGeneration) {
        this.firmware = firmware;
        this.secondGeneration = secondGeneration;
    }

    @Override
    public void onNewGattConnection(BluetoothGatt gatt) {
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        BluetoothGattService ecu = new BluetoothGattService(secondGeneration ? V2_SERVICE : ECU_SERVICE,
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        ecu.addCharacteristic(new BluetoothGattCharacteristic(secondGeneration ? V2_WRITE : ECU_WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        notify = new BluetoothGattCharacteristic(secondGeneration ? V2_INDICATE : ECU_NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_INDICATE, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        ecu.addCharacteristic(notify);
        BluetoothGattService info = new BluetoothGattService(INFO_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        info.addCharacteristic(readable(HARDWARE, "HW1"));
        if (secondGeneration) {
            // capabilities: auto-lock time, NFC; GPS; vendor nibble 1
            ecu.addCharacteristic(readable(V2_CAPABILITY, new byte[]{0x05, 0x04, 0, 0, 0, 0x01}));
            status = readable(V2_STATUS, statusBytes());
            ecu.addCharacteristic(status);
            info.addCharacteristic(readable(SOFTWARE, firmware.getBytes(StandardCharsets.US_ASCII)));
            info.addCharacteristic(readable(SN, "SN0001".getBytes(StandardCharsets.US_ASCII)));
            info.addCharacteristic(readable(SID, new byte[]{0x12, 0x34}));
            info.addCharacteristic(readable(VIN, "VIN0001".getBytes(StandardCharsets.US_ASCII)));
        } else {
            info.addCharacteristic(readable(FIRMWARE, firmware.getBytes(StandardCharsets.US_ASCII)));
        }
        shadow.addDiscoverableService(ecu);
        shadow.addDiscoverableService(info);
        if (secondGeneration && gpsModule) addGpsModule(shadow);
        shadow.allowCharacteristicNotification(notify);
        shadow.setGattCallback(new Link(shadow.getGattCallback(), gatt));
        handler.post(gatt::connect);
    }

    /**
     * Second-generation status: lock bit, two flag bytes, voltage in tenths, fault bits, charge
     * 85 %, range, second battery absent, rssi -60, no tire sensor.
     */
    private byte[] statusBytes() {
        return ByteBuffer.allocate(14).put((byte) (locked ? 1 : 0)).put((byte) 0).put((byte) 0)
                .putShort((short) voltageTenths).put((byte) 0).put((byte) 0xD5).putShort((short) 0x81F4).put((byte) 0)
                .put((byte) -60).put((byte) 0).put((byte) 0).array();
    }

    private static BluetoothGattCharacteristic readable(UUID uuid, byte[] value) {
        BluetoothGattCharacteristic ch = new BluetoothGattCharacteristic(uuid,
                BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
        ch.setValue(value);
        return ch;
    }

    private static BluetoothGattCharacteristic readable(UUID uuid, String value) {
        return readable(uuid, value.getBytes(StandardCharsets.US_ASCII));
    }

    /**
     * The controller's answer to one frame, or null when the command needs none.
     */
    public byte[] answer(byte[] frame) {
        if (secondGeneration) {
            return answerSecondGeneration(frame);
        }
        ByteBuffer in = ByteBuffer.wrap(frame);
        if (frame.length < 6 || in.getShort() != (short) 0xA500 || in.getShort() != frame.length) {
            return null;
        }
        int command = in.getShort() & 0xffff;
        if (command == 0x2001 && frame.length > 6 && (frame[6] == 3 || frame[6] == 4)) powered = frame[6] == 3;
        switch (command) {
            case 0x1002: return login(in);
            case 0x2001:
                int op = in.get();
                if (op == 1 || op == 2) {
                    locked = op == 2;
                }
                return null;
            case 0x1001:
                ByteBuffer status = ByteBuffer.allocate(20);
                status.putShort((short) 0xA500).putShort((short) 20).putShort((short) 0x1001);
                status.put((byte) (locked ? 1 : 0)).putShort((short) 0);
                status.putShort((short) voltageTenths).putShort((short) 250).put((byte) -60);
                status.put((byte) 0).put((byte) 80).putInt(0xFFFFFFFF);
                status.put(6, (byte) (status.get(6) | (powered ? 2 : 0)));
                return status.array();
            case 0x5001: return bind();
            case 0x1005: if (keyLayout > 0) return new byte[]{(byte) 0xA5, 0, 0, 7, 0x10, 0x05, (byte) keyLayout};
            default:
                return ByteBuffer.allocate(6).putShort((short) 0xA500).putShort((short) 6)
                        .putShort((short) 0xF002).array();
        }
    }

    private byte[] answerSecondGeneration(byte[] frame) {
        ByteBuffer in = ByteBuffer.wrap(frame);
        if (frame.length < 6 || in.get() != (byte) 0xA7 || in.get() != 0 || in.getShort() != frame.length - 4) {
            return null;
        }
        int command = in.getShort() & 0xffff;
        if (command == 0x1001) return login(in);
        if (command == 0x1000) return new byte[]{(byte) 0xA7, 0, 0, 3, 0x10, 0x00, 0};
        if (command == 0x1002) {
            int op = in.get();
            if (op == 1 || op == 2) {
                locked = op == 2;
                status.setValue(statusBytes());
            }
            return new byte[]{(byte) 0xA7, 0, 0, 3, 0x10, 0x02, 0};
        }
        return ByteBuffer.allocate(6).put((byte) 0xA7).put((byte) 0x20).putShort((short) 2)
                .putShort((short) command).array();
    }

    /**
     * Passes every callback on to the app's connection and feeds what it writes to the vehicle.
     */
    private class Link extends BluetoothGattCallback {
        private final BluetoothGattCallback app;
        private final BluetoothGatt gatt;

        Link(BluetoothGattCallback app, BluetoothGatt gatt) {
            this.app = app;
            this.gatt = gatt;
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic ch, int status) {
            if (GPS_WRITE.equals(ch.getUuid())) gpsWrite(app, gatt, ch.getValue().clone());
            byte[] frame = ECU_WRITE.equals(ch.getUuid()) || V2_WRITE.equals(ch.getUuid()) ? whole(ch.getValue().clone()) : null;
            if (frame != null) {
                received.add(frame);
                byte[] reply = answer(frame);
                if (reply != null) {
                    handler.post(() -> app.onCharacteristicChanged(gatt, notify, reply));
                }
            }
            // after the frame is taken: the app writes a split frame's next packet from here
            app.onCharacteristicWrite(g, ch, status);
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic ch, byte[] value, int status) {
            app.onCharacteristicRead(g, ch, value, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic ch, int status) {
            app.onCharacteristicRead(g, ch, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            app.onDescriptorWrite(g, descriptor, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            app.onMtuChanged(g, mtu, status);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt g, int rssi, int status) {
            app.onReadRemoteRssi(g, rssi, status);
        }
    }

    // issue 35: the app's QGJ jobs: the controller's password and login, key layout, power, bind, GPS module and advertisement
    public String password = "123456";
    /** Powered on (first generation: op 3 on, op 4 off; the status reports it as ACC) */
    public boolean powered;
    /** The key layout the first generation reports (0x1005); 0 refuses the query */
    public int keyLayout;

    /** Login (first generation 0x1002, second 0x1001): the password as the app sends it, checked against the car's */
    private byte[] login(ByteBuffer in) {
        boolean ok = (in.getInt() & 0xffffffffL) == Long.parseLong(password);
        return secondGeneration ? new byte[]{(byte) 0xA7, 0, 0, 3, 0x10, 0x01, (byte) (ok ? 0 : 1)}
                : new byte[]{(byte) 0xA5, 0, 0, 7, 0x10, 0x02, (byte) (ok ? 1 : 0)};
    }

    private byte[] pending = new byte[0];

    /** A first-generation frame longer than one packet comes split (A500 and its length first): the packets joined, null while some are missing */
    private byte[] whole(byte[] packet) {
        byte[] joined = ByteBuffer.allocate(pending.length + packet.length).put(pending).put(packet).array();
        boolean more = !secondGeneration && joined.length >= 4 && joined[0] == (byte) 0xA5 && (((joined[2] & 0xff) << 8) | (joined[3] & 0xff)) > joined.length;
        pending = more ? joined : new byte[0];
        return more ? null : joined;
    }

    /** Bound to another rider already: the first generation's bind (0x5001, the passwords) is refused */
    public boolean boundElsewhere;

    private byte[] bind() {
        return new byte[]{(byte) 0xA5, 0, 0, 7, 0x50, 0x01, (byte) (boundElsewhere ? 0 : 1)};
    }

    /** Second generation with a GPS module (service fe01: frames A6, 0, size, command, payload to fe02, answers on fe03) */
    public boolean gpsModule;
    public String imei = "860000000020283";
    /** The module's custom data "code" */
    public String code = "C0DE2830";
    public final List<byte[]> gpsReceived = new ArrayList<>();
    public static final UUID GPS_SERVICE = UUID.fromString("0000fe01-0000-1000-8000-00805f9b34fb");
    public static final UUID GPS_WRITE = UUID.fromString("0000fe02-0000-1000-8000-00805f9b34fb");
    public static final UUID GPS_NOTIFY = UUID.fromString("0000fe03-0000-1000-8000-00805f9b34fb");
    private BluetoothGattCharacteristic gpsNotify;

    private void addGpsModule(ShadowBluetoothGatt shadow) {
        BluetoothGattService gps = new BluetoothGattService(GPS_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        gps.addCharacteristic(new BluetoothGattCharacteristic(GPS_WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        gpsNotify = new BluetoothGattCharacteristic(GPS_NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        gpsNotify.addDescriptor(new BluetoothGattDescriptor(CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        gps.addCharacteristic(gpsNotify);
        shadow.addDiscoverableService(gps);
        shadow.allowCharacteristicNotification(gpsNotify);
    }

    /** The GPS module's answer: its IMEI (0x3059) and custom data "code" (0x3601, after result OK); anything else refused */
    private void gpsWrite(BluetoothGattCallback app, BluetoothGatt gatt, byte[] frame) {
        gpsReceived.add(frame);
        int command = frame.length < 6 ? 0 : ((frame[4] & 0xff) << 8) | (frame[5] & 0xff);
        byte[] data = command == 0x3059 ? imei.getBytes(StandardCharsets.US_ASCII)
                : command == 0x3601 ? ("\0\"" + code + "\"").getBytes(StandardCharsets.US_ASCII) : null;
        byte[] reply = data == null ? new byte[]{(byte) 0xA6, 1, 0, 6, frame[4], frame[5]}
                : ByteBuffer.allocate(6 + data.length).put((byte) 0xA6).put((byte) 0).putShort((short) (6 + data.length))
                .putShort((short) command).put(data).array();
        handler.post(() -> app.onCharacteristicChanged(gatt, gpsNotify, reply));
    }

    /**
     * Advertises at this address, to the scans running, as the SDK's scanner sees it: flags, its service (ffe1 or feb0),
     * manufacturer 0x1234 with the control byte (bits 5-6 the boot mode: 0 normal, 1 binding), vendor byte and
     * identity MAC, and its name (at most 10 characters).
     */
    public void advertise(String address, String name, int control, String identityMac) {
        android.bluetooth.BluetoothAdapter adapter = android.bluetooth.BluetoothAdapter.getDefaultAdapter();
        android.bluetooth.BluetoothDevice device = adapter.getRemoteDevice(address);
        shadowOf(device).setGattConnectionInterceptor(this);
        byte[] record = com.ixvera.blesdk.utils.Utils.hexToByte("020106" + (secondGeneration ? "0303B0FE" : "0303E1FF")
                + "0BFF1234" + String.format("%02X%02X", control, secondGeneration ? 1 : 0) + identityMac
                + String.format("%02X09", name.length() + 1) + com.ixvera.blesdk.utils.Utils.byteToHex(name.getBytes(StandardCharsets.US_ASCII)));
        android.bluetooth.le.ScanResult result = new android.bluetooth.le.ScanResult(device,
                android.bluetooth.le.ScanRecord.parseFromBytes(record), -55, 0);
        // the scans running now hear it (the shadow's own results reach only scans with a filter that matches)
        for (android.bluetooth.le.ScanCallback scan : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            scan.onScanResult(android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
    }
}
