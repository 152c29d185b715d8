package com.cytefen.thinkride.ft;

import static com.cytefen.thinkride.ft.DvrDeviceJobTest.joinDashcamWifi;
import static com.cytefen.thinkride.ft.DvrDeviceJobTest.startPhoneAndWifiServices;
import static com.cytefen.thinkride.ft.DvrDeviceJobTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.cytefen.thinkride.ft.frame.SQFrameActivity;
import com.cytefen.thinkride.ft.ota.DeviceWrapper;
import com.cytefen.thinkride.ft.projection.service.ProjectionService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ConnectHelper;

/**
 * T3's projection: a Wi-Fi dashboard joins the phone's main port (17818); once the backend says the
 * device works over Wi-Fi, the projection service that the SDK's frame binds builds the encoder and
 * the virtual display the projection screen is drawn on, at the size of the dashboard's shape. The
 * screen itself is the AMap navigation view, whose engine has no library for this machine.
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
    public void aWifiDashboardOnThePhonesMainPortGetsAnEncoderAndDisplayOfItsSize() throws Exception {
        Application app = host.app;
        host.signIn("13800000003");
        host.backend.putProduct("P03", "V03", "NAV", "仪表", "Dash", 1, 1, "{\"wifi\":1}");
        AtomicBoolean saved = new AtomicBoolean();
        ConnectHelper.getInstance().saveDevice(1, 0, "V1", MAC, "P03", "V03", "NAV", null, null, null, null,
                null, null, TUC, null, null, null, null, null, null, null,
                0, null, "dash", null, -1, () -> saved.set(true));
        waitFor(saved::get, 500);
        ConnectHelper.getInstance().setDefaultDevice(ConnectHelper.getInstance().getDeviceByTuc(TUC));
        joinDashcamWifi(app);

        startPhoneAndWifiServices(app);

        try (Socket main = join(17818)) {
            waitFor(DeviceWrapper.INSTANCE::isOtaConnected, 300);
            // the frame binds the projection service and asks the backend what the device can do
            Intent intent = new Intent(app, ProjectionService.class);
            ProjectionService projection = Robolectric.buildService(ProjectionService.class, intent).create().get();
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, ProjectionService.class),
                    projection.onBind(intent));
            Robolectric.buildActivity(SQFrameActivity.class).setup();
            waitFor(() -> projection.display != null, 300);
            assertEquals("projection", projection.display.getName());
            assertEquals(1280, projection.encoder.getWidth());
            assertEquals(640, projection.encoder.getHeight());
            assertFalse(projection.isEncoderSizeChanged());
        }
    }
}
