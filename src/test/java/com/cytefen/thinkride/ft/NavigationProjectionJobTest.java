package com.cytefen.thinkride.ft;

import static com.cytefen.thinkride.ft.DvrDeviceJobTest.joinDashcamWifi;
import static com.cytefen.thinkride.ft.DvrDeviceJobTest.startPhoneAndWifiServices;
import static com.cytefen.thinkride.ft.DvrDeviceJobTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import com.cytefen.thinkride.ft.frame.SQFrameActivity;
import com.cytefen.thinkride.ft.ota.DeviceWrapper;
import com.cytefen.thinkride.ft.projection.service.ProjectionService;
import com.cytefen.thinkride.sdk.SQSdk;
import com.lorrilin.data.entity.SpecialAddress;
import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.gaode.R;
import com.lorrilin.map.gaode.ui.amap.navi.NaviNaviActivity;
import com.lorrilin.map.gaode.ui.amap.route.MyAmapRouteActivity;
import com.lorrilin.map.gaode.util.AMapUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ConnectHelper;

/**
 * T3: from the SDK's map navigation entry, a saved place is routed from the phone's GPS fix and
 * navigated on the navigation page. A Wi-Fi dashboard joins the phone's main (17818) and projection
 * (15456) ports; once the backend says the device works over Wi-Fi, the projection service that the
 * SDK's frame binds builds the encoder and the virtual display at the size of the dashboard's shape,
 * and shows the navigation view there with what is left of the route. Leaving navigation closes the page.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationProjectionJobTest {

    static final String TUC = "TUC0000000000003";
    static final String MAC = "AA:BB:CC:DD:EE:03";

    private SdkHost host;

    @Before
    public void startSdk() throws Exception {
        host = new SdkHost();
    }

    @After
    public void stopBackend() {
        host.close();
    }

    /** The dashboard's side: it joins a phone port on this machine. */
    static Socket join(int port) throws InterruptedException {
        for (int i = 0; i < 600; i++) {
            try {
                return new Socket(InetAddress.getLoopbackAddress(), port);
            } catch (IOException notListeningYet) {
                waitFor(() -> false, 1);
            }
        }
        throw new AssertionError("port " + port + " never listened");
    }

    @Test
    public void aSavedPlaceIsNavigatedAndProjectedOnAWifiDashboardsDisplayOfItsSize() throws Exception {
        Application app = host.app;
        host.signIn("13800000003");
        // bound with BIND_AUTO_CREATE, the navigation service is created; the user allowed the floating window
        host.navigation.onCreate();
        ShadowSettings.setCanDrawOverlays(true);
        AMapUtil.privacyAgreed(app);
        host.backend.putProduct("P03", "V03", "NAV", "仪表", "Dash", 1, 1, "{\"wifi\":1}");
        AtomicBoolean saved = new AtomicBoolean();
        ConnectHelper.getInstance().saveDevice(1, 0, "V1", MAC, "P03", "V03", "NAV", null, null, null, null,
                null, null, TUC, null, null, null, null, null, null, null,
                0, null, "dash", null, -1, () -> saved.set(true));
        waitFor(saved::get, 500);
        ConnectHelper.getInstance().setDefaultDevice(ConnectHelper.getInstance().getDeviceByTuc(TUC));
        joinDashcamWifi(app);

        startPhoneAndWifiServices(app);
        // no OpenCV Manager app on the phone
        shadowOf(app).declareActionUnbindable("org.opencv.engine.BIND");

        try (Socket main = join(17818); Socket video = join(15456)) {
            waitFor(DeviceWrapper.INSTANCE::isOtaConnected, 300);
            Activity entry = Robolectric.buildActivity(Activity.class).setup().get();
            SQSdk.getSQPagesOperator().toPageMapNavigation(entry);
            waitFor(() -> shadowOf(entry).peekNextStartedActivity() != null, 300);
            SQNavigationManage.getPageAction().getDaoSession().getSpecialAddressDao().insert(
                    new SpecialAddress(null, "家", "家", "文一西路1号", 30.28, 120.02, 1, null));
            MyAmapRouteActivity route = Robolectric.buildActivity(MyAmapRouteActivity.class,
                    shadowOf(entry).getNextStartedActivity()).setup().get();
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(30.29);
            fix.setLongitude(120.21);
            fix.setTime(System.currentTimeMillis());
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
            waitFor(() -> SQNavigationManage.getNavigation().getLocation() != null, 100);

            route.findViewById(R.id.tv_car).performClick();
            route.findViewById(R.id.ll_home_address).performClick();
            waitFor(() -> route.findViewById(R.id.item_navi_path_all_length) != null, 100);
            assertEquals("18.3公里", ((TextView) route.findViewById(R.id.item_navi_path_all_length)).getText().toString());
            route.findViewById(R.id.tv_start_navi).performClick();
            waitFor(() -> shadowOf(route).peekNextStartedActivity() != null, 100);
            Intent opened = shadowOf(route).getNextStartedActivity();
            assertEquals(NaviNaviActivity.class.getName(), opened.getComponent().getClassName());
            NaviNaviActivity navi = Robolectric.buildActivity(NaviNaviActivity.class, opened).setup().get();
            waitFor(() -> false, 20);
            assertTrue(((TextView) navi.findViewById(R.id.tv_mile_and_time)).getText().toString().startsWith("18.3公里"));

            // the frame binds the projection service and asks the backend what the device can do; the
            // service prepares the already joined projection port once, so it starts after the answer
            Intent intent = new Intent(app, ProjectionService.class);
            ServiceController<ProjectionService> service = Robolectric.buildService(ProjectionService.class, intent);
            ProjectionService projection = service.get();
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, ProjectionService.class),
                    projection.onBind(intent));
            Robolectric.buildActivity(SQFrameActivity.class).setup();
            waitFor(projection::canProjectNow, 1500);
            service.create();
            waitFor(() -> projection.presentation != null && projection.presentation.isShowing(), 1500);
            assertEquals("projection", projection.display.getName());
            assertEquals(1280, projection.encoder.getWidth());
            assertEquals(640, projection.encoder.getHeight());
            assertFalse(projection.isEncoderSizeChanged());
            View screen = projection.presentation.getWindow().getDecorView();
            View naviView = screen.findViewById(R.id.projection_navi_view);
            assertEquals(View.VISIBLE, naviView.getVisibility());
            assertEquals(640, naviView.getBottom());
            assertEquals("终点", ((TextView) screen.findViewById(R.id.text_next_road_name)).getText().toString());
            assertTrue(((TextView) screen.findViewById(R.id.tv_mile_and_time)).getText().toString().contains("18.3公里"));

            navi.findViewById(R.id.ll_exit_navi).performClick();
            navi.findViewById(R.id.tv_exit_confirm).performClick();
            assertTrue(navi.isFinishing());
            assertFalse(SQNavigationManage.getPageAction().isInNaving());
            host.navigation.destroyNavi();
            host.navigation.onDestroy();
        }
    }
}
