package com.renmelor.tailingdvrsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import com.renmelor.tailingdvrsdk.bean.VideoInfo;
import com.renmelor.tailingdvrsdk.task.DeleteVideoCallback;
import com.renmelor.tailingdvrsdk.task.DownloadCallback;
import com.renmelor.tailingdvrsdk.task.GetVideoListCallback;
import com.renmelor.tailingdvrsdk.thread.DvrThread;
import com.renmelor.tailingdvrsdk.util.PathUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * How DvrThread reads the dashcam's answers: JSON lines on one socket, framed files on the other.
 */
@RunWith(RobolectricTestRunner.class)
public class DvrThreadTest {
    private Socket dashcamJson;
    private Socket dashcamBytes;
    private BufferedReader requests;
    private DvrThread dvrThread;
    private File videoDir;

    @Before
    public void connect() throws Exception {
        videoDir = Files.createTempDirectory("front_video").toFile();
        PathUtil.frontVideoPath = videoDir.getPath() + File.separator;
        InetAddress loopback = InetAddress.getLoopbackAddress();
        try (ServerSocket jsonServer = new ServerSocket(0, 1, loopback);
             ServerSocket byteServer = new ServerSocket(0, 1, loopback)) {
            Socket json = new Socket(loopback, jsonServer.getLocalPort());
            Socket bytes = new Socket(loopback, byteServer.getLocalPort());
            dashcamJson = jsonServer.accept();
            dashcamBytes = byteServer.accept();
            dvrThread = new DvrThread(json, bytes, new Handler(Looper.getMainLooper()));
        }
        dvrThread.start();
        requests = new BufferedReader(new InputStreamReader(dashcamJson.getInputStream(), StandardCharsets.UTF_8));
        Thread.sleep(100);
    }

    @After
    public void close() throws Exception {
        dashcamJson.close();
        dashcamBytes.close();
    }

    private void answer(String line) throws Exception {
        OutputStream out = dashcamJson.getOutputStream();
        out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    private void sendBytes(byte[] bytes) throws Exception {
        OutputStream out = dashcamBytes.getOutputStream();
        out.write(bytes);
        out.flush();
        Thread.sleep(100);
    }

    private static byte[] header(int type, String name, int length) {
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        byte[] head = new byte[7 + nameBytes.length + 7];
        head[0] = 0x55;
        head[1] = 0x44;
        head[2] = 0x33;
        head[3] = (byte) 0xbb;
        head[4] = (byte) type;
        head[6] = (byte) nameBytes.length;
        System.arraycopy(nameBytes, 0, head, 7, nameBytes.length);
        int i = 7 + nameBytes.length;
        head[i] = (byte) (length >>> 24);
        head[i + 1] = (byte) (length >>> 16);
        head[i + 2] = (byte) (length >>> 8);
        head[i + 3] = (byte) length;
        return head;
    }

    @Test
    public void videoListEntriesBecomeNameLengthAndDuration() throws Exception {
        BlockingQueue<List<VideoInfo>> lists = new LinkedBlockingQueue<>();
        dvrThread.sendCmd(1, "{\"cmdType\":\"listFrontJourneyVideo\",\"timeStamp\":\"t\"}", new GetVideoListCallback() {
            @Override
            public void onSuccess(List<VideoInfo> list) {
                lists.add(list);
            }

            @Override
            public void onFailure(String msg) {
            }
        });
        assertTrue(requests.readLine().contains("listFrontJourneyVideo"));
        answer("{\"cmdType\":\"listFrontJourneyVideo\",\"info\":[[\"a.mp4\",1024,30],[\"b.mp4\",2048,61]]}");
        List<VideoInfo> list = lists.poll(5, TimeUnit.SECONDS);
        assertNotNull(list);
        assertEquals(2, list.size());
        assertEquals("b.mp4", list.get(1).getVideoName());
        assertEquals(2048, list.get(1).getVideoLength());
        assertEquals(61, list.get(1).getVideoDuration());
    }

    @Test
    public void deletingTwoVideosReportsHalfThenAll() throws Exception {
        BlockingQueue<Integer> progress = new LinkedBlockingQueue<>();
        dvrThread.sendCmd(14, "{\"cmdType\":\"deleteFrontVideo\"}", 2, new DeleteVideoCallback() {
            @Override
            public void onProgress(int value) {
                progress.add(value);
            }

            @Override
            public void onException(String msg) {
            }
        });
        requests.readLine();
        answer("{\"cmdType\":\"deleteFrontVideo\",\"status\":[\"a.mp4\",\"ok\"]}");
        answer("{\"cmdType\":\"deleteFrontVideo\",\"status\":[\"b.mp4\",\"error\"]}");
        answer("{\"cmdType\":\"deleteFrontVideo\",\"status\":[\"c.mp4\",\"ok\"]}");
        assertEquals(Integer.valueOf(50), progress.poll(5, TimeUnit.SECONDS));
        assertEquals(Integer.valueOf(100), progress.poll(5, TimeUnit.SECONDS));
    }

    private BlockingQueue<String> download() {
        BlockingQueue<String> events = new LinkedBlockingQueue<>();
        dvrThread.sendCmd(5, "{\"cmdType\":\"downloadFrontVideo\"}", new DownloadCallback() {
            @Override
            public void onProgress(int progress) {
                events.add("progress " + progress);
            }

            @Override
            public void onException(String msg) {
                events.add("exception " + msg);
            }

            @Override
            public void onCancel() {
                events.add("cancel");
            }
        });
        return events;
    }

    @Test
    public void cancelMarkerFromTheDashcamDropsThePartFile() throws Exception {
        BlockingQueue<String> events = download();
        requests.readLine();
        sendBytes(header(0x03, "a.mp4", 100));
        sendBytes(new byte[40]);
        sendBytes(new byte[]{0x55, 0x44, 0x33, (byte) 0xee, 0x01, 0, 0});
        assertEquals("progress 40", events.poll(5, TimeUnit.SECONDS));
        assertEquals("cancel", events.poll(5, TimeUnit.SECONDS));
        assertFalse(new File(videoDir, "a.mp4").exists());
    }

    @Test
    public void videoFollowedAtOnceByTheNextFrameKeepsOnlyItsOwnBytes() throws Exception {
        BlockingQueue<String> events = download();
        requests.readLine();
        ByteArrayOutputStream frames = new ByteArrayOutputStream();
        frames.write(header(0x03, "a.mp4", 10));
        frames.write(new byte[10]);
        frames.write(header(0x03, "b.mp4", 4));
        frames.write(new byte[4]);
        sendBytes(frames.toByteArray());
        assertEquals("progress 100", events.poll(5, TimeUnit.SECONDS));
        assertEquals(10, new File(videoDir, "a.mp4").length());
        assertEquals("progress 100", events.poll(5, TimeUnit.SECONDS));
        assertEquals(4, new File(videoDir, "b.mp4").length());
    }

    @Test
    public void fileNameLeavingTheVideoFolderIsRefused() throws Exception {
        BlockingQueue<String> events = download();
        requests.readLine();
        sendBytes(header(0x03, "../a.mp4", 4));
        sendBytes(new byte[4]);
        String event = events.poll(5, TimeUnit.SECONDS);
        assertNotNull(event);
        assertTrue(event, event.startsWith("exception Invalid file name"));
        assertFalse(new File(videoDir.getParentFile(), "a.mp4").exists());
    }
}
