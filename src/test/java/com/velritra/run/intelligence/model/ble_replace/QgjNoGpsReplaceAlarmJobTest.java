package com.velritra.run.intelligence.model.ble_replace;

import static com.velritra.run.intelligence.AppBackend.dialogWith;
import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.AppBackend.tap;
import static com.velritra.run.intelligence.model.home.ControlTab.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.VehicleStandIn;
import com.ixvera.blesdk.model.SingleConnectionViewModel;
import com.ixvera.blesdk.utils.Utils;
import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.bind_car.activity.CarInfoBindSuccessActivity;
import com.velritra.run.intelligence.model.home.BleCar;
import com.velritra.run.intelligence.model.home.ControlTab;
import com.velritra.run.intelligence.model.mine_evbike_setting.activity.EVBikeQgjSettingActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import stubs.velritra.VelritraBackendStandIn;

/**
 * D9 from a QGJ car (type 8, no GPS) behind the BLE SDK's licence: with location off the search
 * doesn't start; a controller of another model is refused; the new one, waiting to be bound, is
 * connected, the car rebound to it (app/car/bikeBindAgain), the controller bound with the car's
 * passwords and, found again in normal mode, the car's info updated and the success page opened.
 */
@RunWith(RobolectricTestRunner.class)
public class QgjNoGpsReplaceAlarmJobTest {
    private static VelritraBackendStandIn backend;

    @BeforeClass
    public static void start() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        Map<String, Object> car = ControlTab.car(8);
        car.put("isGps", 0);
        car.put("frame", "VB2024000008");
        backend.putEcu("VB2024000008", 0, 0);
        Map<String, Object> passwords = new LinkedHashMap<>();
        passwords.put("main", "246810");
        passwords.put("children", Collections.singletonList("135790"));
        car.put("passwordInfo", passwords);
        car.put("userId", backend.uid(ControlTab.PHONE));
        backend.putVehicle(car);
        backend.setCarStatus(car);
    }

    @AfterClass
    public static void stop() {
        backend.close();
    }

    @Before
    public void licence() {
        SingleConnectionViewModel.instance = null;
        VehicleStandIn.licencePassed();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(BleCar.adapter()).setEnabled(true);
    }

    @After
    public void refused() {
        VehicleStandIn.licenceRefused();
    }

    private static View row(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_content);
    }

    private static ReplaceAlarmNoGpsActivity replacePage(EVBikeQgjSettingActivity settings) throws InterruptedException {
        tap(settings.findViewById(R.id.cl_change_alarm));
        idleUntil(() -> dialogWith(R.id.tv_tip, R.id.tv_submit) != null);
        tap(dialogWith(R.id.tv_tip, R.id.tv_submit).findViewById(R.id.tv_submit));
        return AppBackend.next(settings, ReplaceAlarmNoGpsActivity.class);
    }

    private static void locationOn(ReplaceAlarmNoGpsActivity page, boolean on) {
        LocationManager location = (LocationManager) page.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    @Test
    public void theNewControllerIsFoundAndTheCarReboundToIt() throws Exception {
        ControlTab tab = ControlTab.open(backend);
        EVBikeQgjSettingActivity settings = BleCar.settings(tab, EVBikeQgjSettingActivity.class);
        idle(600);
        ReplaceAlarmNoGpsActivity page = replacePage(settings);

        // location off: the search doesn't start
        locationOn(page, false);
        tap(page.findViewById(R.id.cl_search));
        idle(300);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream().anyMatch(t -> t.getView() != null
                && "搜索附近设备需要打开位置信息".contentEquals(((TextView) t.getView().findViewById(R.id.tv_toast)).getText())));
        locationOn(page, true);

        // a controller of another model is refused
        tap(page.findViewById(R.id.cl_search));
        idle(300);
        new VehicleStandIn("1.2.0", false).advertise("C0:11:22:33:44:02", "VELRITRA_JW_01", 0x20, "A1B2C3D4E502");
        idle(1200);
        tap(row(page.findViewById(R.id.rv_device)));
        idle(300);
        assertEquals("当前车型不支持此智能中控", ControlTab.toast());

        // the page again: the new controller, waiting to be bound, is connected and the car rebound to it
        AppBackend.close(page);
        idle(1100);
        page = replacePage(settings);
        VehicleStandIn controller = new VehicleStandIn("1.2.0", false);
        controller.password = "246810";
        tap(page.findViewById(R.id.cl_search));
        idle(300);
        controller.advertise("C0:11:22:33:44:88", "TL_2002_88", 0x20, "A1B2C3D4E588");
        idle(1200);
        tap(row(page.findViewById(R.id.rv_device)));
        idleUntil(() -> backend.lastRequest("app/car/bikeBindAgain") != null);
        assertEquals("A1B2C3D4E588", backend.lastRequest("app/car/bikeBindAgain").param("mac"));
        assertEquals("A1B2C3D4E588", backend.vehicle("7").get("mac"));
        // then bound with the main and the child password (0x5001)
        idleUntil(() -> controller.received.stream().anyMatch(f -> Utils.byteToHex(f).toUpperCase().startsWith("A500001E5001")));

        // back in normal mode it is found again: the car's info is updated and the success page opens
        controller.advertise("C0:11:22:33:44:88", "TL_2002_88", 0, "A1B2C3D4E588");
        AppBackend.started(page, CarInfoBindSuccessActivity.class);
        assertEquals("7", backend.lastRequest("app/car/updateCarInfo").param("carId"));
    }
}
