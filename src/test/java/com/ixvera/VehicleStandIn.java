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
 * Stand-in for a first-generation vehicle controller (the ECU with service ffe1), for tests over
 * Robolectric's Bluetooth shadows. It offers the ECU and device-information services, takes the
 * frames the app writes to fee2 (A500, length, command, payload) and answers on fee3 the way the
 * controller does: 0x2001 sets the lock state (no answer), 0x1001 reports the status, and any
 * other command is refused with F002.
 */
public class VehicleStandIn implements ShadowBluetoothDevice.BluetoothGattConnectionInterceptor {
    public static final UUID ECU_SERVICE = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    public static final UUID ECU_WRITE = UUID.fromString("0000fee2-0000-1000-8000-00805f9b34fb");
    public static final UUID ECU_NOTIFY = UUID.fromString("0000fee3-0000-1000-8000-00805f9b34fb");
    public static final UUID INFO_SERVICE = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb");
    public static final UUID FIRMWARE = UUID.fromString("00002a26-0000-1000-8000-00805f9b34fb");
    public static final UUID HARDWARE = UUID.fromString("00002a27-0000-1000-8000-00805f9b34fb");
    public static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final List<byte[]> received = new ArrayList<>();
    public final String firmware;
    public boolean locked;
    public int voltageTenths = 125;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private BluetoothGattCharacteristic notify;

    public VehicleStandIn(String firmware) {
        this.firmware = firmware;
    }

    @Override
    public void onNewGattConnection(BluetoothGatt gatt) {
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        BluetoothGattService ecu = new BluetoothGattService(ECU_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        ecu.addCharacteristic(new BluetoothGattCharacteristic(ECU_WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        notify = new BluetoothGattCharacteristic(ECU_NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_INDICATE, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        ecu.addCharacteristic(notify);
        BluetoothGattService info = new BluetoothGattService(INFO_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        info.addCharacteristic(readable(FIRMWARE, firmware));
        info.addCharacteristic(readable(HARDWARE, "HW1"));
        shadow.addDiscoverableService(ecu);
        shadow.addDiscoverableService(info);
        shadow.allowCharacteristicNotification(notify);
        shadow.setGattCallback(new Link(shadow.getGattCallback(), gatt));
        handler.post(gatt::connect);
    }

    private static BluetoothGattCharacteristic readable(UUID uuid, String value) {
        BluetoothGattCharacteristic ch = new BluetoothGattCharacteristic(uuid,
                BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
        ch.setValue(value.getBytes(StandardCharsets.US_ASCII));
        return ch;
    }

    /**
     * The controller's answer to one frame, or null when the command needs none.
     */
    public byte[] answer(byte[] frame) {
        ByteBuffer in = ByteBuffer.wrap(frame);
        if (frame.length < 6 || in.getShort() != (short) 0xA500 || in.getShort() != frame.length) {
            return null;
        }
        int command = in.getShort() & 0xffff;
        switch (command) {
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
                return status.array();
            default:
                return ByteBuffer.allocate(6).putShort((short) 0xA500).putShort((short) 6)
                        .putShort((short) 0xF002).array();
        }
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
            app.onCharacteristicWrite(g, ch, status);
            if (ECU_WRITE.equals(ch.getUuid())) {
                byte[] frame = ch.getValue().clone();
                received.add(frame);
                byte[] reply = answer(frame);
                if (reply != null) {
                    handler.post(() -> app.onCharacteristicChanged(gatt, notify, reply));
                }
            }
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
}
