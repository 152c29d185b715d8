package com.velritra.run.intelligence.model.qgj.replace_alarm_v3;

import static com.velritra.run.intelligence.AppBackend.dialogWith;
import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.AppBackend.tap;
import static com.velritra.run.intelligence.model.home.ControlTab.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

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
 * D9 from a QGJ V3 car (type 283) behind the BLE SDK's licence: the replace page searches with the
 * app's and the SDK's scanners and lists the controller waiting to be bound; one of another model is
 * refused. The new one is connected, its GPS module read, the car rebound to it (app/car/bindAgain),
 * the controller bound with the car's passwords and, found again, the success page opens.
 */
@RunWith(RobolectricTestRunner.class)
public class QgjV3ReplaceAlarmSearchJobTest {
    private static VelritraBackendStandIn backend;

    @BeforeClass
    public static void start() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        Map<String, Object> car = ControlTab.car(283);
        car.put("isGps", 1);
        car.put("imei", "860000000010283");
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

    private static View row(RecyclerView list, int row) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.cl_content);
    }

    private static QgjV3ReplaceAlarmActivity replacePage(EVBikeQgjSettingActivity settings) throws InterruptedException {
        tap(settings.findViewById(R.id.cl_change_alarm));
        idleUntil(() -> dialogWith(R.id.tv_tip, R.id.tv_submit) != null);
        tap(dialogWith(R.id.tv_tip, R.id.tv_submit).findViewById(R.id.tv_submit));
        return AppBackend.next(settings, QgjV3ReplaceAlarmActivity.class);
    }

    @Test
    public void theNewControllerIsFoundAndTheCarReboundToIt() throws Exception {
        ControlTab tab = ControlTab.open(backend);
        EVBikeQgjSettingActivity settings = BleCar.settings(tab, EVBikeQgjSettingActivity.class);
        idle(600);
        QgjV3ReplaceAlarmActivity page = replacePage(settings);

        // a controller of another model is refused
        tap(page.findViewById(R.id.cl_search));
        idle(300);
        new VehicleStandIn("1.2.0", false).advertise("C0:11:22:33:44:02", "TL_2002_01", 0x20, "A1B2C3D4E502");
        idle(1200);
        RecyclerView list = page.findViewById(R.id.rv_device);
        tap(row(list, 0));
        idle(300);
        assertEquals("当前车型不支持此智能中控", ControlTab.toast());

        // the page again: the new controller, waiting to be bound, is connected, read and bound
        AppBackend.close(page);
        idle(1100);
        page = replacePage(settings);
        list = page.findViewById(R.id.rv_device);
        VehicleStandIn controller = new VehicleStandIn("QGJ.V3.1.5", true);
        // the Control tab, still open beneath, signs in to the link with the car's password
        controller.password = "246810";
        controller.gpsChannel = true;
        tap(page.findViewById(R.id.cl_search));
        idle(300);
        controller.advertise("C0:11:22:33:44:83", "TL_2012_01", 0x20, "A1B2C3D4E583");
        idle(1200);
        assertEquals(1, list.getAdapter().getItemCount());
        tap(row(list, 0));
        // its GPS module's IMEI and code read, the car rebound to it on the backend
        idleUntil(() -> backend.lastRequest("app/car/bindAgain") != null);
        assertEquals("A1B2C3D4E583", backend.lastRequest("app/car/bindAgain").param("mac"));
        assertEquals("860000000020283", backend.lastRequest("app/car/bindAgain").param("imei"));
        assertEquals("C0DE2830", backend.lastRequest("app/car/bindAgain").param("code"));
        assertEquals("A1B2C3D4E583", backend.vehicle("7").get("mac"));
        // then the controller bound with the main and the child password (246810, 135790)
        idleUntil(() -> controller.received.stream().anyMatch(f -> Utils.byteToHex(f).toUpperCase().startsWith("A700000B1000" + "0003C41A" + "0002126E")));

        // back in normal mode it is found again: the car's info is updated and the success page opens
        controller.advertise("C0:11:22:33:44:83", "TL_2012_01", 0, "A1B2C3D4E583");
        AppBackend.started(page, CarInfoBindSuccessActivity.class);
        assertEquals("7", backend.lastRequest("app/car/updateCarInfo").param("carId"));
    }
}
