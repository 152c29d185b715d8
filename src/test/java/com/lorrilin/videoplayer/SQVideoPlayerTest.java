package com.lorrilin.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;

import com.lorrilin.videoplayer.view.SQVideoPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import renralin.MediaPlayerManager;
import renralin.MediaPlayerManagerHolder;

/**
 * The player view playing a downloaded file, as the pages use it: SQVideoPlayer with its default
 * controller over MediaPlayerManager.
 */
@RunWith(RobolectricTestRunner.class)
public class SQVideoPlayerTest {
    private Activity activity;
    private SQVideoPlayer videoPlayer;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        videoPlayer = new SQVideoPlayer(activity);
        activity.setContentView(videoPlayer);
    }

    @After
    public void tearDown() {
        videoPlayer.onDestroy();
    }

    private void idle() throws InterruptedException {
        Thread.sleep(150);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void localFilePlaysToTheEndAndTellsTheCompleteListener() throws Exception {
        File video = File.createTempFile("2024-05-01-10-00-00", ".mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 8, 'f', 't', 'y', 'p'});
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, Uri.parse(video.getPath())),
                new ShadowMediaPlayer.MediaInfo(3_000, 0));
        List<String> completed = new ArrayList<>();
        videoPlayer.setVideoPlayerCompleteListener(() -> completed.add("done"));

        videoPlayer.startPlayVideo(video.getPath(), "行程视频");
        idle();
        MediaPlayerManager manager = MediaPlayerManagerHolder.getManager();
        assertTrue(manager.isPlaying());
        assertEquals(3_000, manager.getDuration());

        manager.playOrPause();
        assertEquals(4, manager.getVideoPlayerState());
        manager.playOrPause();
        assertTrue(manager.isPlaying());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        idle();
        assertEquals(6, manager.getVideoPlayerState());
        assertEquals(List.of("done"), completed);
    }

    @Test
    public void emptyAddressIsReportedAndStartsNoPlayer() throws Exception {
        videoPlayer.startPlayVideo("", "行程视频");
        idle();
        MediaPlayerManager manager = MediaPlayerManagerHolder.getManager();
        assertEquals(-1, manager.getVideoPlayerState());
        assertTrue(manager.aliPlayer == null);
    }
}
