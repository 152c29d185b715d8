package com.velritra.run.intelligence.model.mine_evbike_setting;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvera.VehicleStandIn;
import com.ixvera.blesdk.model.SingleConnectionViewModel;
import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.model.home.BleCar;
import com.velritra.run.intelligence.model.home.ControlTab;
import com.velritra.run.intelligence.model.mine_evbike_setting.activity.EVBikeQgjSettingActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.qgj_pwd_set.QgjPwdSetActivity;
import com.velritra.run.intelligence.model.util.MySharedPreferences;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Map;

import stubs.velritra.VelritraBackendStandIn;

/**
 * D1 behind the BLE SDK's licence (passed by the test's own call): a QGJ car (type 8, second
 * generation) that the app's scan found before is linked and logged in by the Control tab; its
 * settings pages write to the car and read back on reopening.
 */
@RunWith(RobolectricTestRunner.class)
public class QgjLinkedSettingsJobTest {
    private static final String IMEI = "860000000010008";
    private static VelritraBackendStandIn backend;
    private final VehicleStandIn car = new VehicleStandIn("QGJ.V3.1.5", true);

    @BeforeClass
    public static void start() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        Map<String, Object> car = ControlTab.car(8);
        car.put("isGps", 0);
        car.put("imei", IMEI);
        car.put("mac", "A1B2C3D4E5F7");
        car.put("perfectStatus", "1");
        car.put("passwordInfo", Collections.singletonMap("main", "123456"));
        backend.setCarStatus(car);
    }

    @AfterClass
    public static void stop() {
        backend.close();
    }

    @Before
    public void linked() throws Exception {
        VehicleStandIn.licencePassed();
        SingleConnectionViewModel.instance = null;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(BleCar.adapter()).setEnabled(true);
        // flags; service feb0; manufacturer 0x1234: control 0, vendor 0x01, identity mac; name QGJ-V3
        car.advertise("C0:11:22:33:44:66", "020106" + "0303B0FE" + "0BFF1234" + "0001A1B2C3D4E5F7" + "070951474A2D5633");
    }

    @After
    public void refused() {
        VehicleStandIn.licenceRefused();
    }

    private static SingleConnectionViewModel link() {
        return VelritraApplication.getInstance().getBleServiceInstance().getGlobalConnectionViewModel();
    }

    private EVBikeQgjSettingActivity settings() throws InterruptedException {
        ControlTab tab = ControlTab.open(backend);
        idleUntil(() -> link().getLoginConnectionState().isLogin());
        assertTrue(link().getLoginConnectionState().isLogin());
        return BleCar.settings(tab, EVBikeQgjSettingActivity.class);
    }

    /** From the settings page's password entry: the set page, given these digits, saved */
    private void setPassword(Activity settings, String digits) throws InterruptedException {
        Activity page = AppBackend.next(settings, QgjPwdSetActivity.class);
        ((EditText) page.findViewById(R.id.et_code)).setText(digits);
        AppBackend.tap(page.findViewById(R.id.tv_save));
        idleUntil(page::isFinishing);
        AppBackend.close(page);
    }

    private static String shownPassword() throws InterruptedException {
        idleUntil(() -> AppBackend.dialogWith(R.id.tv_update) != null);
        return ((TextView) AppBackend.dialogWith(R.id.tv_update).findViewById(R.id.tv_tip)).getText().toString();
    }

    @Test
    public void unlockPasswordReachesTheCarAndReadsBack() throws Exception {
        EVBikeQgjSettingActivity settings = settings();
        AppBackend.tap(settings.findViewById(R.id.cl_pwd_set));
        Activity page = AppBackend.next(settings, QgjPwdSetActivity.class);
        ((EditText) page.findViewById(R.id.et_code)).setText("1234");
        AppBackend.tap(page.findViewById(R.id.tv_save));
        assertEquals("请输入5位数字密码", AppBackend.toast());
        assertNull(car.unlockPassword);
        ((EditText) page.findViewById(R.id.et_code)).setText("12345");
        AppBackend.tap(page.findViewById(R.id.tv_save));
        idleUntil(page::isFinishing);
        AppBackend.close(page);
        assertEquals("12345", car.unlockPassword);
        assertEquals("12345", backend.unlockPassword(IMEI));

        AppBackend.tap(settings.findViewById(R.id.cl_pwd_set));
        assertEquals("当前密码:12345", shownPassword());
        AppBackend.tap(AppBackend.dialogWith(R.id.tv_update).findViewById(R.id.tv_update));
        setPassword(settings, "54321");
        assertEquals("54321", car.unlockPassword);
        AppBackend.tap(settings.findViewById(R.id.cl_pwd_set));
        assertEquals("当前密码:54321", shownPassword());
    }
}
