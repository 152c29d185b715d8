package com.velritra.run.intelligence.sqsdk;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.model.home.HomeWithCar.next;
import static com.velritra.run.intelligence.model.home.HomeWithCar.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.cytefen.thinkride.ft.home.device.DeviceSettingActivity;
import com.cytefen.thinkride.ft.link.SQCustomLinkActivity;
import com.cytefen.thinkride.ft.link.active.InputImeiActivity;
import com.cytefen.thinkride.ft.projection.service.ProjectionService;
import com.cytefen.thinkride.ft.unicode.UnicodeActivity;
import com.cytefen.thinkride.sdk.SQSdk;
import com.cytefen.thinkride.sdk.login.SQLoginListener;
import com.google.gson.Gson;
import com.lorrilin.data.DeviceFunctionManager;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.map.gaode.navigation.AMapNavigationService;
import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.databinding.ActivitySqManagerBinding;
import com.velritra.run.intelligence.model.home.bean.UserInfoBean;
import com.velritra.run.intelligence.model.browser.activity.BrowserActivity;
import com.velritra.run.intelligence.model.home.HomeWithCar;
import com.velritra.run.intelligence.model.home.fragment.ControlFragment;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.sqsdk.otaDialog.CustomLorrilinFragment;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import stubs.thinkride.ThinkRideBackend;
import stubs.velritra.VelritraBackendStandIn;
import unnamed.ConnectHelper;
import unnamed.LoginUtil;

/**
 * J3 from the app's start: a ThinkRide car on the Control tab starts the ThinkRide SDK, whose
 * sign-in the licence server refuses. Behind that check (the rider signed in to the SDK, a
 * dashboard activated), the device manager's buttons reach the SDK pages they name, and the SDK's
 * home frame, embedded as the tab embeds it, shows its OTA prompt in the app's own dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class SqManagerJobTest {
    private static final String IMEI = "860000000000027";
    private static final String MAC = "AA:BB:CC:00:00:27";

    private static VelritraBackendStandIn backend;
    private static ThinkRideBackend thinkRide;

    @BeforeClass
    public static void start() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        // the application's SQSdk.init asks the SDK's licence server, which refuses
        thinkRide = new ThinkRideBackend(0);
        System.setProperty("thinkride.baseUrl", thinkRide.baseUrl());
        System.setProperty("thinkride.gatewayUrl", thinkRide.baseUrl());
    }

    @AfterClass
    public static void stop() {
        backend.close();
        thinkRide.close();
    }

    /** The phone: location on and allowed, the SDK's navigation and projection services bindable. */
    @Before
    public void phone() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setLocationEnabled(true);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Intent navigation = new Intent(app, AMapNavigationService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(navigation, new ComponentName(app, AMapNavigationService.class),
                Robolectric.buildService(AMapNavigationService.class, navigation).get().onBind(navigation));
        Intent projection = new Intent(app, ProjectionService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(projection, new ComponentName(app, ProjectionService.class),
                Robolectric.buildService(ProjectionService.class, projection).create().get().onBind(projection));
    }

    /** What SQSdk.login reaches once the licence passes: the rider signed in to the SDK. */
    private static void signInBehindTheLicence() throws InterruptedException {
        AtomicBoolean in = new AtomicBoolean();
        LoginUtil.login("13800138000", "rider", new SQLoginListener() {
            @Override
            public void onSuccess() {
                in.set(true);
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
        idleUntil(in::get);
        assertTrue(in.get());
    }

    /** The rider activates the dashboard by its IMEI, as the SDK's connect page leads to. */
    private static SqDevice activateDashboard() throws InterruptedException {
        thinkRide.putTBoxProduct(IMEI, "1", MAC, "Dash", "P27", "仪表", "1.0.0", "{\"wifi\":1}");
        thinkRide.putProduct("P27", "V27", "DASH", "仪表", "Dash", 1, 1, "{\"wifi\":1}");
        InputImeiActivity input = Robolectric.buildActivity(InputImeiActivity.class).setup().get();
        input.imeiInput.setText(IMEI);
        input.confirmButton.performClick();
        UnicodeActivity activation = Robolectric.buildActivity(UnicodeActivity.class, next(UnicodeActivity.class)).setup().get();
        activation.findViewById(com.cytefen.thinkride.R.id.to_active_tv).performClick();
        idleUntil(() -> activation.imeiFragment.activated);
        // threads of the SDK reload the device list as well
        idleUntil(() -> ConnectHelper.getInstance().getDeviceByMac(MAC) != null);
        SqDevice device = ConnectHelper.getInstance().getDeviceByMac(MAC);
        assertNotNull(device);
        // the dashboard the phone last used
        ConnectHelper.getInstance().setDefaultDevice(device);
        return device;
    }

    @Test
    public void thinkRideCarIsRefusedByTheLicenceAndTheManagerReachesEachSdkPageBehindIt() throws Exception {
        Map<String, Object> car = HomeWithCar.car(1);
        car.put("isThinkRide", 1);
        // the rider as the home screen's user fetch keeps him
        PrefsUtil.saveUserInfoBean(new Gson().fromJson("{\"id\":\"27\"}", UserInfoBean.class));
        View tab = HomeWithCar.controlTab(backend, car);
        idleUntil(() -> "鉴权失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("鉴权失败", ShadowToast.getTextOfLatestToast());
        assertFalse(LoginUtil.isLoggedIn());

        // without an SDK sign-in the tab's device entry opens nothing
        tap(tab.findViewById(R.id.ll_sq_init));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        signInBehindTheLicence();
        tap(tab.findViewById(R.id.ll_sq_init));
        next(SQCustomLinkActivity.class);
        SqDevice device = activateDashboard();

        // the manager before the home frame: the frame's product info sync binds the selected dashboard by its IMEI
        // again (TucManager.bindDevice), which takes it off the phone's list, as soon or as late as the reply comes
        // the tab opens the manager once its own SDK sign-in has handed it the device model
        Activity manager = Robolectric.buildActivity(SqManagerActivity.class).setup().get();
        ActivitySqManagerBinding page = DataBindingUtil.getBinding(((android.view.ViewGroup) manager.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("未连接", page.tvConnect.getText().toString());
        // a dashboard that doesn't record has no video entry
        assertEquals(View.GONE, page.tvVideo.getVisibility());
        // nothing that needs the dashboard's link opens while it has none
        for (View needsLink : new View[]{page.tvMap, page.tvFirmware}) {
            ShadowToast.reset();
            tap(needsLink);
            // the utility toast shows its word in its own view
            assertEquals("设备未连接", ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());
        }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        tap(page.settingDevice);
        next(DeviceSettingActivity.class);
        tap(page.settingMessage);
        next(com.cytefen.thinkride.ft.settings.appnotify.AppNotifyActivity.class);
        tap(page.tvCheck);
        next(com.cytefen.thinkride.ft.home.mine.permission.CheckPermissionsActivity.class);
        tap(page.clCamera);
        next(SQCustomLinkActivity.class);
        tap(page.clDescribe);
        assertEquals("车辆快捷键指南", ((com.velritra.run.intelligence.model.bean.IntentMsg)
                next(BrowserActivity.class).getParcelableExtra("IntentMsg")).pageTitle);

        // the SDK's home frame in the tab's container, as the tab adds it once signed in
        FragmentActivity home = (FragmentActivity) ControlFragment.getInstance().getActivity();
        CustomLorrilinFragment frame = new CustomLorrilinFragment();
        home.getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, frame).commitAllowingStateLoss();
        idleUntil(() -> frame.getView() != null);
        // the frame's home asks the backend what the dashboard can do: Wi-Fi, no recording
        idleUntil(() -> DeviceFunctionManager.get(device.getDeviceFunctionKey()).getWifi());
        frame.showOtaAttention(device, 1, new ArrayList<>());
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertTrue(((TextView) prompt.findViewById(R.id.tv_content)).getText().toString().startsWith("检测到您的设备有新的版本待更新"));
        prompt.findViewById(R.id.tv_cancel).performClick();
        assertFalse(prompt.isShowing());
        frame.showOtaAttention(device, 1, new ArrayList<>());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        Intent update = shadowOf(home).getNextStartedActivity();
        assertNotNull(update);

    }
}
