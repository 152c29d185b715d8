package com.cytefen.thinkride.ft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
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

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AppStateManager;
import unnamed.BleConnectWrapper;
import unnamed.ConnectHelper;
import unnamed.TireSensorPairPresenter;
import unnamed.TireStatus;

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

    /**
     * A pairing reply that comes after the pairing page closed still keeps the sensor for the
     * front tyre, with a serial number given.
     */
    @Test
    public void pairingReplyAfterThePageClosedStillKeepsTheSensor() throws Exception {
        host.signIn("13800000050");
        BluetoothAdapter.getDefaultAdapter().enable();
        Robolectric.buildService(BleService.class).create().startCommand(0, 1);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        TirePairActivity.start(caller, null, 1, 1);
        ActivityController<TirePairActivity> pairPage = Robolectric.buildActivity(TirePairActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup();
        TireSensorPairPresenter presenter = org.robolectric.util.ReflectionHelpers.getField(pairPage.get(), "mPresenter");
        presenter.sendToModel(new TireStatus("11:22:33:44:55:50"), 1, "TUC1");
        pairPage.pause().stop().destroy();
        SdkHost.idleUntil(() -> "11:22:33:44:55:50".equals(AppStateManager.getInstance().manager.getFrontMac()));
        assertEquals("11:22:33:44:55:50", AppStateManager.getInstance().manager.getFrontMac());
    }

    /**
     * With only the front tyre matched on a connected panel, the tyre page's tip tells that tyre's
     * state (no data, then normal), not that no tyre is set.
     */
    @Test
    public void tipForTheOnlyMatchedTyreTellsItsOwnState() throws Exception {
        String mac = "AA:BB:CC:DD:EE:41";
        AtomicBoolean saved = new AtomicBoolean();
        ConnectHelper.getInstance().saveDevice(0, 0, "V1", mac, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                1, null, "panel", null, -1, () -> saved.set(true));
        SdkHost.idleUntil(saved::get);
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        shadowOf(host.app.getSystemService(BluetoothManager.class))
                .addDevice(BluetoothProfile.GATT, BluetoothProfile.STATE_CONNECTED, device);
        BleConnectWrapper link = new BleConnectWrapper(host.app, 0, device, ConnectHelper.getInstance(), false);
        ConnectHelper.getInstance().putDataDevice(mac, link);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        TirePressureMonitorActivity.start(caller, 2, mac, 1);
        TirePressureMonitorActivity page = Robolectric.buildActivity(TirePressureMonitorActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        TextView tip = page.findViewById(R.id.tv_tire_tip);

        link.handleMessage3(new JSONObject("{\"msg_id\":27,\"func\":\"TIRE\",\"act\":\"tire_match_sta\","
                + "\"front_match_status\":1,\"rear_match_status\":0}"));
        assertEquals(page.getString(R.string.tire_front_no_data), tip.getText().toString());
        link.handleMessage3(new JSONObject("{\"msg_id\":27,\"func\":\"TIRE\",\"act\":\"ret_data\",\"index\":1,\"pre\":2.4,\"temp\":30}"));
        assertEquals(page.getString(R.string.tire_normal), tip.getText().toString());
        ConnectHelper.getInstance().removeDevice(ConnectHelper.getInstance().getDeviceByMac(mac));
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
