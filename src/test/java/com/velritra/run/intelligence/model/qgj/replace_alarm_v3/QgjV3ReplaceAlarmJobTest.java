package com.velritra.run.intelligence.model.qgj.replace_alarm_v3;

import static com.velritra.run.intelligence.AppBackend.dialogWith;
import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.AppBackend.started;
import static com.velritra.run.intelligence.AppBackend.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.home.BleCar;
import com.velritra.run.intelligence.model.home.ControlTab;
import com.velritra.run.intelligence.model.mine_evbike_setting.activity.EVBikeQgjSettingActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import stubs.velritra.VelritraBackendStandIn;

/**
 * D9 from a QGJ V3 car (type 283): replacing the alarm asks first; cancelled, nothing opens.
 * Confirmed, the V3 replace page is started with the car and its passwords; it takes its scanner
 * from the QGJ BLE SDK, whose licence is refused, so it stops there and nothing reaches the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class QgjV3ReplaceAlarmJobTest {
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
        backend.setCarStatus(car);
    }

    @AfterClass
    public static void stop() {
        backend.close();
    }

    @Test
    public void replacingTheAlarmStopsAtTheRefusedLicence() throws Exception {
        ControlTab tab = ControlTab.open(backend);
        EVBikeQgjSettingActivity settings = BleCar.settings(tab, EVBikeQgjSettingActivity.class);
        ControlTab.idle(600);

        // cancelled: nothing opens
        tap(settings.findViewById(R.id.cl_change_alarm));
        idleUntil(() -> dialogWith(R.id.tv_tip, R.id.tv_cancel) != null);
        tap(dialogWith(R.id.tv_tip, R.id.tv_cancel).findViewById(R.id.tv_cancel));
        ControlTab.idle(1100);
        assertNull(shadowOf(settings).peekNextStartedActivity());

        tap(settings.findViewById(R.id.cl_change_alarm));
        idleUntil(() -> dialogWith(R.id.tv_tip, R.id.tv_submit) != null);
        tap(dialogWith(R.id.tv_tip, R.id.tv_submit).findViewById(R.id.tv_submit));
        Intent intent = started(settings, QgjV3ReplaceAlarmActivity.class);
        IntentMsg msg = intent.getParcelableExtra("IntentMsg");
        assertEquals("7", msg.bindSuccCarId);
        assertEquals("246810", msg.mainPswd);
        assertEquals(Collections.singletonList("135790"), msg.childrenPswd);

        // the page's scanner comes from the licence-refused SDK: it does not open
        NullPointerException refused = assertThrows(NullPointerException.class, () -> Robolectric.buildActivity(QgjV3ReplaceAlarmActivity.class, intent).setup());
        assertTrue(refused.getMessage().contains("scannerViewModel"));
        assertNull(backend.lastRequest("app/car/bikeBindAgain"));
        assertNull(backend.lastRequest("app/car/syncMacByQgj"));
    }
}
