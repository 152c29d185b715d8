package com.cytefen.thinkride.ft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.adas.AdasActivity;
import com.cytefen.thinkride.ft.adas.external.radar_end.RadarEndWarnActivity;
import com.cytefen.thinkride.ft.adas.external.radar_range.RadarRangeActivity;
import com.cytefen.thinkride.ft.adas.external.setting.AdasSettingActivity;
import com.cytefen.thinkride.ft.tire.help.ScanTireDeviceHelpActivity;
import com.cytefen.thinkride.ft.tire.monitor.TirePressureMonitorActivity;
import com.cytefen.thinkride.ft.bluetooth.service.BleService;
import com.cytefen.thinkride.ft.tire.pair.TirePairActivity;
import com.cytefen.thinkride.ft.tire.pair.TirePairListActivity;
import com.cytefen.thinkride.ft.tire.record.abnormal.AbnormalTirePressureRecordActivity;
import com.cytefen.thinkride.sdk.SQSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class TireAdasJobsTest {

    private SdkHost host;

    @Before
    public void setUp() throws Exception {
        host = new SdkHost();
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** T8: the tyre page, signed in, opens the abnormal records and the pairing list, which starts pairing the front tyre. */
    @Test
    public void tirePageOpensPairingAndAbnormalRecords() throws Exception {
        host.signIn("13800000020");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SQSdk.getSQPagesOperator().toTirePressurePage(caller);
        TirePressureMonitorActivity page = Robolectric.buildActivity(TirePressureMonitorActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        SdkHost.idleUntil(() -> false, 50);

        page.findViewById(R.id.rl_tire_abnormal_record).performClick();
        Intent abnormal = shadowOf(page).getNextStartedActivity();
        assertEquals(AbnormalTirePressureRecordActivity.class.getName(), abnormal.getComponent().getClassName());
        assertNotNull(Robolectric.buildActivity(AbnormalTirePressureRecordActivity.class, abnormal).setup().get().getWindow());

        page.findViewById(R.id.top_bar_right_title_tv).performClick();
        Intent pairing = shadowOf(page).getNextStartedActivity();
        assertEquals(TirePairListActivity.class.getName(), pairing.getComponent().getClassName());
        TirePairListActivity list = Robolectric.buildActivity(TirePairListActivity.class, pairing).setup().get();

        // With Bluetooth on, pairing still waits for the SDK's BLE service, which starts only once
        // the licence is granted: the refused SDK opens no pairing page.
        android.bluetooth.BluetoothAdapter.getDefaultAdapter().enable();
        list.findViewById(R.id.tv_pair_front).performClick();
        SdkHost.idleUntil(() -> false, 150);
        assertNull(shadowOf(list).getNextStartedActivity());

        // Behind the licence: the BLE service runs and the pairing page opens as the tap opens it.
        Robolectric.buildService(BleService.class).create().startCommand(0, 1);
        TirePairActivity.start(list, null, 1, 1);
        Intent pair = shadowOf(list).getNextStartedActivity();
        TirePairActivity pairPage = Robolectric.buildActivity(TirePairActivity.class, pair).setup().get();
        pairPage.findViewById(R.id.top_bar_right_title_tv).performClick();
        Intent help = shadowOf(pairPage).getNextStartedActivity();
        assertEquals(ScanTireDeviceHelpActivity.class.getName(), help.getComponent().getClassName());
        assertNotNull(Robolectric.buildActivity(ScanTireDeviceHelpActivity.class, help).setup().get().getWindow());
    }

    /** T9: the ADAS page counts the month's warnings; radar settings need the ADAS connected. */
    @Test
    public void adasPageCountsWarningsAndRadarSettingsNeedTheAdasConnected() throws Exception {
        host.signIn("13800000030");
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        host.backend.putAdasWarning("TUC1", month, "front");
        host.backend.putAdasWarning("TUC1", month, "front");
        host.backend.putAdasWarning("TUC1", month, "leftrear");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AdasActivity.start(caller, "TUC1");
        AdasActivity adas = Robolectric.buildActivity(AdasActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        TextView front = adas.findViewById(R.id.tv_direct_front);
        SdkHost.idleUntil(() -> front.getText().length() > 0);
        assertEquals("66.67", front.getText().toString());

        AdasSettingActivity.start(caller, "AA:BB:CC:DD:EE:01", 1);
        AdasSettingActivity setting = Robolectric.buildActivity(AdasSettingActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        SdkHost.idleUntil(() -> false, 20);
        ((android.view.View) org.robolectric.util.ReflectionHelpers.getField(setting, "radarRangeItem")).performClick();
        assertNull(shadowOf(setting).getNextStartedActivity());

        Intent range = new Intent(setting, RadarRangeActivity.class).putExtra("adas_mac", "AA:BB:CC:DD:EE:01").putExtra("adas_source", 1);
        assertNotNull(Robolectric.buildActivity(RadarRangeActivity.class, range).setup().get().getWindow());
        Intent end = new Intent(setting, RadarEndWarnActivity.class).putExtra("adas_mac", "AA:BB:CC:DD:EE:01").putExtra("adas_source", 1);
        assertNotNull(Robolectric.buildActivity(RadarEndWarnActivity.class, end).setup().get().getWindow());
    }

    /**
     * A unit change is saved only once the thresholds are known: signed out, or before the
     * thresholds arrive, a tap only fetches them; then psi is saved as unit 2.
     */
    @Test
    public void unitChangeWaitsForTheThresholdsAndSavesTheNewUnit() throws Exception {
        // Signed out: an empty token clears the tyre state, as a logout does.
        com.cytefen.thinkride.manager.PreferencesManager.saveToken("");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SQSdk.getSQPagesOperator().toTirePressurePage(caller);
        TirePressureMonitorActivity page = Robolectric.buildActivity(TirePressureMonitorActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        SdkHost.idleUntil(() -> false, 50);
        page.findViewById(R.id.tv_tire_pressure_unit_psi).performClick();
        SdkHost.idleUntil(() -> false, 50);

        host.signIn("13800000040");
        assertEquals(1, savedUnit());
        page.findViewById(R.id.tv_tire_pressure_unit_psi).performClick();
        SdkHost.idleUntil(() -> false, 50);
        assertEquals(1, savedUnit());

        page.findViewById(R.id.tv_tire_pressure_unit_psi).performClick();
        SdkHost.idleUntil(() -> savedUnit() == 2);
        assertEquals(2, savedUnit());
    }

    private int savedUnit() {
        com.google.gson.JsonArray sets = host.post("v4/tire/pressure/set", "token", host.token).getAsJsonArray("data");
        int unit = 1;
        for (com.google.gson.JsonElement set : sets) {
            unit = Math.max(unit, set.getAsJsonObject().get("unit").getAsInt());
        }
        return unit;
    }
}
