package net.fennora.sytaren.ec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Looper;

import java.net.InetAddress;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.fennora.sytaren.common.base.WifiDirectConnectHelper;
import net.fennora.sytaren.sdk_communication.CmdBaseHead;
import net.fennora.sytaren.sdk_communication.Status;

import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's connect by QR text through the PXC service: a text naming no device is refused, one
 * naming a device starts the attempt, which succeeds once the dashboard joins the phone's PXC
 * listener; disconnecting drops the link.
 */
@RunWith(RobolectricTestRunner.class)
@Category(EcManagerTest.class) // listens on a fixed port: one class at a time (pom.xml, execution one-at-a-time)
public class EcManagerTest {

    private static class Steps implements WifiDirectConnectHelper.OnQrConnectResultListener {
        final List<String> steps = new CopyOnWriteArrayList<>();

        @Override
        public void onFindDevice(String name) {
            steps.add("find " + name);
        }

        @Override
        public void onStart() {
            steps.add("start");
        }

        @Override
        public boolean showLoadingDialog() {
            return true;
        }

        @Override
        public boolean showPairDialog() {
            return false;
        }

        @Override
        public void onConnectSuccess() {
            steps.add("success");
        }

        @Override
        public void onError(int code, String msg) {
            steps.add("error " + code);
        }
    }

    @Test
    public void aQrTextNamingNoDeviceIsRefused() {
        Steps listener = new Steps();
        EcManager.getManager().init();
        EcManager.getManager().connectDevice("https://qr.example/ec?sn=123", listener);
        assertEquals(List.of("error -1"), listener.steps);
        EcManager.getManager().connectDevice("no url", listener);
        assertEquals(List.of("error -1", "error -1"), listener.steps);
    }

    @Test
    public void theDashboardJoiningThePxcListenerEndsTheQrConnect() throws Exception {
        EcManager manager = EcManager.getManager();
        List<Integer> states = new CopyOnWriteArrayList<>();
        manager.setEcStatusCallback(states::add);
        manager.init();
        // Robolectric's Wi-Fi Direct finds no peers: with Wi-Fi off no scan runs, and the
        // dashboard joins the PXC listener over the network.
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(false);
        Steps listener = new Steps();
        manager.connectDevice("https://qr.example/ec?name=Dash-01&sn=123", listener);
        assertEquals(List.of("find Dash-01", "start"), listener.steps);

        try (Socket dashboard = new Socket(InetAddress.getLocalHost(), 10922)) {
            CmdBaseHead head = new CmdBaseHead();
            head.setOutputStream(dashboard.getOutputStream());
            head.setInputStream(dashboard.getInputStream());
            head.setCmdType(0x20000);
            head.write();
            assertEquals(Status.OK, head.read());
            assertEquals(0x20001, head.getCmdType());

            for (int i = 0; i < 100 && !listener.steps.contains("success"); i++) {
                Thread.sleep(50);
            }
            assertEquals(List.of("find Dash-01", "start", "success"), listener.steps);
            assertTrue(manager.isPxcConnected());

            manager.disconnectEc();
            assertFalse(manager.isPxcConnected());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of(3, 2), states);
        } finally {
            manager.stopPXC();
        }
    }
}
