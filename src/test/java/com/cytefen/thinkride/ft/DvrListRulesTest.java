package com.cytefen.thinkride.ft;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cytefen.thinkride.ft.process.wifi.dvr.util.FileAssistant;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import stubs.thinkride.ThinkRideBackend;
import unnamed.DvrDownloadManager;
import unnamed.DvrHelper;
import unnamed.DvrMessageDispatcher;
import unnamed.DvrMessageHandler;
import unnamed.WifiController;
import unnamed.WifiMsgCenter;

/** How the DVR page's lists come in from the dashcam's link, and what happens with no link. */
@RunWith(RobolectricTestRunner.class)
public class DvrListRulesTest {

    private static ThinkRideBackend backend;
    private DvrMessageDispatcher lists;

    /** Before the application starts, since it runs SQSdk.init itself. */
    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new ThinkRideBackend(0);
        System.setProperty("thinkride.baseUrl", backend.baseUrl());
        System.setProperty("thinkride.gatewayUrl", backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    @Before
    public void setUp() {
        DvrHelper.getInstance().setHandler(new DvrMessageHandler());
        DvrHelper.getInstance().setConnection(new WifiMsgCenter(new WifiController(), null));
        DvrHelper.getInstance().clearAll();
        lists = new DvrMessageDispatcher();
        FileAssistant.INSTANCE.setCacheImagePath(RuntimeEnvironment.getApplication().getCacheDir().getPath());
    }

    /** One packet of a video entry: its number, the last packet's number, then the file data. */
    static byte[] packet(int head, int last, byte[] data) {
        return ByteBuffer.allocate(16 + data.length).putInt(head).putInt(last).putInt(head - 1).putInt(data.length)
                .put(data).array();
    }

    static byte[] firstPacket(int last, int lock, String name, int size, byte[] thumb) {
        return packet(1, last, ByteBuffer.allocate(264 + thumb.length).putInt(lock)
                .put(Arrays.copyOf(name.getBytes(StandardCharsets.UTF_8), 256)).putInt(size).put(thumb).array());
    }

    @Test
    public void entriesAreListedOnceWithTheirLockAndTheirThumbnailIsCachedWhole() throws Exception {
        lists.dispatchDvrMessage(2, firstPacket(2, 1, "20240102_103000_F.mp4", 5000, new byte[]{1, 2, 3}));
        lists.dispatchDvrMessage(2, packet(2, 2, new byte[]{4, 5}));
        // the same entry again, as a repeated page would send it
        lists.dispatchDvrMessage(2, firstPacket(1, 1, "20240102_103000_F.mp4", 5000, new byte[0]));
        lists.dispatchDvrMessage(2, firstPacket(1, 0, "20240102_104000_F.mp4", 300, new byte[0]));
        lists.dispatchDvrMessage(3, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("20240102_103000_F.mp4", "20240102_104000_F.mp4"), DvrHelper.getInstance().names);
        assertEquals(1, DvrHelper.getInstance().videos.get(0).getLockStatus());
        assertEquals(0, DvrHelper.getInstance().videos.get(1).getLockStatus());
        assertEquals(5000, DvrHelper.getInstance().videos.get(0).getSize());
        File thumb = new File(FileAssistant.INSTANCE.getCacheImagePath(), "20240102_103000_F.png");
        assertArrayEquals(new byte[]{1, 2, 3, 4, 5}, Files.readAllBytes(thumb.toPath()));
    }

    @Test
    public void withoutTheDashcamAListRequestFailsAndCanBeAskedAgain() {
        DvrDownloadManager.getInstance().setRequestVideo(true);
        DvrHelper.getInstance().requestVideoList(null, 10, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(DvrDownloadManager.getInstance().isRequestVideo());
    }
}
