package com.velritra.run.intelligence.ble.velritra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import com.renlatec.ble_new.util.AESUtils;
import com.renlatec.ble_new.util.BleHandler;
import com.renlatec.ble_new.util.HexUtil;
import com.renlatec.ble_new.util.IBleCmd;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.model.home.bean.CarControlInfoBean;
import com.velritra.run.intelligence.model.util.PrefsUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.lang.reflect.Field;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * O2: the KKS vehicle through the device SDK's BleHandler as VelritraApplication sets it up (VelritraBle,
 * VelritraBleCmd): scan, connect, the token exchange, then the IBleCmd commands as AES frames on feb5
 * and the vehicle's answers on feb6, read by VelritraBle.
 */
@RunWith(RobolectricTestRunner.class)
public class VelritraBleCmdTest {
    private static final String NAME = "KKS-0001";
    private static final String TOKEN = "A1B2C3D4";
    private static final String PAD = "11111111111111";

    private final KksVehicle vehicle = new KksVehicle();
    private final BlockingQueue<BaseEvent> events = new LinkedBlockingQueue<>();
    private final List<Thread> tokenThreads = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void bleKey() {
        System.setProperty("velritra.bleAesKey", "000102030405060708090A0B0C0D0E0F");
    }

    @Before
    public void setUp() {
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(BaseEvent event) {
        if (event.getTag() == 39 && Integer.valueOf(2).equals(event.getObject())) {
            tokenThreads.add(Thread.currentThread());
        }
        events.add(event);
    }

    /** The next reply the app's receiver posts (41), or the connected event (39). */
    private Object await(int tag) throws InterruptedException {
        for (BaseEvent e; (e = events.poll(5, TimeUnit.SECONDS)) != null; ) {
            if (e.getTag() == tag) {
                return e.getObject();
            }
        }
        throw new AssertionError("no event " + tag);
    }

    /** The saved KKS car is found by the handler's scan, connected, and hands over its token. */
    private IBleCmd connect() throws Exception {
        CarControlInfoBean car = new CarControlInfoBean();
        car.setModelType(1);
        car.setBtname(NAME);
        PrefsUtil.saveCarControlInfo(car);
        BluetoothDevice device = ShadowBluetoothDevice.newInstance("AA:BB:CC:DD:EE:01");
        shadowOf(device).setName(NAME);
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(device).setGattConnectionInterceptor(vehicle);
        // the adapter BleHandler took when the application initialised it
        Field field = BleHandler.class.getDeclaredField("mBluetoothAdapter");
        field.setAccessible(true);
        BluetoothAdapter adapter = (BluetoothAdapter) field.get(null);
        shadowOf(adapter).setEnabled(true);
        BleHandler.getInstance().startScan();
        shadowOf(adapter).getSingleLeScanCallback().onLeScan(device, -50, new byte[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, await(39));
        tokenThreads.get(0).join(5000);
        return BleHandler.getInstance().getCmdInstance();
    }

    /** Runs one command; gives the plain frame the vehicle read, and its answer after "|". */
    private String send(Runnable command) throws InterruptedException {
        int before = vehicle.frames.size();
        command.run();
        assertEquals(before + 1, vehicle.frames.size());
        return vehicle.frames.get(before) + "|" + await(41);
    }

    @Test
    public void vehicleIsScannedConnectedAndLockedAndReportsItsState() throws Exception {
        IBleCmd cmd = connect();
        assertEquals(TOKEN, PrefsUtil.getBleConnectToken());
        assertEquals("78647A48BC258D90A2F9A39B4A8B2DEC", vehicle.frames.get(0));

        assertEquals("7803C201" + "00" + PAD + TOKEN + "|" + "7803C2010B01" + "0".repeat(20), send(cmd::executeLock));
        assertTrue(vehicle.locked);
        assertEquals("7803C20D" + "00" + PAD + TOKEN + "|" + "7803C20C0001" + "0".repeat(20), send(cmd::executeVehicleState));
        assertEquals("7803C20E" + "00" + PAD + TOKEN + "|" + "7803C20E0B01" + "0".repeat(20), send(cmd::executeAntiTheftState));
        assertEquals("7803C202" + "00" + PAD + TOKEN + "|" + "7803C2020B02" + "0".repeat(20), send(cmd::executeUnLock));
    }

    @Test
    public void framesCarHeaderCommandParametersAndTheSavedToken() throws Exception {
        IBleCmd cmd = connect();
        assertEquals("7803C208" + "00" + PAD + TOKEN, send(cmd::executeCarSearch).split("\\|")[0]);
        assertEquals("7803C205" + "00" + PAD + TOKEN, send(cmd::executeOpenCushion).split("\\|")[0]);
        assertEquals("7803C206" + "00" + PAD + TOKEN, send(cmd::executeRemotePowerOn).split("\\|")[0]);
        assertEquals("7803C207" + "00" + PAD + TOKEN, send(cmd::executeRemotePowerOff).split("\\|")[0]);
        // unbinding carries its own parameter in place of 00
        assertEquals("7803C214" + "88" + PAD + TOKEN, send(cmd::exeDelBindCar).split("\\|")[0]);
        // decimal inputs become single hex bytes
        assertEquals("7808C209" + "0C" + "01" + "00BC0000FFFF" + TOKEN, send(() -> cmd.executeCarSet("12")).split("\\|")[0]);
        assertEquals("7805C209" + "00" + "01" + "0B" + "1111111111" + TOKEN, send(() -> cmd.executeCarSetBB("1")).split("\\|")[0]);
        assertEquals("780AC219" + "01" + "03" + "111111111111" + TOKEN, send(() -> cmd.exeEVBikeLight("1", "3")).split("\\|")[0]);

        // the token is read at each command: a stale one is refused by the vehicle
        PrefsUtil.saveBleConnectToken("00000000");
        assertEquals("7803C201" + "00" + PAD + "00000000" + "|" + "7803C201FF" + "0".repeat(22), send(cmd::executeLock));
    }

    @Test
    public void vehicleListingItsNotifyCharacteristicFirstIsConnectedWithItsToken() throws Exception {
        vehicle.notifyFirst = true;
        IBleCmd cmd = connect();
        assertEquals(TOKEN, PrefsUtil.getBleConnectToken());
        assertEquals("7803C201" + "00" + PAD + TOKEN + "|" + "7803C2010B01" + "0".repeat(20), send(cmd::executeLock));
    }

    /**
     * A KKS vehicle: service fee5 takes AES frames on feb5 and answers on feb6 under the same key. The
     * token request is answered with 78000000 and the token; a command (78 .. C2, command byte) that
     * ends with the token is answered with its byte and the state (0B01 armed, 0B02 disarmed, 0C and
     * 01/02 for the vehicle state), one with another token with FF.
     */
    public static class KksVehicle implements ShadowBluetoothDevice.BluetoothGattConnectionInterceptor {
        static final UUID SERVICE = UUID.fromString("0000fee5-0000-1000-8000-00805f9b34fb");
        static final UUID WRITE = UUID.fromString("0000feb5-0000-1000-8000-00805f9b34fb");
        static final UUID NOTIFY = UUID.fromString("0000feb6-0000-1000-8000-00805f9b34fb");

        public final List<String> frames = new CopyOnWriteArrayList<>();
        public boolean locked;
        /** Lists feb6 before feb5 in its service. */
        public boolean notifyFirst;
        private BluetoothGattCharacteristic notify;

        @Override
        public void onNewGattConnection(BluetoothGatt gatt) {
            BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE,
                    BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
            notify = new BluetoothGattCharacteristic(NOTIFY,
                    BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
            notify.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                    BluetoothGattDescriptor.PERMISSION_WRITE));
            service.addCharacteristic(notifyFirst ? notify : write);
            service.addCharacteristic(notifyFirst ? write : notify);
            ShadowBluetoothGatt shadow = shadowOf(gatt);
            shadow.addDiscoverableService(service);
            BluetoothGattCallback app = shadow.getGattCallback();
            shadow.setGattCallback(new BluetoothGattCallback() {
                @Override
                public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                    app.onConnectionStateChange(g, status, newState);
                }

                @Override
                public void onServicesDiscovered(BluetoothGatt g, int status) {
                    app.onServicesDiscovered(g, status);
                }

                @Override
                public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic ch, int status) {
                    app.onCharacteristicWrite(g, ch, status);
                    if (WRITE.equals(ch.getUuid())) {
                        String reply = answer(ch.getValue());
                        if (reply != null) {
                            try {
                                notify.setValue(AESUtils.getAESEncode(VelritraBleCmd.getAESKey(), reply));
                            } catch (Exception e) {
                                throw new IllegalStateException(e);
                            }
                            app.onCharacteristicChanged(g, notify);
                        }
                    }
                }
            });
            new Handler(Looper.getMainLooper()).post(() -> shadow.notifyConnection(gatt.getDevice().getAddress()));
        }

        String answer(byte[] frame) {
            String plain;
            try {
                plain = HexUtil.parseByte2HexStr(AESUtils.getAESDecode(VelritraBleCmd.getAESKey(), frame));
            } catch (Exception e) {
                plain = "";
            }
            frames.add(plain);
            if (plain.equals("78647A48BC258D90A2F9A39B4A8B2DEC")) {
                return "78000000" + TOKEN + "0000000000000000";
            }
            if (plain.length() != 32 || !plain.startsWith("78")) {
                return null;
            }
            String command = plain.substring(6, 8);
            if (!plain.endsWith(TOKEN)) {
                return pad("7803C2" + command + "FF");
            }
            switch (command) {
                case "01":
                    locked = true;
                    return pad("7803C2010B01");
                case "02":
                    locked = false;
                    return pad("7803C2020B02");
                case "0D":
                    return pad("7803C20C00" + (locked ? "01" : "02"));
                case "0E":
                    return pad("7803C20E" + (locked ? "0B01" : "0B02"));
                default:
                    return pad("7803C2" + command + "00");
            }
        }

        private static String pad(String hex) {
            return hex + "0".repeat(32 - hex.length());
        }
    }
}
