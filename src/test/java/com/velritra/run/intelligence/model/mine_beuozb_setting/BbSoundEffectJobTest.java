package com.velritra.run.intelligence.model.mine_beuozb_setting;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.CarScreens;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.home.BleCar;
import com.velritra.run.intelligence.model.home.ControlTab;
import com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound_effect.BbSoundEffectSetActivity;
import com.velritra.run.intelligence.velritra_ble.BbVehicle;
import com.velritra.run.intelligence.view.RangeSeekBar;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import stubs.velritra.VelritraBackendStandIn;

/**
 * D2: a BB car (type 3) with smart sound effects; its settings page opens the sound-effect page,
 * which mutes the car by its frame and takes a clip the rider picks from the phone, cut to the
 * length chosen (half a second is refused) and saved under the name given (a name taken by the
 * default effect is refused); opened
 * again, the page lists the saved clip. The cutting bar shows the picked clip's waveform: two clips, two pictures.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BbSoundEffectJobTest {
    private static VelritraBackendStandIn backend;
    private final BbVehicle vehicle = new BbVehicle("123456");

    @BeforeClass
    public static void start() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        BleCar.bind(backend, 3, "AABBCCDDEE03", "TL_BEUOZB");
    }

    @AfterClass
    public static void stop() {
        backend.close();
    }

    /** A 16-bit mono PCM WAV of this many seconds at 8 kHz, as the phone holds it, known to its media player */
    private static Uri clip(String name, int seconds) throws Exception {
        return clip(name, seconds, 0);
    }

    /** Such a clip that is silent for its first quietSeconds */
    private static Uri clip(String name, int seconds, int quietSeconds) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        int size = seconds * 8000 * 2;
        ByteBuffer wav = ByteBuffer.allocate(44 + size).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + size).put("WAVE".getBytes()).put("fmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(size);
        for (int i = 0; i < size / 2; i++) {
            wav.putShort((short) (i < quietSeconds * 8000 ? 0 : i % 80 * 400 - 16000));
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(wav.array());
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(seconds * 1000, 0));
        return Uri.fromFile(file);
    }

    /** The clip's end on the cutting bar dragged to this many milliseconds */
    private static void dragEnd(View cut, int millis) {
        RangeSeekBar bar = cut.findViewById(R.id.mrsb_progress);
        float radius = 10 * bar.getResources().getDisplayMetrics().density;
        float span = bar.getWidth() - 2 * radius;
        float from = radius + bar.getThumbAt(1).getValue() / bar.getScaleRangeMax() * span;
        float to = radius + millis / bar.getScaleRangeMax() * span;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, to, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, to, 10, 0));
    }

    /** The waveform picture behind the cutting bar, once drawn */
    private static Bitmap waveform(View cut) throws InterruptedException {
        RangeSeekBar bar = cut.findViewById(R.id.mrsb_progress);
        idleUntil(() -> bar.getBackground() instanceof BitmapDrawable);
        return ((BitmapDrawable) bar.getBackground()).getBitmap();
    }

    /** The pixels drawn in the picture's columns from..to */
    private static int drawn(Bitmap picture, int from, int to) {
        int drawn = 0;
        for (int x = from; x < to; x++) {
            for (int y = 0; y < picture.getHeight(); y++) {
                drawn += picture.getPixel(x, y) == 0xffc0c0c0 ? 1 : 0;
            }
        }
        return drawn;
    }

    private static int savedClips(Activity page) {
        RecyclerView list = page.findViewById(R.id.rv_msg);
        return list.getAdapter().getItemCount();
    }

    @Test
    public void muteAndACustomClipAreSavedAndShownAgain() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // feb2: smart sound effects (bit 0 of the second byte)
        vehicle.capacity = "00804021";
        ControlTab tab = BleCar.connect(backend, "AABBCCDDEE03", "TL_BEUOZB", vehicle);
        idleUntil(() -> backend.lastRequest("app/car/setAbility") != null);
        assertEquals("1", backend.lastRequest("app/car/setAbility").param("smartMusicFunc"));
        EVBikeBeuozbSettingActivity settings = BleCar.settings(tab, EVBikeBeuozbSettingActivity.class);
        Activity page = BleCar.open(settings, R.id.cl_sound_set, BbSoundEffectSetActivity.class);
        idleUntil(() -> vehicle.frames.contains("85034A4403123456789ABCDE" + BbVehicle.TOKEN));
        assertEquals(0, savedClips(page));

        // the car muted by its frame
        AppBackend.tap(page.findViewById(R.id.iv_sound_switch));
        idleUntil(() -> vehicle.muted);
        assertTrue(vehicle.frames.contains("85034A2600123456789ABCDE" + BbVehicle.TOKEN));

        // a clip picked from the phone's files, cut, then named
        AppBackend.tap(page.findViewById(R.id.iv_add));
        AppBackend.tap(AppBackend.dialogWith(R.id.cl_file, R.id.cl_media).findViewById(R.id.cl_file));
        Intent picker = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(clip("horn.wav", 3)));
        idleUntil(() -> AppBackend.dialogWith(R.id.tv_next, R.id.mrsb_progress) != null);
        View cut = AppBackend.dialogWith(R.id.tv_next, R.id.mrsb_progress);
        // the bar shows the clip's waveform in grey, scaled to its peak, across the whole clip
        Bitmap loud = waveform(cut);
        assertEquals(400, loud.getWidth());
        assertEquals(160, loud.getHeight());
        assertTrue(drawn(loud, 0, 133) > 100 * 133);
        // half a second is too short to take
        dragEnd(cut, 500);
        AppBackend.tap(cut.findViewById(R.id.tv_next));
        assertEquals("最小可上传1秒", ControlTab.toast());
        dragEnd(cut, 2000);
        AppBackend.tap(cut.findViewById(R.id.tv_next));
        idleUntil(() -> AppBackend.dialogWith(R.id.et_name, R.id.tv_save) != null);
        View rename = AppBackend.dialogWith(R.id.et_name, R.id.tv_save);
        ((EditText) rename.findViewById(R.id.et_name)).setText("默认音效");
        AppBackend.tap(rename.findViewById(R.id.tv_save));
        assertEquals("音效名称被占用", ControlTab.toast());
        ((EditText) rename.findViewById(R.id.et_name)).setText("喇叭");
        AppBackend.tap(rename.findViewById(R.id.tv_save));
        idleUntil(() -> savedClips(page) == 1);
        File saved = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_RINGTONES), "喇叭.aac");
        assertEquals(44 + 2 * 8000 * 2, saved.length());

        // another clip, silent for its first second: its picture keeps only the middle line there
        AppBackend.tap(page.findViewById(R.id.iv_add));
        AppBackend.tap(AppBackend.dialogWith(R.id.cl_file, R.id.cl_media).findViewById(R.id.cl_file));
        picker = shadowOf(page).getNextStartedActivityForResult().intent;
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(clip("quiet.wav", 3, 1)));
        idleUntil(() -> AppBackend.dialogWith(R.id.tv_next, R.id.mrsb_progress) != null);
        View quietCut = AppBackend.dialogWith(R.id.tv_next, R.id.mrsb_progress);
        Bitmap quiet = waveform(quietCut);
        assertEquals(133, drawn(quiet, 0, 133));
        assertEquals(drawn(loud, 134, 400), drawn(quiet, 134, 400));
        AppBackend.tap(quietCut.findViewById(R.id.iv_cancel));

        AppBackend.close(page);
        Activity again = BleCar.open(settings, R.id.cl_sound_set, BbSoundEffectSetActivity.class);
        idleUntil(() -> savedClips(again) == 1);
        assertTrue(CarScreens.texts(again).toString(), CarScreens.texts(again).contains("喇叭"));
    }
}
