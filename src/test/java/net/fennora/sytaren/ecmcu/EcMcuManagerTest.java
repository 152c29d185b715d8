package net.fennora.sytaren.ecmcu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fennora.epsdk.EPMInstDataEnum;
import com.fennora.epsdk.EPSDK;
import com.fennora.epsdk.EPSDKNativeStandIn;
import com.fennora.epsdk.EPTypes;
import com.fennora.epsdk.IEPVideoSource;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;

/**
 * The mirror service as the manager starts it: EPSDK's Java side over the native library's
 * stand-in, the dashboard joining, its instrument data, the mirror opening and closing and audio
 * sent to it; and EPSDK's wrappers refusing null arguments before the native side.
 */
@RunWith(RobolectricTestRunner.class)
public class EcMcuManagerTest {

    private static String logs() {
        StringBuilder text = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("EcMcuManager")) {
            text.append(item.msg).append('\n');
        }
        return text.toString();
    }

    @Test
    public void managerStartsTheServiceThatMirrorsAndSendsAudioToTheDashboard() {
        EcMcuManager manager = EcMcuManager.getMcuManager();
        EPSDK sdk = EPSDK.getInstance();
        EPSDKNativeStandIn dashboard = Shadow.extract(sdk);
        assertSame(manager, dashboard.callBack());
        assertTrue(dashboard.miService());
        // The log level was set before initialize, so its message reached the manager.
        assertTrue(logs(), logs().contains("2 - initialize i2c=2"));

        List<String> video = new ArrayList<>();
        sdk.registerVideoSource(new IEPVideoSource() {
            @Override
            public void onStartVideo(EPTypes.EPMirrorConfig config) {
                video.add("start " + config.width + "x" + config.height);
            }

            @Override
            public void onStopVideo() {
                video.add("stop");
            }
        });
        EPTypes.EPMirrorConfig screen = new EPTypes.EPMirrorConfig(0, 1280, 480,
                EPTypes.EPScreenDirection.EP_SCREEN_DIRECTION_HORIZONTAL, 7.0, 2.6, 0, 0, 1280, 480, 0, 0, 0, 0);
        assertTrue(dashboard.join(new EPTypes.EPClientInfo("3.2", "hello", true, false), screen));
        assertTrue(logs().contains("onPXCConnectStatus: EPClientInfo: sdkVersion=3.2"));
        dashboard.report(EPMInstDataEnum.EP_MINST_SPEED, 42);
        dashboard.report(EPMInstDataEnum.EP_MINST_VIN, "LVX0001");
        assertEquals(42, manager.getInt(EPMInstDataEnum.EP_MINST_SPEED));
        assertEquals("LVX0001", manager.getString(EPMInstDataEnum.EP_MINST_VIN));
        assertEquals(0, manager.getInt(EPMInstDataEnum.EP_MINST_GEAR));
        assertTrue(dashboard.press(EPTypes.EPBtnCode.EP_BTN_MUSIC_NEXT, EPTypes.EPBtnEventType.EP_BTN_TYPE_CLICK));
        assertTrue(logs().contains("onBtnCode: epBtnCode=EP_BTN_MUSIC_NEXT"));

        assertEquals(EPTypes.EP_OK, sdk.notifyMirrorStatus(true));
        assertEquals(EPTypes.EP_OK, sdk.closeMirror());
        assertEquals("[start 1280x480, stop]", video.toString());

        EPTypes.EPAudioInfo pcm = new EPTypes.EPAudioInfo(16000, 1, EPTypes.EPAudioFormatType.EC_AUDIO_FORMAT_S16_LE);
        assertEquals(EPTypes.EP_OK, sdk.sendAudioStart(pcm));
        assertEquals(EPTypes.EP_OK, sdk.sendAudioeData(new byte[] {1, 2, 3, 4}, 4, 0));
        assertEquals(EPTypes.EP_OK, sdk.sendAudioeData(new byte[] {5, 6, 9}, 2, 0));
        assertEquals(EPTypes.EP_OK, sdk.sendAudioStop());
        assertArrayEquals(new byte[] {1, 2, 3, 4, 5, 6}, dashboard.audioReceived());
        assertEquals(EPTypes.EP_ERR_INVAL_OP, sdk.sendAudioeData(new byte[] {7}, 1, 0));

        assertEquals(EPTypes.EP_OK, sdk.startAudioRecord(pcm));
        assertTrue(dashboard.microphone(new byte[] {8}));
        assertTrue(logs().contains("onAudioRecordData"));
        sdk.stopAudioRecord();
        assertFalse(dashboard.microphone(new byte[] {8}));

        sdk.stopMIService();
        assertFalse(dashboard.miService());
        assertEquals(EPTypes.EP_ERR_INVAL_OP, sdk.notifyMirrorStatus(true));
        assertEquals(EPTypes.EP_OK, sdk.startMIService());
    }

    @Test
    public void wrappersRefuseNullArgumentsBeforeTheNativeSide() {
        EcMcuManager manager = EcMcuManager.getMcuManager();
        EPSDK sdk = EPSDK.getInstance();
        EPSDKNativeStandIn dashboard = Shadow.extract(sdk);

        assertEquals(EPTypes.EP_ERR_INVAL_PARAM, sdk.initialize(new EPTypes.EPSDKConfig(2), null));
        assertEquals(EPTypes.EP_ERR_INVAL_PARAM, sdk.initialize(null, manager));
        assertSame(manager, dashboard.callBack());
        assertEquals(EPTypes.EP_ERR_INVAL_PARAM, sdk.sendAudioStart(null));
        assertEquals(EPTypes.EP_ERR_INVAL_PARAM, sdk.startAudioRecord(null));
        assertEquals(EPTypes.EP_ERR_INVAL_PARAM, sdk.sendAudioeData(null, 4, 0));
    }
}
