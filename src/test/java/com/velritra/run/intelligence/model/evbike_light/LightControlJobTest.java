package com.velritra.run.intelligence.model.evbike_light;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.renlatec.ble_new.util.BleHandler;
import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.ble.velritra.VelritraBleCmd;
import com.velritra.run.intelligence.ble.velritra.VelritraBleCmdTest.KksVehicle;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.control_ble.activity.BleScanActivity;
import com.velritra.run.intelligence.model.home.bean.CarControlInfoBean;
import com.velritra.run.intelligence.model.util.PrefsUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;

import stubs.velritra.VelritraBackendStandIn;

/**
 * J6: the light page opened by its intent; what its web page asks through the app's script bridge
 * is sent to the KKS car as its light command, once the car is connected.
 */
@RunWith(RobolectricTestRunner.class)
public class LightControlJobTest {
    private static final String NAME = "KKS-0001";

    private static VelritraBackendStandIn backend;
    private final KksVehicle vehicle = new KksVehicle();

    @BeforeClass
    public static void start() throws Exception {
        System.setProperty("velritra.bleAesKey", "000102030405060708090A0B0C0D0E0F");
        backend = AppBackend.start();
    }

    @AfterClass
    public static void stop() {
        backend.close();
    }

    /** The KKS car is found by the app's BLE handler, connected, and hands over its token. */
    private void connect() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN);
        BluetoothDevice device = ShadowBluetoothDevice.newInstance("AA:BB:CC:DD:EE:01");
        shadowOf(device).setName(NAME);
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(device).setGattConnectionInterceptor(vehicle);
        Field field = BleHandler.class.getDeclaredField("mBluetoothAdapter");
        field.setAccessible(true);
        BluetoothAdapter adapter = (BluetoothAdapter) field.get(null);
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
        BleHandler.getInstance().startScan();
        shadowOf(adapter).getSingleLeScanCallback().onLeScan(device, -50, new byte[0]);
        idleUntil(() -> PrefsUtil.getBleConnectToken() != null && !vehicle.frames.isEmpty()
                && vehicle.frames.get(0).startsWith("78647A48"));
        idleUntil(() -> "A1B2C3D4".equals(PrefsUtil.getBleConnectToken()));
        // the token's thread hands the link to the commands right after saving the token
        Field gatt = VelritraBleCmd.class.getDeclaredField("mBluetoothGatt");
        gatt.setAccessible(true);
        idleUntil(() -> {
            try {
                return gatt.get(BleHandler.getInstance().getCmdInstance()) != null;
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
        // the phone reports the paired car as connected
        shadowOf(device).setConnected(true);
    }

    @Test
    public void pageLightSettingsGoToTheConnectedCarAndAskForTheLinkWithout() throws Exception {
        CarControlInfoBean car = new CarControlInfoBean();
        car.setModelType(1);
        car.setCarName("小绿");
        car.setBtname(NAME);
        PrefsUtil.saveCarControlInfo(car);
        IntentMsg msg = new IntentMsg();
        msg.pageTitle = "氛围灯";
        msg.url = backend.baseUrl() + "light.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserLightActivity.class).putExtra(IntentMsg.MSG, msg);
        BrowserLightActivity page = Robolectric.buildActivity(BrowserLightActivity.class, intent).setup().get();
        BrowserLightActivity.MyJavascriptInterface bridge = page.new MyJavascriptInterface(page);

        // not connected yet: the page's setting opens the Bluetooth search instead
        bridge.setBleParams("1,3");
        assertEquals("请先连接蓝牙", ShadowToast.getTextOfLatestToast());
        assertEquals(BleScanActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        connect();
        int before = vehicle.frames.size();
        bridge.setBleParams("1,3");
        bridge.setBleParams("0,5");
        // a setting that isn't "switch,mode" is let go
        bridge.setBleParams("1");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        idleUntil(() -> vehicle.frames.size() >= before + 2);
        assertEquals(before + 2, vehicle.frames.size());
        assertEquals("780AC219" + "01" + "03" + "111111111111" + "A1B2C3D4", vehicle.frames.get(before));
        assertEquals("780AC219" + "00" + "05" + "111111111111" + "A1B2C3D4", vehicle.frames.get(before + 1));

        page.findViewById(R.id.set).performClick();
        LightSetActivity set = Robolectric.buildActivity(LightSetActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        assertEquals("已连接", ((TextView) set.findViewById(R.id.tv_connect)).getText().toString());
        set.findViewById(R.id.tv_connect).performClick();
        assertNull(shadowOf(set).getNextStartedActivity());
        set.findViewById(R.id.tv_car_simple).performClick();
        LightSimpleActivity simple = Robolectric.buildActivity(LightSimpleActivity.class, shadowOf(set).getNextStartedActivity()).setup().get();
        simple.findViewById(R.id.iv_back).performClick();
        assertTrue(simple.isFinishing());
    }
}
