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
        if (offerDfu(gatt)) return;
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
        if (secondGeneration && qgjCapability != null) ecu.getCharacteristic(V2_CAPABILITY).setValue(qgjCapability);
        if (secondGeneration) addQgjChannels(shadow);
        shadow.addDiscoverableService(info);
        shadow.allowCharacteristicNotification(notify);
        shadow.setGattCallback(new Link(shadow.getGattCallback(), gatt));
        handler.post(gatt::connect);
    }

    /**
     * Second-generation status: lock bit, two flag bytes, voltage in tenths, fault bits, charge
     * 85 %, range, second battery absent, rssi -60, no tire sensor.
     */
    private byte[] statusBytes() {
        return ByteBuffer.allocate(14).put((byte) ((locked ? 1 : 0) | (powered ? 2 : 0))).put((byte) 0).put((byte) 0)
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
            case 0x1004: return firstGenerationOk(command); // enters its boot loader for an upgrade
            case 0x5001: return bind(in);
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
        if (command == 0x1000) return bind(in);
        if (command == 0x5004) return qgjReply(command, (byte) 0); // enters OTA mode (advertised in boot mode 2)
        if (qgjSettings(command)) return answerQgjSettings(command, in);
        if (command == 0x1002) {
            int op = in.get();
            if (op == 1 || op == 2) {
                locked = op == 2;
            }
            if (op == 3 || op == 4) {
                powered = op == 3;
            }
            status.setValue(statusBytes());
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
            byte[] frame = ECU_WRITE.equals(ch.getUuid()) || V2_WRITE.equals(ch.getUuid()) ? whole(ch.getValue().clone()) : null;
            if (frame != null) {
                received.add(frame);
                byte[] reply = answer(frame);
                if (reply != null) {
                    handler.post(() -> app.onCharacteristicChanged(gatt, notify, reply));
                }
                while (!qgjIndications.isEmpty()) { byte[] sent = qgjIndications.remove(0); handler.post(() -> app.onCharacteristicChanged(gatt, notify, sent)); }
            } else if (controllerActivated != null && rideSettings == null && FIRST_RIDE_SETTINGS.equals(ch.getUuid())) {
                byte[] reply = limit(ch.getValue().clone());
                handler.post(() -> app.onCharacteristicChanged(gatt, ch, reply));
            } else if (PACK.equals(ch.getUuid())) {
                received.add(ch.getValue().clone());
                if (!packAnswers.isEmpty()) {
                    byte[] reply = packAnswers.remove(0);
                    handler.post(() -> app.onCharacteristicChanged(gatt, ch, reply));
                }
            } else { byte[] reply = answerQgjChannel(ch); if (reply != null) handler.post(() -> app.onCharacteristicChanged(gatt, gpsNotify, reply));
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

    // the QGJ settings pages' commands (second generation): login, unlock password, ...
    /** The unlock password the car holds; null while password unlock is off */
    public String unlockPassword;
    /** The capability bytes the car offers, when not the default ones */
    public byte[] qgjCapability;
    /** On/off settings by their read command: the handlebar lock (0x2051), light sensor (0x2411), ... */
    public final java.util.Map<Integer, Integer> switches = new java.util.HashMap<>();
    private static final java.util.Map<Integer, Integer> SWITCH_READS = java.util.Map.of(0x2050, 0x2051, 0x2410, 0x2411,
            0x2370, 0x2371, 0x2400, 0x2401, 0x2070, 0x2071);

    /** The remote keys the car has paired: id -> the key's data (hex) */
    public final java.util.Map<Integer, String> remoteKeys = new java.util.TreeMap<>();

    /** The NFC reader's cards: user slot -> card, and the factory cards (bits) with those shielded (bits) */
    public final java.util.Map<Integer, String> nfcCards = new java.util.TreeMap<>();
    public int factoryCards = 0x03;
    public int shieldedFactoryCards;
    /** The card the rider holds to the reader while the car enrols one */
    public String presentedCard;
    /** Frames the car sends on its own after answering the last one (an enrolment's outcome) */
    private final List<byte[]> qgjIndications = new ArrayList<>();

    /** The GPS module (MAC, hex) the car is linked to, and the key it was authenticated with */
    public String gpsModule;
    public String gpsKey;
    /** Whether the car offers the channel to its GPS module (service fe01: frames A6 to fe02, answers on fe03) */
    public boolean gpsChannel;
    public static final UUID GPS_SERVICE = UUID.fromString("0000fe01-0000-1000-8000-00805f9b34fb");
    public static final UUID GPS_WRITE = UUID.fromString("0000fe02-0000-1000-8000-00805f9b34fb");
    private BluetoothGattCharacteristic gpsNotify;

    /** The ride settings' image (characteristic fbb1 of service fcc0; fcc1 for the first ones), when the car offers them */
    public byte[] rideSettings;
    public boolean firstRideSettings;
    public static final UUID RIDE_SETTINGS = UUID.fromString("0000fbb1-0000-1000-8000-00805f9b34fb");
    public static final UUID FIRST_RIDE_SETTINGS = UUID.fromString("0000fcc1-0000-1000-8000-00805f9b34fb");
    /** The battery pack's answers on characteristic fbb2 of service fcc0 (not with the ride settings), one to each write there in turn; null when the car has no pack channel */
    public List<byte[]> packAnswers;
    public static final UUID PACK = UUID.fromString("0000fbb2-0000-1000-8000-00805f9b34fb");

    private void addQgjChannels(ShadowBluetoothGatt shadow) {
        if (rideSettings != null || controllerActivated != null) {
            BluetoothGattService extra = new BluetoothGattService(UUID.fromString("0000fcc0-0000-1000-8000-00805f9b34fb"),
                    BluetoothGattService.SERVICE_TYPE_PRIMARY);
            BluetoothGattCharacteristic ride = new BluetoothGattCharacteristic(firstRideSettings || rideSettings == null ? FIRST_RIDE_SETTINGS : RIDE_SETTINGS,
                    BluetoothGattCharacteristic.PROPERTY_READ
                    | BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_INDICATE,
                    BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
            ride.addDescriptor(new BluetoothGattDescriptor(CCCD,
                    BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
            ride.setValue(rideSettings != null ? rideSettings : new byte[0]);
            extra.addCharacteristic(ride);
            shadow.addDiscoverableService(extra);
            shadow.allowCharacteristicNotification(ride);
        }
        if (packAnswers != null) {
            BluetoothGattService extra = new BluetoothGattService(UUID.fromString("0000fcc0-0000-1000-8000-00805f9b34fb"),
                    BluetoothGattService.SERVICE_TYPE_PRIMARY);
            BluetoothGattCharacteristic pack = new BluetoothGattCharacteristic(PACK, BluetoothGattCharacteristic.PROPERTY_READ
                    | BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_INDICATE,
                    BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
            pack.addDescriptor(new BluetoothGattDescriptor(CCCD,
                    BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
            pack.setValue(new byte[0]);
            extra.addCharacteristic(pack);
            shadow.addDiscoverableService(extra);
            shadow.allowCharacteristicNotification(pack);
        }
        if (!gpsChannel) {
            return;
        }
        BluetoothGattService gps = new BluetoothGattService(GPS_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        gps.addCharacteristic(new BluetoothGattCharacteristic(GPS_WRITE, BluetoothGattCharacteristic.PROPERTY_WRITE,
                BluetoothGattCharacteristic.PERMISSION_WRITE));
        gpsNotify = new BluetoothGattCharacteristic(UUID.fromString("0000fe03-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        gpsNotify.addDescriptor(new BluetoothGattDescriptor(CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        gps.addCharacteristic(gpsNotify);
        shadow.addDiscoverableService(gps);
        shadow.allowCharacteristicNotification(gpsNotify);
    }

    /**
     * A write to the ride settings becomes the image read back (header, capabilities, then the states): to the second
     * ones (D0018E0A, mask, 0, value, three state bytes, value) from byte 10, to the first ones (00000002, three state
     * bytes) from byte 8; a frame on the GPS channel is answered as the module answers it
     */
    private byte[] answerQgjChannel(BluetoothGattCharacteristic ch) {
        byte[] written = ch.getValue().clone();
        if (RIDE_SETTINGS.equals(ch.getUuid()) || FIRST_RIDE_SETTINGS.equals(ch.getUuid())) {
            received.add(written);
            int from = firstRideSettings ? 4 : 9;
            byte[] image = java.util.Arrays.copyOf(rideSettings, Math.max(rideSettings.length, written.length + 1));
            System.arraycopy(written, from, image, from + (firstRideSettings ? 4 : 1), written.length - from);
            rideSettings = image;
            ch.setValue(image);
            return null;
        }
        return GPS_WRITE.equals(ch.getUuid()) ? answerGps(written) : null;
    }

    /** The module's answer to a frame on the GPS channel: authentication (0x3021) keeps its key, IMEI (0x3059) and code (0x3601) are read; others are refused */
    private byte[] answerGps(byte[] frame) {
        received.add(frame);
        ByteBuffer in = ByteBuffer.wrap(frame, 4, frame.length - 4);
        int command = in.getShort() & 0xffff;
        if (command == 0x3021) {
            byte[] key = new byte[in.remaining()];
            in.get(key);
            gpsKey = new String(key, StandardCharsets.US_ASCII);
            return new byte[]{(byte) 0xA6, 0, 0, 7, 0x30, 0x21, 0};
        }
        byte[] data = command == 0x3059 ? imei.getBytes(StandardCharsets.US_ASCII)
                : command == 0x3601 ? ("\0\"" + code + "\"").getBytes(StandardCharsets.US_ASCII) : null;
        if (data != null) {
            return ByteBuffer.allocate(6 + data.length).put((byte) 0xA6).put((byte) 0).putShort((short) (6 + data.length))
                    .putShort((short) command).put(data).array();
        }
        return ByteBuffer.allocate(6).put((byte) 0xA6).put((byte) 1).putShort((short) 6).putShort((short) command).array();
    }

    /** Sound volumes by sound (start 14, stop 15, lock 1, unlock 3, speed 17); those not set are at 100 */
    public final java.util.Map<Integer, Integer> soundVolumes = new java.util.TreeMap<>();

    /** The LED module's one channel: LED count, brightness, state (bit 0: on), flags */
    public final byte[] ledChannel = {10, 80, 1, 0};
    /** The effect (guid) set for its first action; 0 for none. It holds effects 1 ("Flow") and 2 ("Breath") */
    public int ledActionEffect;

    /** An effect's description as the module sends it: extra, guid, size, code, version, two flag bytes, LEDs, name */
    private static byte[] ledEffect(int guid) {
        byte[] name = (guid == 1 ? "Flow" : guid == 2 ? "Breath" : "").getBytes(StandardCharsets.US_ASCII);
        return ByteBuffer.allocate(12 + name.length).put((byte) 0).putShort((short) guid).putShort((short) 0).put((byte) 0)
                .put((byte) 0).put((byte) 0x40).put((byte) 0).putShort((short) 10).put((byte) name.length).put(name).array();
    }

    /** Smart music: the car's sounds, tag -> flag (bit 7: takes a rider's clip; bits 0-1 are 2 while it plays one), and the clips it was sent, by tag */
    public final java.util.Map<Integer, Integer> musics = new java.util.TreeMap<>(java.util.Map.of(1, 0x00, 255, 0x80));
    public final java.util.Map<Integer, byte[]> musicClips = new java.util.HashMap<>();
    private java.io.ByteArrayOutputStream musicUpload;

    private static boolean qgjSettings(int command) {
        return (command >= 0x5100 && command <= 0x5104) || (command >= 0x5200 && command <= 0x5208) || command == 0x2120 || command == 0x2420 || command == 0x2421 || (command >= 0x2020 && command <= 0x2026) || command == 0x1001 || command == 0x2080 || command == 0x2081 || SWITCH_READS.containsKey(command)
                || SWITCH_READS.containsValue(command) || (command >= 0x2350 && command <= 0x2352);
    }

    /** Login takes the rider's password; the unlock password is read (0x2080) and switched on with its digits or off (0x2081) */
    private byte[] answerQgjSettings(int command, ByteBuffer in) {
        switch (command) {
            case 0x2080:
                byte[] digits = unlockPassword == null ? new byte[0] : unlockPassword.getBytes(StandardCharsets.US_ASCII);
                ByteBuffer unlock = ByteBuffer.allocate(4 + digits.length).put((byte) 1).put((byte) 5)
                        .put((byte) (unlockPassword == null ? 0 : 1));
                if (unlockPassword != null) {
                    unlock.put((byte) digits.length).put(digits);
                }
                return qgjReply(command, java.util.Arrays.copyOf(unlock.array(), unlock.position()));
            case 0x2081:
                if (in.get() == 1) {
                    in.get();
                    byte[] set = new byte[in.get()];
                    in.get(set);
                    unlockPassword = new String(set, StandardCharsets.US_ASCII);
                } else {
                    unlockPassword = null;
                }
                return qgjReply(command, (byte) 0);
            case 0x2020:
                return qgjReply(command, new byte[]{0x4E, (byte) 0xFC, 0, 1});
            case 0x2021:
                int type = in.get();
                int slot = in.get();
                boolean repeat = nfcCards.containsValue(presentedCard);
                if (!repeat) {
                    nfcCards.put(slot, presentedCard);
                }
                qgjIndications.add(qgjReply(0x2022, (byte) type, (byte) (repeat ? 2 : 0)));
                return qgjReply(command, (byte) 0);
            case 0x2023:
                in.get();
                int removed = in.get() & 0xff;
                if (removed == 0xff) {
                    nfcCards.clear();
                }
                nfcCards.remove(removed);
                return qgjReply(command, (byte) 0);
            case 0x2024:
                shieldedFactoryCards = in.get();
                return qgjReply(command, (byte) 0);
            case 0x2025:
                int kind = in.get();
                int bits = 0;
                for (int used : nfcCards.keySet()) {
                    bits |= 1 << used;
                }
                return qgjReply(command, (byte) kind, (byte) (kind == 0 ? factoryCards : bits));
            case 0x2026:
                return qgjReply(command, (byte) shieldedFactoryCards);
            case 0x5100:
                // the format it takes (1), then each sound's tag and flag
                ByteBuffer music = ByteBuffer.allocate(2 + 2 * musics.size()).put((byte) 1).put((byte) musics.size());
                musics.forEach((musicTag, flag) -> music.put((byte) (int) musicTag).put((byte) (int) flag));
                return qgjReply(command, music.array());
            case 0x5102:
                // a clip begins: OK, taken in parts of 64 bytes
                musicUpload = new java.io.ByteArrayOutputStream();
                return qgjReply(command, (byte) 0, (byte) 0, (byte) 64);
            case 0x5103:
                in.getShort();
                if (in.getInt() != musicUpload.size()) {
                    return qgjReply(command, (byte) 1);
                }
                byte[] part = new byte[in.getShort()];
                in.get(part);
                musicUpload.write(part, 0, part.length);
                return qgjReply(command, (byte) 0);
            case 0x5104:
                // the clip ends with its MD5: kept and played for its sound when whole
                int sent = in.get() & 0xff;
                in.get();
                byte[] md5 = new byte[in.remaining()];
                in.get(md5);
                boolean whole = java.util.Arrays.equals(md5, com.ixvera.blesdk.utils.Utils.md5(musicUpload.toByteArray()));
                if (whole) {
                    musicClips.put(sent, musicUpload.toByteArray());
                    musics.put(sent, musics.get(sent) & ~0x03 | 0x02);
                }
                return qgjReply(command, (byte) (whole ? 0 : 1));
            case 0x5200:
                // result OK, module 1 without a name, its channel, control mask, status
                return qgjReply(command, (byte) 0, (byte) 1, (byte) 0, (byte) 1, ledChannel[0], ledChannel[1], ledChannel[2],
                        ledChannel[3], (byte) 0, (byte) 0);
            case 0x5201:
                int channel = in.get();
                int setting = in.get();
                byte[] info = new byte[4];
                in.get(info);
                if (setting == 2 || setting == 3) {
                    ledChannel[setting - 1] = info[setting - 1];
                }
                return qgjReply(command, (byte) 0, (byte) channel, ledChannel[0], ledChannel[1], ledChannel[2], ledChannel[3]);
            case 0x5206:
                // the first action (tag 0) with the effect set for it, then the list's end (tag 0x81)
                byte led = in.get();
                int tag = in.get();
                return qgjReply(command, new byte[]{0, led, (byte) (tag == 0 ? 0 : 0x81)}, tag == 0
                        ? ledEffect(ledActionEffect) : ledEffect(0), new byte[]{0, 20, 0, 0});
            case 0x5202:
                // the effects installed, one a reply: MORE_DATA until the last
                qgjIndications.add(qgjReply(command, new byte[]{0}, ledEffect(2)));
                return qgjReply(command, new byte[]{7}, ledEffect(1));
            case 0x5207:
                in.get();
                if (in.get() == 0) {
                    ledActionEffect = in.getShort();
                }
                return qgjReply(command, (byte) 0);
            case 0x5205:
            case 0x5208:
                return qgjReply(command, (byte) 0);
            case 0x2420:
                ByteBuffer sounds = ByteBuffer.allocate(10);
                for (int sound : new int[]{14, 15, 1, 3, 17}) {
                    sounds.put((byte) sound).put((byte) (int) soundVolumes.getOrDefault(sound, 100));
                }
                return qgjReply(command, sounds.array());
            case 0x2421:
                while (in.remaining() >= 2) {
                    int sound = in.get() & 0xff;
                    int volume = in.get();
                    for (int each : sound == 0xff ? new int[]{14, 15, 1, 3, 17} : new int[]{sound}) {
                        soundVolumes.put(each, volume);
                    }
                }
                return qgjReply(command, (byte) 0);
            case 0x2120:
                byte[] mac = new byte[in.remaining()];
                in.get(mac);
                gpsModule = com.ixvera.blesdk.utils.Utils.byteToHex(mac);
                qgjIndications.add(qgjReply(0x2121, (byte) 0));
                return qgjReply(command, (byte) 0);
            case 0x2350:
                int prop = in.get() & 0xff;
                byte[] key = new byte[in.remaining()];
                in.get(key);
                String hex = com.ixvera.blesdk.utils.Utils.byteToHex(key);
                if (remoteKeys.containsValue(hex)) {
                    return qgjReply(command, (byte) 4);
                }
                int id = remoteKeys.isEmpty() ? 1 : ((java.util.TreeMap<Integer, String>) remoteKeys).lastKey() + 1;
                remoteKeys.put(id, hex);
                return qgjReply(command, ByteBuffer.allocate(9).put((byte) 0).putInt(id).put((byte) remoteKeys.size())
                        .putShort((short) prop).put((byte) remoteKeys.size()).array());
            case 0x2351:
                return qgjReply(command, (byte) (remoteKeys.remove(in.getInt()) == null ? 1 : 0));
            case 0x2352:
                ByteBuffer list = ByteBuffer.allocate(2 + 8 * remoteKeys.size()).put((byte) 0).put((byte) remoteKeys.size());
                remoteKeys.keySet().forEach(k -> list.putInt(k).put((byte) 1).putShort((short) 0).put((byte) 1));
                return qgjReply(command, list.array());
            default:
                if (SWITCH_READS.containsValue(command)) {
                    return qgjReply(command, (byte) (int) switches.getOrDefault(command, 0));
                }
                if (SWITCH_READS.containsKey(command)) {
                    switches.put(SWITCH_READS.get(command), (int) in.get());
                }
                return qgjReply(command, (byte) 0);
        }
    }

    private static byte[] qgjReply(int command, byte[]... parts) {
        ByteBuffer payload = ByteBuffer.allocate(java.util.Arrays.stream(parts).mapToInt(p -> p.length).sum());
        java.util.Arrays.stream(parts).forEach(payload::put);
        return qgjReply(command, payload.array());
    }

    private static byte[] qgjReply(int command, byte... payload) {
        return ByteBuffer.allocate(6 + payload.length).put((byte) 0xA7).put((byte) 0).putShort((short) (2 + payload.length))
                .putShort((short) command).put(payload).array();
    }

    // the first generation's OK answers
    private static byte[] firstGenerationOk(int command) {
        return ByteBuffer.allocate(7).putShort((short) 0xA500).putShort((short) 7).putShort((short) command).put((byte) 1).array();
    }

    // the app's QGJ jobs: the controller's password and login, key layout, power, bind, GPS module and advertisement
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

    /** The bind (first generation 0x5001, second 0x1000) takes the passwords, the main one first, for later logins */
    private byte[] bind(ByteBuffer in) {
        if (secondGeneration || !boundElsewhere) {
            password = String.valueOf(in.getInt() & 0xffffffffL);
        }
        return secondGeneration ? new byte[]{(byte) 0xA7, 0, 0, 3, 0x10, 0x00, 0}
                : new byte[]{(byte) 0xA5, 0, 0, 7, 0x50, 0x01, (byte) (boundElsewhere ? 0 : 1)};
    }

    /** The GPS module's IMEI (0x3059) and custom data "code" (0x3601), on the GPS channel (gpsChannel) */
    public String imei = "860000000020283";
    public String code = "C0DE2830";

    /**
     * A car (or, without an identity, its boot loader) advertises at this address under this name, as the SDK's scanner
     * sees it: flags, given an identity MAC its service (ffe1 or feb0) and manufacturer 0x1234 with the control byte
     * (bits 5-6 the boot mode: 0 normal, 1 binding), vendor byte and identity MAC, then its name (at most 10
     * characters). The scans running hear it now; with none running, the next scan started reports it.
     */
    public void advertise(String address, String name, int control, String identityMac) {
        android.bluetooth.BluetoothAdapter adapter = android.bluetooth.BluetoothAdapter.getDefaultAdapter();
        android.bluetooth.BluetoothDevice device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this);
        if (identityMac == null || (control >> 5 & 3) == 2) bootLoaders.add(address);
        String maker = identityMac == null ? "" : (secondGeneration ? "0303B0FE" : "0303E1FF")
                + "0BFF1234" + String.format("%02X%02X", control, secondGeneration ? 1 : 0) + identityMac;
        byte[] record = com.ixvera.blesdk.utils.Utils.hexToByte("020106" + maker
                + String.format("%02X09", name.length() + 1) + com.ixvera.blesdk.utils.Utils.byteToHex(name.getBytes(StandardCharsets.US_ASCII)));
        android.bluetooth.le.ScanResult result = new android.bluetooth.le.ScanResult(device,
                android.bluetooth.le.ScanRecord.parseFromBytes(record), -55, 0);
        org.robolectric.shadows.ShadowBluetoothLeScanner scanner = shadowOf(adapter.getBluetoothLeScanner());
        // with no scan running it waits for the next (the shadow hands its own results only to scans started afterwards
        // and keeps them for every later one, so a record it holds can't be changed, e.g. from binding to normal mode)
        if (scanner.getScanCallbacks().isEmpty()) {
            scanner.addScanResult(result);
        }
        for (android.bluetooth.le.ScanCallback scan : scanner.getScanCallbacks()) {
            scan.onScanResult(android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
    }

    /**
     * The motor controller's limit (on fcc1 of service fcc0, second generation, when the car offers no ride settings
     * there): null while the car has none, else whether it is activated
     */
    public Boolean controllerActivated;

    /** A limit frame (…8B00… asks, …8B0206FF… activates) answered with function 0B and the state: 6 once activated */
    private byte[] limit(byte[] frame) {
        received.add(frame);
        String hex = com.ixvera.blesdk.utils.Utils.byteToHex(frame).toUpperCase();
        if (hex.contains("D001048B0206FF")) {
            controllerActivated = true;
        }
        return com.ixvera.blesdk.utils.Utils.hexToByte("020A0002D001020B8B0" + (controllerActivated ? "6" : "0") + "0000");
    }

    // the first generation's boot loader: the Secure DFU service (fe59) through which the served DFU library updates it
    public static final UUID DFU_SERVICE = UUID.fromString("0000fe59-0000-1000-8000-00805f9b34fb");
    public static final UUID DFU_CONTROL = UUID.fromString("8ec90001-f315-4f60-9fb8-838830daea50");
    public static final UUID DFU_PACKET = UUID.fromString("8ec90002-f315-4f60-9fb8-838830daea50");
    /** The addresses its boot loader advertises at (advertise without an identity, or the second generation in OTA mode) */
    private final java.util.Set<String> bootLoaders = new java.util.HashSet<>();
    /** The image the boot loader took, once it matched its init packet (size, then SHA-256); null before */
    public byte[] dfuImage;
    private final java.io.ByteArrayOutputStream dfuCommand = new java.io.ByteArrayOutputStream();
    private final java.io.ByteArrayOutputStream dfuData = new java.io.ByteArrayOutputStream();
    private java.io.ByteArrayOutputStream dfuObject = dfuCommand;
    private int dfuReceiptEvery;
    private int dfuPackets;

    /** At a boot loader's address: the DFU service whose control point answers (60, op code, result) as notifications */
    private boolean offerDfu(BluetoothGatt gatt) {
        if (!bootLoaders.contains(gatt.getDevice().getAddress())) {
            return false;
        }
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        if (secondGeneration) {
            offerOta(gatt, shadow);
            return true;
        }
        BluetoothGattService dfu = new BluetoothGattService(DFU_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic control = new BluetoothGattCharacteristic(DFU_CONTROL,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        control.addDescriptor(new BluetoothGattDescriptor(CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        dfu.addCharacteristic(control);
        dfu.addCharacteristic(new BluetoothGattCharacteristic(DFU_PACKET,
                BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        shadow.addDiscoverableService(dfu);
        shadow.allowCharacteristicNotification(control);
        BluetoothGattCallback app = shadow.getGattCallback();
        shadow.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic ch, int status) {
                byte[] written = ch.getValue().clone();
                byte[] reply = DFU_PACKET.equals(ch.getUuid()) ? dfuPacket(written) : dfuControl(written);
                // each answer comes later, as over the air: the library waits for it after its call returns
                handler.post(() -> app.onCharacteristicWrite(g, ch, status));
                if (reply != null) {
                    handler.post(() -> {
                        control.setValue(reply);
                        app.onCharacteristicChanged(g, control);
                        if (reply[1] == 4 && (reply[2] == 5 || dfuImage != null && dfuObject == dfuData)) {
                            // the image checked (or refused, or its init packet): it restarts, into the image it holds,
                            // with no objects: the next update sends its init packet and image afresh
                            handler.postDelayed(() -> {
                                dfuCommand.reset();
                                dfuData.reset();
                                dfuObject = dfuCommand;
                                g.disconnect();
                            }, 500);
                        }
                    });
                }
            }

            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                handler.post(() -> app.onConnectionStateChange(g, status, newState));
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                app.onServicesDiscovered(g, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
                handler.post(() -> app.onDescriptorWrite(g, descriptor, status));
            }

            @Override
            public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
                app.onMtuChanged(g, mtu, status);
            }
        });
        handler.post(gatt::connect);
        return true;
    }

    /**
     * A control point request: select (6) gives the object's largest size, offset and CRC32; create (1) starts a command
     * (init packet) or data object; the receipt count (2) sets the packets between receipts; checksum (3) gives offset and
     * CRC32; execute (4) takes the init packet, or with the last data object checks the image against it (5 when it fails)
     */
    private byte[] dfuControl(byte[] request) {
        ByteBuffer in = ByteBuffer.wrap(request).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        int op = in.get();
        switch (op) {
            case 6:
                java.io.ByteArrayOutputStream selected = in.get() == 1 ? dfuCommand : dfuData;
                return dfuReply(op, 1, selected == dfuCommand ? 256 : 4096, selected.size(), crc(selected));
            case 1:
                dfuObject = in.get() == 1 ? dfuCommand : dfuData;
                if (dfuObject == dfuCommand) {
                    dfuCommand.reset();
                    dfuData.reset();
                }
                dfuPackets = 0;
                return dfuReply(op, 1);
            case 2:
                dfuReceiptEvery = in.getShort() & 0xffff;
                return dfuReply(op, 1);
            case 3:
                return dfuReply(op, 1, dfuObject.size(), crc(dfuObject));
            case 4:
                ByteBuffer init = ByteBuffer.wrap(dfuCommand.toByteArray()).order(java.nio.ByteOrder.LITTLE_ENDIAN);
                if (dfuObject == dfuCommand || dfuData.size() < init.getInt()) {
                    return dfuReply(op, dfuCommand.size() == 36 ? 1 : 5);
                }
                byte[] image = dfuData.toByteArray();
                byte[] hash = java.util.Arrays.copyOfRange(dfuCommand.toByteArray(), 4, 36);
                if (!java.util.Arrays.equals(hash, com.ixvera.blesdk.utils.Utils.sha256(image))) {
                    return dfuReply(op, 5);
                }
                dfuImage = image;
                return dfuReply(op, 1);
            default:
                return dfuReply(op, 2);
        }
    }

    /** A packet of the object being sent; every dfuReceiptEvery packets the offset and CRC32 so far are notified */
    private byte[] dfuPacket(byte[] packet) {
        dfuObject.write(packet, 0, packet.length);
        return dfuReceiptEvery > 0 && ++dfuPackets % dfuReceiptEvery == 0 ? dfuReply(3, 1, dfuObject.size(), crc(dfuObject)) : null;
    }

    private static int crc(java.io.ByteArrayOutputStream object) {
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(object.toByteArray());
        return (int) crc.getValue();
    }

    private static byte[] dfuReply(int op, int result, int... values) {
        ByteBuffer reply = ByteBuffer.allocate(3 + 4 * values.length).order(java.nio.ByteOrder.LITTLE_ENDIAN)
                .put((byte) 0x60).put((byte) op).put((byte) result);
        for (int value : values) {
            reply.putInt(value);
        }
        return reply.array();
    }

    // the second generation in OTA mode, BLE vendor 1: the OTA service (2600), OTA version 1
    public static final UUID OTA_SERVICE = UUID.fromString("00002600-0000-1000-8000-00805f9b34fb");
    public static final UUID OTA_CONTROL = UUID.fromString("00007100-0000-1000-8000-00805f9b34fb");
    public static final UUID OTA_DATA = UUID.fromString("00007001-0000-1000-8000-00805f9b34fb");
    public static final UUID OTA_INFO = UUID.fromString("00007102-0000-1000-8000-00805f9b34fb");
    /** The image version flag the OTA service reports (with OTA version 1) and expects back */
    public int otaFlag = 0x01000002;
    /** The image the OTA service took once its SHA-256 checked out, with the header then written; null before */
    public byte[] otaImage;
    public byte[] otaHeader;
    private final byte[] otaHash = new byte[32];
    private byte[] otaReceived = new byte[0];
    private int otaLength;
    private int otaSegment;
    private int otaSector;
    private byte[] otaBitmap = new byte[0];

    /** The OTA service: control (write, indicate), data (segments written, the sector's bitmap read), device info */
    private void offerOta(BluetoothGatt gatt, ShadowBluetoothGatt shadow) {
        BluetoothGattService ota = new BluetoothGattService(OTA_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic control = new BluetoothGattCharacteristic(OTA_CONTROL,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_INDICATE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        control.addDescriptor(new BluetoothGattDescriptor(CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        ota.addCharacteristic(control);
        BluetoothGattCharacteristic data = new BluetoothGattCharacteristic(OTA_DATA,
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        ota.addCharacteristic(data);
        ota.addCharacteristic(readable(OTA_INFO, ByteBuffer.allocate(5).put((byte) 1).putInt(otaFlag).array()));
        shadow.addDiscoverableService(ota);
        shadow.allowCharacteristicNotification(control);
        BluetoothGattCallback app = shadow.getGattCallback();
        shadow.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic ch, int status) {
                byte[] written = ch.getValue().clone();
                byte[] reply = OTA_DATA.equals(ch.getUuid()) ? otaSegment(written) : otaControl(written);
                data.setValue(otaBitmap);
                if (reply != null) {
                    handler.post(() -> app.onCharacteristicChanged(g, control, reply));
                }
                if (otaHeader != null) {
                    handler.post(g::disconnect); // checked and its header written: the car starts the image
                }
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
        });
        handler.post(gatt::connect);
    }

    /**
     * A control write (little-endian): 1 the image's SHA-256 in two halves, 2 the start (version, length, segment length;
     * indicated 03 00), 4 a sector (its bitmap cleared), 5 the end: the image checked against the hash (indicated 06 and
     * 0, or 1 when it differs), 7 the header (length in the bytes above 7, version, ...) kept once the check passed
     */
    private byte[] otaControl(byte[] request) {
        ByteBuffer in = ByteBuffer.wrap(request).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        switch (in.get()) {
            case 1:
                in.get(otaHash, in.get() * 16, 16);
                return null;
            case 2:
                int version = in.getInt();
                otaLength = in.getInt();
                otaSegment = in.getInt();
                otaReceived = new byte[(otaLength + 4095) / 4096 * 4096];
                return new byte[]{3, (byte) (version == otaFlag ? 0 : 1)};
            case 4:
                otaSector = in.getShort() & 0xffff;
                otaBitmap = new byte[((4096 + otaSegment - 1) / otaSegment + 7) / 8];
                return null;
            case 5:
                byte[] image = java.util.Arrays.copyOf(otaReceived, otaLength);
                boolean whole = java.util.Arrays.equals(otaHash, com.ixvera.blesdk.utils.Utils.sha256(image));
                otaImage = whole ? image : null;
                return new byte[]{6, (byte) (whole ? 0 : 1)};
            case 7:
                if (otaImage != null && in.getInt() >>> 8 == otaLength && in.getInt() == otaFlag) {
                    otaHeader = request;
                }
                return null;
            default:
                return null;
        }
    }

    /** A segment of the sector being sent: its index, then its bytes, marked in the sector's bitmap */
    private byte[] otaSegment(byte[] segment) {
        int index = segment[0] & 0xff;
        System.arraycopy(segment, 1, otaReceived, otaSector * 4096 + index * otaSegment, segment.length - 1);
        otaBitmap[index / 8] |= (byte) (1 << index % 8);
        return null;
    }
}
