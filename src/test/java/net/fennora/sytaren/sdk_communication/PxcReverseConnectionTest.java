package net.fennora.sytaren.sdk_communication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;

import net.fennora.sytaren.bridge.NavigationStatusBridge;

import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.dashboard.DashboardStandIn;

/**
 * The phone's commands to the car go out on the reverse connection the car opened: with no car
 * joined they are dropped, not kept for later; once it joined they reach it in order, with their
 * payload.
 */
@RunWith(RobolectricTestRunner.class)
@Category(PxcReverseConnectionTest.class) // listens on a fixed port: one class at a time (pom.xml, execution one-at-a-time)
public class PxcReverseConnectionTest {

    @Test
    public void commandsReachAJoinedCarInOrderAndAreDroppedWithoutOne() throws Exception {
        PXCService service = PXCService.getInstance(RuntimeEnvironment.getApplication());
        assertTrue(service.startListener(true));
        try {
            NavigationStatusBridge.getImpl().onStartBmapNavi(false);
            assertFalse(service.getPXCForCar().isConnecting());

            try (DashboardStandIn dashboard = new DashboardStandIn(InetAddress.getLoopbackAddress())) {
                NavigationStatusBridge.getImpl().onStartBmapNavi(false);
                NavigationStatusBridge.getImpl().onBmapNaviEnd();
                for (int i = 0; i < 100 && dashboard.received.size() < 2; i++) {
                    Thread.sleep(50);
                }
                // ECP_P2C_NAVI_STATUS is 0x201e0
                assertEquals("[0x201e0 {\"status\":true}, 0x201e0 {\"status\":false}]", dashboard.received.toString());
            }
        } finally {
            service.release();
        }
    }
}
