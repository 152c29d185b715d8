package com.velritra.run.intelligence.model.mine_jlfbxw_setting;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.CarScreens.control;
import static com.velritra.run.intelligence.CarScreens.open;
import static com.velritra.run.intelligence.CarScreens.opened;
import static com.velritra.run.intelligence.CarScreens.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.C39Vehicle;
import com.velritra.run.intelligence.CarScreens;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.model.mine_battery_information.activity.BatteryInfoC39Activity;
import com.velritra.run.intelligence.model.mine_battery_information.battery_ota.BatteryInfoJlfbxwOtaActivity;
import com.velritra.run.intelligence.model.mine_battery_information.battery_ota.BatteryInfoJlfbxwOtaResultActivity;
import com.velritra.run.intelligence.model.mine_jlfbxw_setting.ota.FirmWareUpgradeC39Activity;
import com.velritra.run.intelligence.model.qgj.activity.FirmWareUpgradeControlBleOtaActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import stubs.velritra.VelritraBackendStandIn;

/**
 * F4: a C39 car's firmware over 4G. The Control tab offers the controller firmware newer than the
 * car runs; the car fetches the package the backend names and reports its progress over MQTT: a
 * package whose check fails ends on the failure page, a sound one on success, after which it is no
 * longer offered. A battery of the pack is upgraded from the battery page to its result page.
 */
@RunWith(RobolectricTestRunner.class)
public class FirmwareC39JobTest {

    private static final String IMEI = "860000000000007";
    private static final String IMEI_GPS = "860000000000008";
    private static final byte[] CONTROLLER = "C39G-1.0.2 controller image".getBytes(StandardCharsets.UTF_8);
    private static final byte[] BATTERY = "BMS 1.0.3 image".getBytes(StandardCharsets.UTF_8);
    private static VelritraBackendStandIn backend;
    private static C39Vehicle vehicle;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        vehicle = new C39Vehicle(IMEI_GPS);
        Map<String, Object> car = CarScreens.car(10);
        car.put("mqHost", "127.0.0.1");
        car.put("mqPort", String.valueOf(vehicle.port()));
        car.put("mqUsername", "client_app");
        car.put("mqPassword", "vehicle");
        backend.setCarStatus(car);
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.close();
        vehicle.close();
    }

    /** Takes the Control tab's firmware offer and orders the controller's 4G upgrade. */
    private static FirmWareUpgradeControlBleOtaActivity orderControllerUpgrade(HomeActivity home) throws Exception {
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.v_at_once) != null);
        Dialog offer = ShadowDialog.getLatestDialog();
        FirmWareUpgradeC39Activity list = open(home, offer.findViewById(R.id.v_at_once), FirmWareUpgradeC39Activity.class);
        assertTrue(texts(list).toString(), texts(list).contains("C39G-1.0.2"));
        // a second after the last tap on it, past the app's double-tap guard
        Thread.sleep(1000);
        list.findViewById(R.id.tv_control_4g_update).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        FirmWareUpgradeControlBleOtaActivity ota = opened(list, FirmWareUpgradeControlBleOtaActivity.class);
        assertArrayEquals(new String[]{"F0", IMEI_GPS}, backend.upgradeOrders().get(backend.upgradeOrders().size() - 1));
        return ota;
    }

    @Test
    public void firmwareIsFetchedByTheCarAndItsProgressShown() throws Exception {
        backend.installedFirmware(IMEI).put("version", "C39G-1.0.1");
        backend.installedFirmware(IMEI).put("fxVersion", "FX-1.0.0");
        String url = backend.putFile("c39g-1.0.2.bin", "truncated".getBytes(StandardCharsets.UTF_8));
        backend.putFirmware("F0", "0", "C39G-1.0.2", url, C39Vehicle.sha256(CONTROLLER));
        backend.putFirmware("F6", "6", "FX-1.0.0", backend.putFile("fx-1.0.0.bin", new byte[1]), C39Vehicle.sha256(new byte[1]));
        HomeActivity home = CarScreens.controlTab(backend);
        idleUntil(() -> vehicle.commands.contains("searchDeviceInfo"));

        // the backend's package is damaged: the car's check fails it
        FirmWareUpgradeControlBleOtaActivity ota = orderControllerUpgrade(home);
        vehicle.upgrade(url, C39Vehicle.sha256(CONTROLLER));
        idleUntil(() -> texts(ota).contains("升级失败"));
        assertTrue(texts(ota).contains("你可以尝试再次配对完成升级"));
        assertEquals("文件校验失败", CarScreens.toast());
        ota.finish();

        // a sound package: the car runs it to the end, the app records the new version
        backend.putFile("c39g-1.0.2.bin", CONTROLLER);
        CarScreens.refresh(() -> true);
        FirmWareUpgradeControlBleOtaActivity again = orderControllerUpgrade(home);
        vehicle.upgrade(url, C39Vehicle.sha256(CONTROLLER));
        idleUntil(() -> texts(again).contains("升级成功"));
        idleUntil(() -> "C39G-1.0.2".equals(backend.installedFirmware(IMEI).get("version")));
        assertEquals("C39G-1.0.2", backend.installedFirmware(IMEI).get("version"));
        again.finish();

        // a battery of the pack behind the offered battery firmware
        backend.putBmsBattery(IMEI, "BT01", "76", "1.0.2");
        backend.putBatteryFirmware("B103", "1.0.3");
        BatteryInfoC39Activity pack = open(home, control().findViewById(R.id.tv_battery), BatteryInfoC39Activity.class);
        RecyclerView rows = pack.findViewById(R.id.rv_family);
        idleUntil(() -> rows.getChildCount() > 0);
        rows.getChildAt(0).findViewById(R.id.tv_update).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        BatteryInfoJlfbxwOtaActivity batteryOta = opened(pack, BatteryInfoJlfbxwOtaActivity.class);
        assertArrayEquals(new String[]{"B103", IMEI_GPS}, backend.upgradeOrders().get(backend.upgradeOrders().size() - 1));
        vehicle.upgrade(backend.putFile("bms-1.0.3.bin", BATTERY), C39Vehicle.sha256(BATTERY));
        BatteryInfoJlfbxwOtaResultActivity result = opened(batteryOta, BatteryInfoJlfbxwOtaResultActivity.class);
        assertTrue(texts(result).contains("升级成功"));
    }

    @Test
    public void theBatteryUpgradeResultClosesByItsBackIcon() throws Exception {
        IntentMsg msg = new IntentMsg();
        msg.modelStatus = 1;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BatteryInfoJlfbxwOtaResultActivity.class).putExtra("IntentMsg", msg);
        BatteryInfoJlfbxwOtaResultActivity result = Robolectric.buildActivity(BatteryInfoJlfbxwOtaResultActivity.class, intent).setup().get();
        assertTrue(AppBackend.tap(result.findViewById(R.id.iv_back)));
        assertTrue(result.isFinishing());
    }
}
