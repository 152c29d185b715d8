package com.velritra.run.intelligence.model.home;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.model.home.HomeWithCar.next;
import static com.velritra.run.intelligence.model.home.HomeWithCar.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.renmelor.tailingdvrsdk.activity.EntranceActivity;
import com.renmelor.tailingdvrsdk.activity.LocalVideoActivity;
import com.renmelor.tailingdvrsdk.activity.SettingsActivity;
import com.renmelor.tailingdvrsdk.activity.VideoInfoActivity;
import com.renmelor.tailingdvrsdk.util.PathUtil;
import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;
import java.util.Random;

import stubs.dashcam.DashcamStandIn;
import stubs.velritra.VelritraBackendStandIn;

/**
 * J1 from the app's start: the Control tab of a car with a rear camera opens the dashcam's
 * entrance against the dashcam stand-in; a journey's two recordings are downloaded, a second
 * download of them is refused as already done, and the settings' local videos list them.
 */
@RunWith(RobolectricTestRunner.class)
public class DashcamEntryJobTest {
    private static final String JOURNEY = "2024-05-01 10-00-00";
    private static final String[] VIDEOS = {"2024-05-01-10-00-00.mp4", "2024-05-01-10-01-00.mp4"};

    private static VelritraBackendStandIn backend;
    private static DashcamStandIn dashcam;
    private static final byte[][] recorded = new byte[2][];

    @BeforeClass
    public static void start() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        File root = Files.createTempDirectory("dashcam").toFile();
        File journey = new File(new File(root, "front"), JOURNEY);
        for (int i = 0; i < VIDEOS.length; i++) {
            recorded[i] = new byte[30_000 + i * 5_000];
            new Random(i).nextBytes(recorded[i]);
            write(new File(new File(journey, "video"), VIDEOS[i]), recorded[i]);
            write(new File(new File(journey, "thumb"), VIDEOS[i].replace(".mp4", ".jpg")), new byte[]{1, 2, 3});
        }
        dashcam = new DashcamStandIn(root, 2, "V1.0.0", 0, 0);
        System.setProperty("dvr.host", "127.0.0.1");
        System.setProperty("dvr.jsonPort", String.valueOf(dashcam.getJsonPort()));
        System.setProperty("dvr.bytePort", String.valueOf(dashcam.getBytePort()));
        // the phone has 20 GB free
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 5_242_880, 5_242_880, 5_242_880);
    }

    @AfterClass
    public static void stop() throws IOException {
        dashcam.close();
        backend.close();
    }

    private static void write(File file, byte[] content) throws IOException {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content);
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void downloadAll(VideoInfoActivity videos) throws InterruptedException {
        RecyclerView list = videos.findViewById(com.renmelor.tailingdvrsdk.R.id.rvVideoInfo);
        row(list, 0).performLongClick();
        videos.findViewById(com.renmelor.tailingdvrsdk.R.id.tvSelectAll).performClick();
        videos.findViewById(com.renmelor.tailingdvrsdk.R.id.buttonBatchDownload).performClick();
    }

    @Test
    public void cameraEntryDownloadsAJourneysRecordingsOnceAndListsThemLocally() throws Exception {
        Map<String, Object> car = HomeWithCar.car(1);
        car.put("isCamera", 1);
        View tab = HomeWithCar.controlTab(backend, car);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.cl_camera).getVisibility());
        tap(tab.findViewById(R.id.cl_camera));
        EntranceActivity entrance = Robolectric.buildActivity(EntranceActivity.class, next(EntranceActivity.class)).setup().get();
        TextView status = entrance.findViewById(com.renmelor.tailingdvrsdk.R.id.tvConnectionStatus);
        idleUntil(() -> "已连接".contentEquals(status.getText()));
        assertEquals("已连接", status.getText().toString());

        // the front camera's journeys
        TabLayout tabs = entrance.findViewById(com.renmelor.tailingdvrsdk.R.id.tabLayout);
        idleUntil(() -> tabs.getTabCount() == 4);
        tabs.getTabAt(1).select();
        idleUntil(() -> {
            RecyclerView journeys = entrance.findViewById(com.renmelor.tailingdvrsdk.R.id.rvFront);
            return journeys != null && journeys.getAdapter() != null && journeys.getAdapter().getItemCount() == 1;
        });
        row(entrance.findViewById(com.renmelor.tailingdvrsdk.R.id.rvFront), 0).performClick();
        VideoInfoActivity videos = Robolectric.buildActivity(VideoInfoActivity.class, next(VideoInfoActivity.class)).setup().get();
        RecyclerView list = videos.findViewById(com.renmelor.tailingdvrsdk.R.id.rvVideoInfo);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        downloadAll(videos);
        String done = videos.getString(com.renmelor.tailingdvrsdk.R.string.please_go_to_settings_local_video_viewing);
        idleUntil(() -> done.equals(ShadowToast.getTextOfLatestToast()));
        for (int i = 0; i < VIDEOS.length; i++) {
            assertArrayEquals(recorded[i], Files.readAllBytes(new File(PathUtil.frontVideoPath + VIDEOS[i]).toPath()));
        }
        // both are on the phone now: a second download of them is refused
        downloadAll(videos);
        assertEquals(videos.getString(com.renmelor.tailingdvrsdk.R.string.all_selected_videos_have_been_downloaded),
                ShadowToast.getTextOfLatestToast());
        assertTrue(dashcam.getReceived().stream().filter("downloadFrontVideo"::equals).count() == 2);

        tabs.getTabAt(0).select();
        idleUntil(() -> entrance.findViewById(com.renmelor.tailingdvrsdk.R.id.ivSettings) != null);
        entrance.findViewById(com.renmelor.tailingdvrsdk.R.id.ivSettings).performClick();
        Activity settings = Robolectric.buildActivity(SettingsActivity.class, next(SettingsActivity.class)).setup().get();
        settings.findViewById(com.renmelor.tailingdvrsdk.R.id.llLocalVideo).performClick();
        LocalVideoActivity local = Robolectric.buildActivity(LocalVideoActivity.class, next(LocalVideoActivity.class)).setup().get();
        RecyclerView kept = local.findViewById(com.renmelor.tailingdvrsdk.R.id.rvLocalVideo);
        idleUntil(() -> kept.getAdapter() != null && kept.getAdapter().getItemCount() == 2);
        assertEquals(2, kept.getAdapter().getItemCount());
    }
}
