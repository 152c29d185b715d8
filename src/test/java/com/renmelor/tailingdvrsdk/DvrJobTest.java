package com.renmelor.tailingdvrsdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.google.android.material.tabs.TabLayout;
import com.renmelor.tailingdvrsdk.activity.EntranceActivity;
import com.renmelor.tailingdvrsdk.activity.LocalPictureActivity;
import com.renmelor.tailingdvrsdk.activity.LocalVideoActivity;
import com.renmelor.tailingdvrsdk.activity.PictureActivity;
import com.renmelor.tailingdvrsdk.activity.ScanCodeActivity;
import com.renmelor.tailingdvrsdk.activity.PlayVideoActivity;
import com.renmelor.tailingdvrsdk.activity.VideoInfoActivity;
import com.renmelor.tailingdvrsdk.bean.Picture;
import com.renmelor.tailingdvrsdk.bean.VideoInfo;
import com.renmelor.tailingdvrsdk.dvr.DvrManager;
import com.renmelor.tailingdvrsdk.dvr.DvrUseCase;
import com.renmelor.tailingdvrsdk.task.DownloadCallback;
import com.renmelor.tailingdvrsdk.task.DownloadTask;
import com.renmelor.tailingdvrsdk.service.WifiDirectService;
import com.renmelor.tailingdvrsdk.util.PathUtil;
import com.renmelor.tailingdvrsdk.util.StringUtil;
import com.renmelor.tailingdvrsdk.util.VideoUtil;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import stubs.dashcam.DashcamStandIn;

/**
 * J1: the rear dashcam screens against the dashcam stand-in on loopback, reached through the
 * dvr.host / dvr.jsonPort / dvr.bytePort settings.
 */
@RunWith(RobolectricTestRunner.class)
public class DvrJobTest {
    private static final String JOURNEY = "2024-05-01 10-00-00";
    private static final String VIDEO = "2024-05-01-10-00-00.mp4";
    private static final String PICTURE = "2024-05-01-10-00-05.jpg";

    private static DashcamStandIn dashcam;
    private static byte[] videoBytes;

    @BeforeClass
    public static void startDashcam() throws IOException {
        File root = Files.createTempDirectory("dashcam").toFile();
        File journey = new File(new File(root, "front"), JOURNEY);
        videoBytes = mp4(60, 40_000);
        write(new File(new File(journey, "video"), VIDEO), videoBytes);
        write(new File(new File(journey, "thumb"), VIDEO.replace(".mp4", ".jpg")), new byte[]{1, 2, 3, 4});
        write(new File(new File(journey, "picture"), PICTURE), new byte[]{9, 8, 7, 6, 5});
        dashcam = new DashcamStandIn(root, 2, "V1.0.0", 0, 0);
        System.setProperty("dvr.host", "127.0.0.1");
        System.setProperty("dvr.jsonPort", String.valueOf(dashcam.getJsonPort()));
        System.setProperty("dvr.bytePort", String.valueOf(dashcam.getBytePort()));
    }

    @AfterClass
    public static void stopDashcam() throws IOException {
        dashcam.close();
    }

    @Before
    public void initializeAsTheApplicationDoes() {
        DvrUseCase.initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void entranceConnectsThenJourneyListsThumbnailsAndDownloadsVideo() throws Exception {
        EntranceActivity entrance = Robolectric.buildActivity(EntranceActivity.class).setup().get();
        DvrManager dvrManager = DvrManager.getInstance();
        waitFor(dvrManager::isConnected);
        TextView status = entrance.findViewById(R.id.tvConnectionStatus);
        waitFor(() -> "已连接".contentEquals(status.getText()));
        // The dashcam reports two cameras: connection, front, rear and pictures tabs.
        TabLayout tabLayout = entrance.findViewById(R.id.tabLayout);
        waitFor(() -> tabLayout.getTabCount() == 4);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoInfoActivity.class)
                .putExtra("direction", "front").putExtra("timeStamp", JOURNEY);
        Robolectric.buildActivity(VideoInfoActivity.class, intent).setup();
        waitFor(() -> VideoUtil.targetVideoList.size() == 1);
        VideoInfo video = VideoUtil.targetVideoList.get(0);
        assertEquals(VIDEO, video.getVideoName());
        assertEquals(videoBytes.length, video.getVideoLength());
        assertEquals(60, video.getVideoDuration());
        File thumbnail = new File(PathUtil.thumbnailPath + VIDEO.replace(".mp4", ".jpg"));
        waitFor(thumbnail::exists);

        List<Integer> progress = new ArrayList<>();
        dvrManager.downloadVideo("front", video, new DownloadTask(), new DownloadCallback() {
            @Override
            public void onProgress(int value) {
                progress.add(value);
            }

            @Override
            public void onException(String msg) {
                fail(msg);
            }

            @Override
            public void onCancel() {
                fail("cancelled");
            }
        });
        waitFor(() -> progress.contains(100));
        assertArrayEquals(videoBytes, Files.readAllBytes(new File(PathUtil.frontVideoPath + VIDEO).toPath()));
        assertTrue(dashcam.getReceived().containsAll(List.of("listFrontJourneyVideo", "downloadFrontThumbnail", "downloadFrontVideo")));

        // The downloaded video is listed among the local videos, and a tap plays it.
        LocalVideoActivity localVideos = Robolectric.buildActivity(LocalVideoActivity.class).setup().get();
        RecyclerView list = localVideos.findViewById(R.id.rvLocalVideo);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        Intent play = shadowOf(localVideos).getNextStartedActivity();
        assertEquals(PathUtil.frontVideoPath + VIDEO, play.getStringExtra("videoPath"));
        PlayVideoActivity player = Robolectric.buildActivity(PlayVideoActivity.class, play).setup().get();
        VideoView videoView = player.findViewById(R.id.videoView);
        assertEquals(PathUtil.frontVideoPath + VIDEO, shadowOf(videoView).getVideoPath());
        assertTrue(videoView.isPlaying());
    }

    @Test
    public void picturesOfAJourneyAreListedAndOneIsDownloaded() throws Exception {
        Robolectric.buildActivity(EntranceActivity.class).setup();
        DvrManager dvrManager = DvrManager.getInstance();
        waitFor(dvrManager::isConnected);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureActivity.class)
                .putExtra("direction", "front").putExtra("timeStamp", JOURNEY);
        PictureActivity pictures = Robolectric.buildActivity(PictureActivity.class, intent).setup().get();
        RecyclerView grid = pictures.findViewById(R.id.rvPicture);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 1);

        Picture picture = new Picture();
        picture.setPictureName(PICTURE);
        List<Integer> progress = new ArrayList<>();
        dvrManager.downloadPicture("front", picture, new DownloadTask(), new DownloadCallback() {
            @Override
            public void onProgress(int value) {
                progress.add(value);
            }

            @Override
            public void onException(String msg) {
                fail(msg);
            }

            @Override
            public void onCancel() {
                fail("cancelled");
            }
        });
        waitFor(() -> progress.contains(100));
        assertArrayEquals(new byte[]{9, 8, 7, 6, 5}, Files.readAllBytes(new File(PathUtil.frontPicturePath + PICTURE).toPath()));
    }

    @Test
    public void scannedDashcamCodeBecomesTheWifiDirectTargetAndAWrongCodeIsRefused() throws Exception {
        EntranceActivity entrance = Robolectric.buildActivity(EntranceActivity.class).setup().get();
        waitFor(DvrManager.getInstance()::isConnected);
        // The user allows the camera and nearby Wi-Fi devices when asked.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.NEARBY_WIFI_DEVICES);
        // Binding WifiDirectService hands back the service's own binder, as Android does.
        WifiDirectService service = Robolectric.buildService(WifiDirectService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, WifiDirectService.class), service.onBind(null));

        entrance.findViewById(R.id.ivScan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent scan = shadowOf(entrance).getNextStartedActivityForResult().intent;
        assertEquals(ScanCodeActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(entrance).receiveResult(scan, 100, new Intent().putExtra("scanCodeResult", "TLDVR-0001"));
        assertEquals("二维码类型错误", ShadowToast.getTextOfLatestToast());

        entrance.findViewById(R.id.ivScan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        scan = shadowOf(entrance).getNextStartedActivityForResult().intent;
        shadowOf(entrance).receiveResult(scan, 100,
                new Intent().putExtra("scanCodeResult", "mac=AA%3ABB%3ACC%3ADD%3AEE%3AF1&&name=TLDVR"));
        assertEquals("aa:bb:cc:dd:ee:f1", StringUtil.targetAddress);
        shadowOf(Looper.getMainLooper()).idle();
        // No "连接失败" toast: the bound service took the connect request.
        assertEquals("二维码类型错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadOfAFileTheDashcamLacksReportsAnException() throws Exception {
        Robolectric.buildActivity(EntranceActivity.class).setup();
        DvrManager dvrManager = DvrManager.getInstance();
        waitFor(dvrManager::isConnected);
        VideoInfo missing = new VideoInfo();
        missing.setVideoName("2024-05-01-11-00-00.mp4");
        List<String> errors = new ArrayList<>();
        dvrManager.downloadVideo("rear", missing, new DownloadTask(), new DownloadCallback() {
            @Override
            public void onProgress(int value) {
                fail("progress " + value);
            }

            @Override
            public void onException(String msg) {
                errors.add(msg);
            }

            @Override
            public void onCancel() {
                fail("cancelled");
            }
        });
        waitFor(() -> !errors.isEmpty());
        assertEquals("error", errors.get(0));
        assertFalse(new File(PathUtil.rearVideoPath + missing.getVideoName()).exists());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aHalfWrittenPictureIsLeftOutOfTheLocalPictures() throws Exception {
        PathUtil.setPath("TLDVR");
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        write(new File(PathUtil.frontPicturePath + "2024-05-01-10-00-06.jpg"), jpeg.toByteArray());
        write(new File(PathUtil.frontPicturePath + PICTURE), new byte[]{9, 8, 7, 6, 5});

        LocalPictureActivity local = Robolectric.buildActivity(LocalPictureActivity.class).setup().get();
        RecyclerView list = local.findViewById(R.id.rvLocalPicture);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * An MP4 with a movie header of the given duration and a media box of filler bytes.
     */
    static byte[] mp4(int seconds, int mediaBytes) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(16);
        out.writeBytes("ftypisom");
        out.writeInt(0);
        out.writeInt(8 + 8 + 100);
        out.writeBytes("moov");
        out.writeInt(8 + 100);
        out.writeBytes("mvhd");
        out.writeInt(0);
        out.writeInt(0);
        out.writeInt(0);
        out.writeInt(1000);
        out.writeInt(seconds * 1000);
        out.write(new byte[100 - 20]);
        byte[] media = new byte[mediaBytes];
        new Random(7).nextBytes(media);
        out.writeInt(8 + mediaBytes);
        out.writeBytes("mdat");
        out.write(media);
        return bytes.toByteArray();
    }

    private static void write(File file, byte[] content) throws IOException {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content);
    }
}
