package com.lorrilin.extract.frames.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorrilin.extract.frames.R;
import com.lorrilin.extract.frames.utils.TrimType;
import com.lorrilin.extract.frames.utils.VideoCroppingEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class VideoCroppingActivityTest {

    /**
     * A local video: a file on disk whose metadata and frames the retriever reports.
     * 30 frames a second, 320x240.
     */
    private String makeVideo(long durationMs) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{0, 0, 0, 0x18, 'f', 't', 'y', 'p'});
        }
        String path = file.getAbsolutePath();
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "" + durationMs);
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT, "" + durationMs * 30 / 1000);
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        for (long us = 0; us <= durationMs * 1000; us += 250_000) {
            ShadowMediaMetadataRetriever.addFrame(path, us, Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
        }
        return path;
    }

    /**
     * Asks VideoCroppingEngine for the screen, as the LED screen's animation editor does, and
     * opens it on the intent the engine started.
     */
    private ActivityController<VideoCroppingActivity> open(VideoCroppingEngine.ActivityBuilder request) {
        ComponentActivity host = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ActivityResultLauncher<Intent> launcher = host.getActivityResultRegistry()
                .register("crop", new ActivityResultContracts.StartActivityForResult(), result -> {
                });
        request.setFrameCount(4).setCutSize(100, 100).start(host, launcher);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(VideoCroppingActivity.class.getName(), started.getComponent().getClassName());
        Intent intent = new Intent(started);
        return Robolectric.buildActivity(VideoCroppingActivity.class, intent).setup();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Background threads run in real time; the main looper's clock is moved on by hand so
        // that layout passes and delayed messages come due.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    @Test
    public void croppingAVideoReturnsTheExtractedFrames() throws Exception {
        String path = makeVideo(12000);
        ActivityController<VideoCroppingActivity> controller = open(VideoCroppingEngine.activity(Uri.fromFile(new File(path)).toString())
                .setTrimType(TrimType.MIN_MAX_DURATION).setMinToMax(1, 10));
        VideoCroppingActivity activity = controller.get();
        View rangeBar = activity.findViewById(R.id.range_seek_bar);
        TextView selectedLength = activity.findViewById(R.id.txt_end_duration);
        waitFor(() -> rangeBar.getVisibility() == View.VISIBLE && selectedLength.getText().length() > 0);

        assertEquals(View.VISIBLE, rangeBar.getVisibility());
        assertTrue(selectedLength.getText().toString(), selectedLength.getText().toString().contains("10.0"));

        activity.findViewById(R.id.iv_confirm).performClick();
        waitFor(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        List<String> frames = new Gson().fromJson(shadowOf(activity).getResultIntent().getStringExtra("data"),
                new TypeToken<List<String>>() {
                }.getType());
        assertEquals(4, frames.size());
        for (String frame : frames) {
            assertTrue(frame, new File(frame).length() > 0);
        }
        controller.pause().stop().destroy();
    }

    @Test
    public void aVideoUnderOneFrameASecondGivesOneFrame() throws Exception {
        String path = makeVideo(12000);
        // 6 frames in 12 s: half a frame a second
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT, "6");
        ActivityController<VideoCroppingActivity> controller = open(VideoCroppingEngine.activity(Uri.fromFile(new File(path)).toString())
                .setTrimType(TrimType.MIN_MAX_DURATION).setMinToMax(1, 10));
        VideoCroppingActivity activity = controller.get();
        View rangeBar = activity.findViewById(R.id.range_seek_bar);
        waitFor(() -> rangeBar.getVisibility() == View.VISIBLE);

        activity.findViewById(R.id.iv_confirm).performClick();
        waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        List<String> frames = new Gson().fromJson(shadowOf(activity).getResultIntent().getStringExtra("data"),
                new TypeToken<List<String>>() {
                }.getType());
        assertEquals(1, frames.size());
        controller.pause().stop().destroy();
    }

    @Test
    public void aRangeOverTenSecondsIsRefused() throws Exception {
        String path = makeVideo(12000);
        // Without a trim type the whole video is selected.
        ActivityController<VideoCroppingActivity> controller = open(VideoCroppingEngine.activity(Uri.fromFile(new File(path)).toString()));
        VideoCroppingActivity activity = controller.get();
        View rangeBar = activity.findViewById(R.id.range_seek_bar);
        waitFor(() -> rangeBar.getVisibility() == View.VISIBLE);

        activity.findViewById(R.id.iv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.isFinishing());
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestDialog());
        controller.pause().stop().destroy();
    }
}
