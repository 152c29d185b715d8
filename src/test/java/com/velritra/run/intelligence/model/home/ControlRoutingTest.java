package com.velritra.run.intelligence.model.home;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.model.home.ControlTab.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.MqttVehicle;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.home.fragment.ControlFragment;
import com.velritra.run.intelligence.model.home.mqtt.MqttUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubs.velritra.VelritraBackendStandIn;

/**
 * The paths a command takes by the car's model type and link: a BB car with GPS and no Bluetooth
 * link goes over MQTT on its own topics through the car's TLS broker, and being shared it reports
 * its rider when powered on; an offline car is not commanded; a car without GPS needs its
 * Bluetooth link, as a QGJ car needs the BLE SDK's.
 */
@RunWith(RobolectricTestRunner.class)
public class ControlRoutingTest {
    private static final String IMEI = "860000000000003";
    private static VelritraBackendStandIn backend;
    private static MqttVehicle vehicle;

    @BeforeClass
    public static void start() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        vehicle = new MqttVehicle(IMEI);
        System.setProperty("javax.net.ssl.trustStore", vehicle.trustStore());
        System.setProperty("javax.net.ssl.trustStorePassword", MqttVehicle.PASSWORD);
        backend.setCarStatus(gpsCar());
    }

    @AfterClass
    public static void stop() throws Exception {
        vehicle.close();
        backend.close();
    }

    /** A BB car with GPS, shared with the user, whose control info names its TLS broker. */
    private static Map<String, Object> gpsCar() {
        Map<String, Object> car = ControlTab.car(3);
        car.put("isGps", 1);
        car.put("imeiGps", IMEI);
        car.put("shareCarFlag", "true");
        car.put("perfectStatus", "1");
        String url = vehicle.sslUrl();
        car.put("mqHost", "127.0.0.1");
        car.put("mqPort", url.substring(url.lastIndexOf(':') + 1));
        car.put("mqUsername", "client_app");
        car.put("mqPassword", "secret");
        return car;
    }

    /** Pulls the tab down for the car the backend now reports. */
    private static void refresh(ControlTab tab) throws InterruptedException {
        long loads = backend.received().stream().filter("POST app/centralControl/carStatus"::equals).count();
        ControlFragment.getInstance().onRefresh(null);
        idleUntil(() -> backend.received().stream().filter("POST app/centralControl/carStatus"::equals).count() > loads);
        idle(500);
    }

    private static String dialog(ControlTab tab) {
        for (Fragment f : tab.home.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                TextView msg = ((DialogFragment) f).getDialog().findViewById(R.id.tv_msg);
                return msg == null ? f.getClass().getSimpleName() : msg.getText().toString();
            }
        }
        return null;
    }

    @Test
    public void commandsTakeThePathOfTheCarsTypeAndLink() throws Exception {
        ControlTab tab = ControlTab.open(backend);
        idleUntil(() -> vehicle.commands.contains("searchDeviceInfo"));
        assertTrue(MqttUtil.host.startsWith("ssl://127.0.0.1:"));

        tab.tap(R.id.v_lock);
        idleUntil(() -> "设防".equals(tab.text(R.id.tv_control_lock)));
        assertEquals("1", vehicle.defenceStatus);
        idle(1100);
        tab.slide(R.id.sv_start);
        idleUntil(() -> "1".equals(backend.operator()));
        assertEquals("1", vehicle.acc);

        // offline: a tip, and nothing for the vehicle
        Map<String, Object> offline = gpsCar();
        offline.put("online", "false");
        backend.setCarStatus(offline);
        refresh(tab);
        int taken = vehicle.commands.size();
        idle(1100);
        tab.tap(R.id.v_lock);
        idle(500);
        assertEquals(tab.home.getString(R.string.dialog_tips_no_w), dialog(tab));
        assertEquals(taken, vehicle.commands.size());

        // without GPS a car is commanded over Bluetooth only: with the link down, nothing goes out
        shadowOf(((BluetoothManager) RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);
        for (int type : new int[]{3, 8}) {
            Map<String, Object> noGps = ControlTab.car(type);
            noGps.put("isGps", 0);
            backend.setCarStatus(noGps);
            refresh(tab);
            idle(1100);
            ShadowToast.reset();
            tab.tap(R.id.v_lock);
            assertEquals(tab.home.getString(R.string.toast_ble_not_connected), ControlTab.toast());
        }
        assertEquals(taken, vehicle.commands.size());
    }
}
