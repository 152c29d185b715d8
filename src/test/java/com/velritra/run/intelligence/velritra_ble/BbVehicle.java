package com.velritra.run.intelligence.velritra_ble;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import com.velritra.run.intelligence.model.util.AESUtils;
import com.velritra.run.intelligence.tlink_ble.VelritraBleConfig;

import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for a controller of the BB family (types 3, 7, 10/14, 601) on the app's own Bluetooth
 * link (VelritraBleManager), over Robolectric's Bluetooth shadows. Service fee5 takes AES frames
 * (the BB key, or the JW key of a C39 controller: key) on feb5 and answers on feb6 under the same key. The token request (85000000 and
 * its fixed body) is answered with 85000000 and the token; any other frame must end with that
 * token, or it is refused with 02. Commands (85, length, 4A, command): 10 sets the main and child
 * passwords (8 hex digits each, answered 8503B51001), 11 signs a user in with the
 * car's password, 20/21 arm and disarm, 22/23 power on and off, 24 opens the seat, 25 beeps, each
 * answered 85 03 B5 command 01 (02 for a wrong password); 33 and 34 query (01) or set (02) the
 * proximity unlock and the HID pairing, answered B5 33/34 with the state; 26/27 mute and unmute;
 * 35 02 sets the unlock password (two blocks; one with switch 00 turns it off), answered
 * 8504B5350201; 3C queries (01) or sets (02) the five status tones (A on, 0 off, then 0), answered 8506B53C01
 * with them or 8504B53C0201; 28 queries (01) the kickstand's three settings (P release and power-on
 * flags, one byte each, and the power-off delay in seconds, two bytes), answered 8507B52801 with
 * P release, delay and power-on, or sets P release and delay (02) or power-on (03), answered
 * 8504B528 with the sub-command and 01. It reports what it can do on feb2 (capacity, AbilityInfoBean's bits as
 * the app reads them) and its firmware version on 2a28. Bluetooth key fobs fill four slots: 4109
 * pairs the fob whose button is pressed (answered B5 4109 with 01, its id, prop, slot and count;
 * 05 when it is paired already, 02 when the slots are full, 04 when no button is pressed), 4108
 * lists the slots (FFFFFFFFFFFF for an empty one) and 410B removes one fob by its id, or all;
 * the C39 and RDJT controllers keep keys of 8-digit hex ids instead: 4104 lists the slots (00000000
 * for an empty one) and 4107 removes one key by its id, or all (FFFFFFFF).
 * Its motor controller takes plain frames on fcc1 and indicates its answer there (function 0B,
 * status 6 once activated): 020A...028B005E asks whether it is activated, 020C...048B0206FF67
 * activates it. B0 links the GPS module of the MAC it names (answered B5 B0 01), or with a MAC of
 * zeros unlinks the module it has (02 when it has none); a linked module is then reported connected
 * (B5 B1 01), and fe02 (service fe01, answered on fe03) hands it the network key. Its system id (its MAC) is read on
 * 2a23; command 32 works its NFC reader. Its upgrade (service 2600) opens with 50 4F5441 0000 and the package's length on feb5 (answered B5 50 01), then takes plain
 * orders on 7000 and answers there: 01 00/01 01 the halves of the package's SHA-256, 02 its length
 * and segment size (answered 03 00), 04 the sector that the segments on 7001 (id, data) fill, 05
 * the check of what it stored (06 00, or 06 01 when it is not the package), 07 the end.
 */
public class BbVehicle implements ShadowBluetoothDevice.BluetoothGattConnectionInterceptor {
    public static final String TOKEN = "5A6B7C8D";
    private static final UUID SERVICE = UUID.fromString(VelritraBleConfig.SERVICE_UUID_fee5);
    private static final UUID WRITE = UUID.fromString(VelritraBleConfig.GATT_UUID_feb5);
    private static final UUID NOTIFY = UUID.fromString(VelritraBleConfig.GATT_UUID_feb6);
    private static final UUID CAPACITY = UUID.fromString(VelritraBleConfig.GATT_UUID_feb2);
    private static final UUID FIRMWARE = UUID.fromString(VelritraBleConfig.GATT_UUID_2a28);
    private static final UUID OTA = UUID.fromString("00002600-0000-1000-8000-00805f9b34fb");
    private static final UUID OTA_ORDER = UUID.fromString(VelritraBleConfig.GATT_UUID_7000);
    private static final UUID OTA_DATA = UUID.fromString(VelritraBleConfig.GATT_UUID_7001);
    private static final int SECTOR = 4096;
    private static final UUID SYSTEM_ID = UUID.fromString(VelritraBleConfig.GATT_UUID_2a23);
    private static final UUID CONTROLLER = UUID.fromString(VelritraBleConfig.GATT_UUID_fcc1);
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /** the plain frames written to it, in order */
    public final List<String> frames = new CopyOnWriteArrayList<>();
    public volatile String password;
    public volatile boolean armed;
    public volatile boolean powered;
    public volatile boolean proximity;
    public volatile boolean hid;
    public volatile int seatOpenings;
    public volatile int beeps;
    /** feb2: no seat or temple sensing, RFID key or music (00 00); remote key setup (40); Bluetooth keys and tone adjusting (21) */
    public String capacity = "00004021";
    public volatile String firmware = "BB-1.0.4";
    /** the package as the upgrade stored it; a sector listed in lostSectors is not stored */
    public final ByteArrayOutputStream stored = new ByteArrayOutputStream();
    public final List<Integer> lostSectors = new CopyOnWriteArrayList<>();
    public volatile boolean upgraded;
    private final byte[] digest = new byte[32];
    private byte[] image;
    private int segmentSize;
    private int sector;
    private BluetoothGattCharacteristic order;
    private BluetoothGatt link;
    private volatile boolean away;
    public volatile boolean muted;
    public volatile String tones = "AAAAA0";
    /** the kickstand's settings as answered to 28 01: P release 01, power-off delay 0001 (at once), power-on 00 */
    public volatile String kickstand = "01000100";
    /** whether the motor controller is activated (its limit lifted) */
    public volatile boolean controllerActivated;
    /** the paired fobs' ids by slot; null for an empty slot */
    public final String[] fobs = new String[4];
    /** the id of the fob whose button the rider presses while the car pairs; null when none is */
    public volatile String pressedFob;
    /** the MAC of the GPS module linked to the controller; null when none is */
    public volatile String gpsModule;
    /** the id of its NFC reader module; null when it has none */
    public volatile String nfcModule;
    /** the user cards' ids by slot; null for an empty slot */
    public final String[] nfcCards = new String[8];
    /** the id of the card the rider holds to the reader while the car adds one; null when none is */
    public volatile String presentedCard;
    /** the factory cards it holds, and those of them shielded, one bit a slot */
    public volatile int factoryCards = 0x03;
    public volatile int shieldedFactoryCards;
    /** the AES key of its family: BB, or that of the C39 (JW/JLFBXW) controllers */
    public String key = VelritraBleConfig.AES_KEY_BB;
    /** the child password the app wrote with the main one (command 10) */
    public volatile String childPassword;
    /** the password that unlocks the car (command 35); null while it is off */
    public volatile String unlockPassword;
    /** the network key the app handed the linked GPS module over fe02 */
    public volatile String gpsKey;
    private static final UUID NET_WRITE = UUID.fromString(VelritraBleConfig.GATT_UUID_fe02);
    private static final UUID NET_NOTIFY = UUID.fromString(VelritraBleConfig.GATT_UUID_fe03);
    private BluetoothGattCharacteristic netNotify;
    private Link callback;

    /** fcc1: header 00070002, abilities BE 25 B0, 01, settings 80 00 00 (traction control on), 00 */
    public volatile String ecu = "00070002BE25B001800000" + "00";
    /** the byte where the three settings bytes start in ecu */
    public volatile int ecuAt = 8;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private BluetoothGattCharacteristic notify;
    private BluetoothGattCharacteristic controller;

    /** The password of the car, as the backend's passwordInfo.main holds it. */
    public BbVehicle(String password) {
        this.password = password;
    }

    @Override
    public void onNewGattConnection(BluetoothGatt gatt) {
        if (away) {
            return;
        }
        link = gatt;
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        notify = new BluetoothGattCharacteristic(NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        BluetoothGattCharacteristic capacityValue = new BluetoothGattCharacteristic(CAPACITY,
                BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
        capacityValue.setValue(AESUtils.parseHexStr2Byte(capacity));
        service.addCharacteristic(capacityValue);
        BluetoothGattCharacteristic version = new BluetoothGattCharacteristic(FIRMWARE,
                BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
        version.setValue(firmware);
        service.addCharacteristic(version);
        controller = new BluetoothGattCharacteristic(CONTROLLER, BluetoothGattCharacteristic.PROPERTY_WRITE
                | BluetoothGattCharacteristic.PROPERTY_INDICATE | BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_WRITE);
        controller.setValue(AESUtils.parseHexStr2Byte(ecu));
        controller.addDescriptor(new BluetoothGattDescriptor(CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(controller);
        shadow.allowCharacteristicNotification(controller);
        BluetoothGattCharacteristic systemId = new BluetoothGattCharacteristic(SYSTEM_ID,
                BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
        systemId.setValue(AESUtils.hexStrToByteArray(gatt.getDevice().getAddress().replace(":", "")));
        service.addCharacteristic(systemId);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(notify);
        BluetoothGattService ota = new BluetoothGattService(OTA, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        order = new BluetoothGattCharacteristic(OTA_ORDER, BluetoothGattCharacteristic.PROPERTY_WRITE
                | BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_WRITE);
        order.addDescriptor(new BluetoothGattDescriptor(CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        ota.addCharacteristic(order);
        ota.addCharacteristic(new BluetoothGattCharacteristic(OTA_DATA,
                BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        shadow.addDiscoverableService(ota);
        shadow.allowCharacteristicNotification(order);
        BluetoothGattService net = new BluetoothGattService(UUID.fromString(VelritraBleConfig.SERVICE_UUID_fe01), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        net.addCharacteristic(new BluetoothGattCharacteristic(NET_WRITE, BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        netNotify = new BluetoothGattCharacteristic(NET_NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        netNotify.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        net.addCharacteristic(netNotify);
        shadow.addDiscoverableService(net);
        shadow.allowCharacteristicNotification(netNotify);
        callback = new Link(shadow.getGattCallback(), gatt);
        shadow.setGattCallback(callback);
        handler.post(gatt::connect);
    }

    /** The plain answer to one plain frame, or null when there is none. */
    String answer(String plain) {
        frames.add(plain);
        if (plain.equals("850000002EC97FA3518DBFE04A6F5B12")) {
            return pad("85000000" + TOKEN);
        }
        if (plain.length() != 32 && !(plain.length() == 64 && plain.startsWith("850B4A35")) || !plain.startsWith("85") || !"4A".equals(plain.substring(4, 6))) {
            return null;
        }
        String command = plain.substring(6, 8);
        if (!plain.endsWith(TOKEN)) {
            return pad("8503B5" + command + "02");
        }
        switch (command) {
            case "10":
                password = String.valueOf(Long.parseLong(plain.substring(8, 16), 16));
                childPassword = String.valueOf(Long.parseLong(plain.substring(16, 24), 16));
                break;
            case "11":
                boolean owner = Integer.parseInt(plain.substring(8, 16), 16) == Integer.parseInt(password);
                return pad("8503B511" + (owner ? "01" : "02"));
            case "20":
                armed = true;
                powered = false;
                break;
            case "21":
                armed = false;
                break;
            case "22":
                powered = true;
                armed = false;
                break;
            case "23":
                powered = false;
                break;
            case "24":
                seatOpenings++;
                break;
            case "25":
                beeps++;
                break;
            case "50":
                image = new byte[Integer.parseInt(plain.substring(18, 24))];
                stored.reset();
                return pad("8503B55001");
            case "35":
                // 02: the unlock password's switch (01 on, 00 off), 01, its length and its digits in ASCII
                unlockPassword = "01".equals(plain.substring(10, 12)) ? new String(AESUtils.parseHexStr2Byte(
                        plain.substring(16, 16 + 2 * Integer.parseInt(plain.substring(14, 16), 16))), java.nio.charset.StandardCharsets.US_ASCII) : null;
                return pad("8504B5350201");
            case "26":
            case "27":
                muted = "26".equals(command);
                break;
            case "3C":
                if ("02".equals(plain.substring(8, 10))) {
                    tones = plain.substring(10, 16);
                    return pad("8504B53C0201");
                }
                return pad("8506B53C01" + tones);
            case "28":
                String part = plain.substring(8, 10);
                if ("02".equals(part)) {
                    kickstand = plain.substring(10, 16) + kickstand.substring(6);
                } else if ("03".equals(part)) {
                    kickstand = kickstand.substring(0, 6) + plain.substring(10, 12);
                } else {
                    return pad("8507B52801" + kickstand);
                }
                return pad("8504B528" + part + "01");
            case "41":
                return keys(plain);
            case "32":
                return nfc(plain);
            case "B0":
                String module = plain.substring(8, 20);
                if ("000000000000".equals(module) && gpsModule == null) {
                    return pad("8503B5B002");
                }
                gpsModule = "000000000000".equals(module) ? null : module;
                if (gpsModule != null) {
                    // the module comes up on the controller's bus and is reported connected
                    handler.postDelayed(() -> send(pad("8503B5B101")), 300);
                }
                break;
            case "33":
                if ("02".equals(plain.substring(8, 10))) {
                    proximity = "01".equals(plain.substring(10, 12));
                    return pad("8504B533020" + "1");
                }
                return pad("8506B533010" + (proximity ? "1" : "2"));
            case "34":
                if ("02".equals(plain.substring(8, 10))) {
                    hid = "01".equals(plain.substring(10, 12));
                    return pad("8504B534020" + "1");
                }
                return pad("8504B534010" + (hid ? "1" : "0"));
            default:
                return pad("8503B5" + command + "02");
        }
        return pad("8503B5" + command + "01");
    }

    /** Notifies the app on feb6 of one plain frame, unasked. */
    private void send(String plain) {
        try {
            callback.app.onCharacteristicChanged(link, notify, AESUtils.getAESEncode(key, plain));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The answer on fe03 to one networking frame on fe02: B6 0000 20 3021 and the key (ASCII)
     * hands the linked module its network key (answered ...302100, or ...302101 with no module).
     */
    byte[] network(String frame) {
        frames.add(frame);
        if (!frame.startsWith("B60000203021")) {
            return null;
        }
        if (gpsModule == null) {
            return AESUtils.parseHexStr2Byte("B6000003302101");
        }
        gpsKey = new String(AESUtils.parseHexStr2Byte(frame.substring(12)), java.nio.charset.StandardCharsets.US_ASCII);
        return AESUtils.parseHexStr2Byte("B6000003302100");
    }

    /** The car leaves the phone's reach: its link drops and it answers no new connection. */
    public void leave() {
        away = true;
        shadowOf(link).notifyDisconnection(link.getDevice().getAddress());
    }

    /** The answer on 7000 to one upgrade order, or null when there is none. */
    byte[] upgrade(byte[] frame) {
        switch (frame[0]) {
            case 0x01:
                System.arraycopy(frame, 2, digest, frame[1] * 16, 16);
                return null;
            case 0x02:
                segmentSize = (frame[9] & 0xFF) | (frame[10] & 0xFF) << 8;
                return new byte[]{0x03, 0x00};
            case 0x04:
                sector = (frame[1] & 0xFF) | (frame[2] & 0xFF) << 8;
                return null;
            case 0x05:
                byte[] received = Arrays.copyOf(stored.toByteArray(), image.length);
                try {
                    boolean sound = Arrays.equals(digest, MessageDigest.getInstance("SHA-256").digest(received));
                    return new byte[]{0x06, (byte) (sound ? 0x00 : 0x01)};
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            case 0x07:
                upgraded = true;
                return null;
            default:
                return null;
        }
    }

    /** Stores one segment (its id, then data) of the current sector. */
    void store(byte[] segment) {
        int at = (segment[0] & 0xFF) * segmentSize;
        int length = Math.min(segmentSize, SECTOR - at);
        if (lostSectors.contains(sector) || length <= 0) {
            return;
        }
        byte[] all = Arrays.copyOf(stored.toByteArray(), Math.max(stored.size(), sector * SECTOR + at + length));
        System.arraycopy(segment, 1, all, sector * SECTOR + at, length);
        stored.reset();
        stored.write(all, 0, all.length);
    }

    private String keys(String plain) {
        String page = plain.substring(8, 10);
        int count = 0;
        for (String fob : fobs) {
            count += fob == null ? 0 : 1;
        }
        if ("09".equals(page)) {
            String fob = pressedFob;
            if (fob == null) {
                return pad("8503B5410904");
            }
            for (String paired : fobs) {
                if (fob.equals(paired)) {
                    return pad("8503B5410905");
                }
            }
            for (int slot = 0; slot < fobs.length; slot++) {
                if (fobs[slot] == null) {
                    fobs[slot] = fob;
                    return pad("850BB5410901" + fob + "01" + String.format("%02X%02X", slot, count + 1));
                }
            }
            return pad("8503B5410902");
        }
        if ("08".equals(page)) {
            StringBuilder list = new StringBuilder("852BB5410801" + String.format("%02X", count));
            for (int slot = 0; slot < fobs.length; slot++) {
                list.append(fobs[slot] == null ? "FFFFFFFFFFFF" : fobs[slot]).append(String.format("01%02X%02X", slot, count));
            }
            return pad(list.toString());
        }
        if ("0B".equals(page)) {
            String id = plain.substring(10, 22);
            boolean removed = false;
            for (int slot = 0; slot < fobs.length; slot++) {
                if (fobs[slot] != null && ("FFFFFFFFFFFF".equals(id) || fobs[slot].equals(id))) {
                    fobs[slot] = null;
                    removed = true;
                }
            }
            return pad("8503B5410B" + (removed ? "01" : "02"));
        }
        if ("04".equals(page)) {
            StringBuilder list = new StringBuilder("8521B5410401" + String.format("%02X", count));
            for (int slot = 0; slot < fobs.length; slot++) {
                list.append(fobs[slot] == null ? "00000000" : fobs[slot]).append(String.format("01%02X%02X", slot, count));
            }
            return pad(list.toString());
        }
        if ("07".equals(page)) {
            String id = plain.substring(10, 18);
            boolean removed = false;
            for (int slot = 0; slot < fobs.length; slot++) {
                if (fobs[slot] != null && ("FFFFFFFF".equals(id) || fobs[slot].equals(id))) {
                    fobs[slot] = null;
                    removed = true;
                }
            }
            return pad("8504B54107" + (removed ? "01" : "02"));
        }
        return pad("8503B541" + page + "02");
    }

    /**
     * An NFC frame (command 32): 01 01 reads the module's id, 01 02 the factory cards, those
     * shielded and the user cards' slots; 02 02 and a slot opens adding, then the card held to the
     * reader is stored (03 02 01, 03 when it is stored already, 04 when none is held); 05 02 and a
     * mask deletes user cards (FF all); 04 12 and a mask shields factory cards.
     */
    private String nfc(String plain) {
        String op = plain.substring(8, 12);
        int value = Integer.parseInt(plain.substring(12, 14), 16);
        switch (op) {
            case "0101":
                return pad("850AB5320101" + (nfcModule == null ? "000000000000" : nfcModule));
            case "0102":
                return pad(String.format("8507B5320102%02X%02X%02X", factoryCards, shieldedFactoryCards, userCards()));
            case "0202":
                String card = presentedCard;
                String result = card == null ? "04" : Arrays.asList(nfcCards).contains(card) ? "03" : "01";
                if ("01".equals(result)) {
                    nfcCards[value] = card;
                }
                handler.postDelayed(() -> send(pad(String.format("8506B5320302%s%02X", result, userCards()))), 300);
                return pad("8504B5320201");
            case "0502":
                for (int slot = 0; slot < nfcCards.length; slot++) {
                    if ((value >> slot & 1) == 1) {
                        nfcCards[slot] = null;
                    }
                }
                return pad(String.format("8506B532050201%02X", userCards()));
            case "0412":
                shieldedFactoryCards = value;
                return pad("8507B532041201");
            default:
                return pad("8503B53202");
        }
    }

    private int userCards() {
        int mask = 0;
        for (int slot = 0; slot < nfcCards.length; slot++) {
            mask |= nfcCards[slot] == null ? 0 : 1 << slot;
        }
        return mask;
    }

    /** The frame filled with zeros to whole AES blocks */
    private static String pad(String hex) {
        return hex + "0".repeat((32 - hex.length() % 32) % 32);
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
            if (OTA_DATA.equals(ch.getUuid())) {
                store(ch.getValue());
                return;
            }
            if (OTA_ORDER.equals(ch.getUuid())) {
                byte[] reply = upgrade(ch.getValue());
                if (reply != null) {
                    handler.post(() -> app.onCharacteristicChanged(gatt, order, reply));
                }
                return;
            }
            if (CONTROLLER.equals(ch.getUuid())) {
                String frame = AESUtils.parseByte2HexStr(ch.getValue());
                frames.add(frame);
                if ("020C0002D001048B0206FF67".equals(frame)) {
                    controllerActivated = true;
                }
                String settings = frame.length() == 14 && frame.startsWith("00070002") ? frame.substring(8) : frame.length() == 6 ? frame : null;
                if (settings != null) {
                    ecu = ecu.substring(0, ecuAt * 2) + settings.toUpperCase() + ecu.substring(ecuAt * 2 + 6);
                }
                controller.setValue(AESUtils.parseHexStr2Byte(ecu));
                byte[] value = AESUtils.parseHexStr2Byte("020A0002D001020B8B0" + (controllerActivated ? "6" : "0") + "0000");
                handler.post(() -> app.onCharacteristicChanged(gatt, controller, value));
                return;
            }
            if (NET_WRITE.equals(ch.getUuid())) {
                byte[] reply = network(AESUtils.parseByte2HexStr(ch.getValue()));
                if (reply != null) {
                    handler.post(() -> app.onCharacteristicChanged(gatt, netNotify, reply));
                }
                return;
            }
            if (!WRITE.equals(ch.getUuid())) {
                return;
            }
            try {
                String reply = answer(AESUtils.parseByte2HexStr(AESUtils.getAESDecode(key, ch.getValue())));
                if (reply != null) {
                    byte[] value = AESUtils.getAESEncode(key, reply);
                    handler.post(() -> app.onCharacteristicChanged(gatt, notify, value));
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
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
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            app.onDescriptorWrite(g, descriptor, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            app.onMtuChanged(g, mtu, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic ch, byte[] value, int status) {
            app.onCharacteristicRead(g, ch, value, status);
        }
    }
}
