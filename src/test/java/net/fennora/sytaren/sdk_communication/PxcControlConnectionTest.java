package net.fennora.sytaren.sdk_communication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_CARINFO_NIGHTMODE;
import net.fennora.sytaren.sdk_communication.P2C.ECP_P2C_UNSUPPORT;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The car's control connection to the PXC listener: its command frames reach the processor
 * registered under their id, and a command the phone doesn't know is answered as unsupported.
 */
@RunWith(RobolectricTestRunner.class)
@Category(PxcControlConnectionTest.class) // listens on a fixed port: one class at a time (pom.xml, execution one-at-a-time)
public class PxcControlConnectionTest {

    @Test
    public void carCommandsReachTheirProcessorAndUnknownOnesAreAnsweredUnsupported() throws Exception {
        PXCService service = PXCService.getInstance(RuntimeEnvironment.getApplication());
        BlockingQueue<Boolean> nightModes = new ArrayBlockingQueue<>(1);
        service.setPxcCallback(new IPxcCallback() {
            @Override
            public void onReceiveCarNightMode(boolean nightMode) {
                nightModes.add(nightMode);
            }
        });
        assertTrue(service.startListener(true));
        try (Socket car = new Socket(InetAddress.getLoopbackAddress(), 10922)) {
            CmdBaseHead frame = new CmdBaseHead();
            frame.setOutputStream(car.getOutputStream());
            frame.setInputStream(car.getInputStream());
            assertEquals(0x10001, send(frame, 0x10000, null));

            assertEquals(ECP_C2P_CARINFO_NIGHTMODE.CMD, send(frame, ECP_C2P_CARINFO_NIGHTMODE.CMD, "{\"nightMode\":true}"));
            assertEquals(Boolean.TRUE, nightModes.poll(5, TimeUnit.SECONDS));

            assertEquals(ECP_P2C_UNSUPPORT.CMD, send(frame, 0x7777, null));
            String answer = new String(frame.getByteData(), 0, frame.getByteDataLength(), StandardCharsets.UTF_8);
            assertEquals(0x7777, new JSONObject(answer).getInt("cmd"));
        } finally {
            service.release();
        }
    }

    /** Writes one frame and reads the answer's head and payload into frame; returns its command. */
    private static int send(CmdBaseHead frame, int cmd, String json) throws Exception {
        frame.setCmdType(cmd);
        frame.setByteData(json == null ? null : json.getBytes(StandardCharsets.UTF_8));
        frame.write();
        assertEquals(Status.OK, frame.read());
        return frame.getCmdType();
    }
}
