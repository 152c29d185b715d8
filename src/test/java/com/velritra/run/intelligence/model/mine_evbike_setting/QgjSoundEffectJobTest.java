package com.velritra.run.intelligence.model.mine_evbike_setting;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.VehicleStandIn;
import com.ixvera.blesdk.common.value.OpSmartMusic;
import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.databinding.ActivityQgjSoundEffectSetBinding;
import com.velritra.run.intelligence.model.home.BleCar;
import com.velritra.run.intelligence.model.home.ControlTab;
import com.velritra.run.intelligence.model.home.QgjLinkedCar;
import com.velritra.run.intelligence.model.mine_evbike_setting.activity.EVBikeQgjSettingActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound_effect.QgjSoundEffectSetActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.List;

import stubs.velritra.VelritraBackendStandIn;

/**
 * D1 behind the BLE SDK's licence (passed by the test's own call): a linked QGJ car with smart music opens the
 * sound-effect page from its settings, which lists the sounds the car reports; the rider taps the one that takes a
 * clip, picks the second of the phone's ringtones (confirming with none picked is refused), and the SDK's audio
 * transfer sends it to the car, which plays it for that sound on reopening. A sound the car takes converted (the car's
 * format 1) gets a ringtone that is a 16-bit PCM WAV as an IMA ADPCM WAV; a ringtone that is no WAV fails its
 * conversion, the page says so and nothing reaches the car, also when the rider has left the app before it fails.
 */
@RunWith(RobolectricTestRunner.class)
public class QgjSoundEffectJobTest {
    private static VelritraBackendStandIn backend;
    private final VehicleStandIn car = new VehicleStandIn("QGJ.V3.1.5", true);

    @BeforeClass
    public static void start() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        QgjLinkedCar.bind(backend);
    }

    @AfterClass
    public static void stop() {
        backend.close();
    }

    @After
    public void refused() {
        VehicleStandIn.licenceRefused();
    }

    /** A ringtone of this many bytes in the phone's ringtones folder, known to its media player */
    private static byte[] ringtone(String name, int size) throws Exception {
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            bytes[i] = (byte) (i * 7 + size);
        }
        return ringtone(name, bytes);
    }

    private static byte[] ringtone(String name, byte[] bytes) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_RINGTONES), name);
        Files.write(file.toPath(), bytes);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        return bytes;
    }

    /** Half a second of a 440 Hz tone, stereo at 8 kHz, the right channel at half the left's loudness */
    private static short[] tone() {
        short[] samples = new short[2 * 4000];
        for (int i = 0; i < 4000; i++) {
            samples[2 * i] = (short) Math.round(12000 * Math.sin(2 * Math.PI * 440 * i / 8000));
            samples[2 * i + 1] = (short) (samples[2 * i] / 2);
        }
        return samples;
    }

    /** Those stereo samples as a 16-bit PCM WAV at 8 kHz */
    private static byte[] wav(short[] samples) {
        ByteBuffer wav = ByteBuffer.allocate(44 + 2 * samples.length).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + 2 * samples.length).put("WAVE".getBytes()).put("fmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 2).putInt(8000).putInt(32000).putShort((short) 4).putShort((short) 16)
                .put("data".getBytes()).putInt(2 * samples.length);
        wav.asShortBuffer().put(samples);
        return wav.array();
    }

    private static final int[] STEPS = {7, 8, 9, 10, 11, 12, 13, 14, 16, 17, 19, 21, 23, 25, 28, 31, 34, 37, 41, 45, 50, 55,
            60, 66, 73, 80, 88, 97, 107, 118, 130, 143, 157, 173, 190, 209, 230, 253, 279, 307, 337, 371, 408, 449, 494, 544,
            598, 658, 724, 796, 876, 963, 1060, 1166, 1282, 1411, 1552, 1707, 1878, 2066, 2272, 2499, 2749, 3024, 3327, 3660,
            4026, 4428, 4871, 5358, 5894, 6484, 7132, 7845, 8630, 9493, 10442, 11487, 12635, 13899, 15289, 16818, 18500,
            20350, 22385, 24623, 27086, 29794, 32767};

    /** The samples of a mono IMA ADPCM WAV with a 20-byte fmt and a fact chunk: each block's header, then its nibbles, low first */
    private static short[] imaAdpcm(byte[] file) {
        ByteBuffer in = ByteBuffer.wrap(file).order(ByteOrder.LITTLE_ENDIAN);
        int block = in.getShort(32);
        short[] samples = new short[in.getInt(48)];
        int perBlock = (block - 4) * 2 + 1;
        int predictor = 0;
        int index = 0;
        for (int n = 0; n < samples.length; n++) {
            int at = 60 + n / perBlock * block;
            int i = n % perBlock - 1;
            if (i < 0) {
                predictor = in.getShort(at);
                index = file[at + 2];
            } else {
                int nibble = (file[at + 4 + i / 2] >> (i % 2 * 4)) & 0x0f;
                int step = STEPS[index];
                int difference = (step >> 3) + ((nibble & 4) != 0 ? step : 0) + ((nibble & 2) != 0 ? step >> 1 : 0)
                        + ((nibble & 1) != 0 ? step >> 2 : 0);
                predictor = Math.max(-32768, Math.min(32767, predictor + ((nibble & 8) != 0 ? -difference : difference)));
                index = Math.max(0, Math.min(88, index + new int[]{-1, -1, -1, -1, 2, 4, 6, 8}[nibble & 7]));
            }
            samples[n] = (short) predictor;
        }
        return samples;
    }

    /** The frames the car was sent that begin a clip (second generation, command 0x5102) */
    private long clipStarts() {
        return car.received.stream().filter(frame -> frame.length > 5 && frame[4] == 0x51 && frame[5] == 0x02).count();
    }

    private static List<?> effects(Activity page) {
        return ((ActivityQgjSoundEffectSetBinding) androidx.databinding.DataBindingUtil.findBinding(
                page.findViewById(R.id.rv_effect))).getViewModel().viewListBean.get();
    }

    private static OpSmartMusic.MusicInfo effect(Activity page, int row) {
        return ((com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound_effect.bean.QgjSoundEffectViewBean)
                effects(page).get(row)).getMusicInfo();
    }

    @Test
    public void aRingtoneSentThroughTheAudioTransferPlaysForTheCarsSound() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ringtone("bell.aac", 100);
        byte[] horn = ringtone("horn.aac", 150);
        short[] tone = tone();
        ringtone("tone.aac", wav(tone));
        // a second sound that takes a clip, converted to the car's format (1) before it is sent
        car.musics.put(2, 0x80);
        // the default capabilities with smart music (fifth byte)
        car.qgjCapability = new byte[]{0x05, 0x04, 0, 0, 0x10, 0x01};
        ControlTab tab = QgjLinkedCar.open(backend, car);
        // the link reports the car's abilities, smart music among them
        idleUntil(() -> backend.lastRequest("app/car/setAbility") != null);
        assertEquals("1", backend.lastRequest("app/car/setAbility").param("smartMusicFunc"));
        EVBikeQgjSettingActivity settings = BleCar.settings(tab, EVBikeQgjSettingActivity.class);
        Activity page = BleCar.open(settings, R.id.cl_sound_set, QgjSoundEffectSetActivity.class);
        idleUntil(() -> effects(page) != null);
        assertEquals(3, effects(page).size());
        assertEquals(255, effect(page, 2).tag);
        assertFalse(effect(page, 2).isUserDefined());

        // the sound that takes a clip: confirming with none picked is refused, then the second ringtone is sent
        RecyclerView list = page.findViewById(R.id.rv_effect);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        AppBackend.tap(list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.cl_content));
        idleUntil(() -> AppBackend.dialogWith(R.id.rv_sound, R.id.tv_commint) != null);
        View pick = AppBackend.dialogWith(R.id.rv_sound, R.id.tv_commint);
        AppBackend.tap(pick.findViewById(R.id.tv_commint));
        assertEquals("请选择音效", AppBackend.toast());
        AppBackend.tap(AppBackend.row(pick.findViewById(R.id.rv_sound), "horn"));
        AppBackend.tap(pick.findViewById(R.id.tv_commint));
        idleUntil(() -> car.musicClips.containsKey(255) && effect(page, 2).isUserDefined());
        assertArrayEquals(horn, car.musicClips.get(255));
        assertNull(car.musicClips.get(1));

        // the converted sound: a ringtone that is no WAV fails its conversion and no clip begins on the car
        AppBackend.tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cl_content));
        idleUntil(() -> AppBackend.dialogWith(R.id.rv_sound, R.id.tv_commint) != null);
        View convertedPick = AppBackend.dialogWith(R.id.rv_sound, R.id.tv_commint);
        idleUntil(() -> AppBackend.row(convertedPick.findViewById(R.id.rv_sound), "bell") != null);
        AppBackend.tap(AppBackend.row(convertedPick.findViewById(R.id.rv_sound), "bell"));
        AppBackend.tap(convertedPick.findViewById(R.id.tv_commint));
        idleUntil(() -> "音效传输失败，检查蓝牙是否正常连接".equals(AppBackend.toast()));
        assertEquals(1, clipStarts());
        assertNull(car.musicClips.get(2));
        assertFalse(effect(page, 1).isUserDefined());

        // the WAV ringtone reaches the car as IMA ADPCM: mono, 16 kHz, blocks of 512 bytes, decoding back to the tone
        AppBackend.tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cl_content));
        idleUntil(() -> AppBackend.dialogWith(R.id.rv_sound, R.id.tv_commint) != null);
        View tonePick = AppBackend.dialogWith(R.id.rv_sound, R.id.tv_commint);
        idleUntil(() -> AppBackend.row(tonePick.findViewById(R.id.rv_sound), "tone") != null);
        AppBackend.tap(AppBackend.row(tonePick.findViewById(R.id.rv_sound), "tone"));
        AppBackend.tap(tonePick.findViewById(R.id.tv_commint));
        idleUntil(() -> car.musicClips.containsKey(2) && effect(page, 1).isUserDefined());
        ByteBuffer kept = ByteBuffer.wrap(car.musicClips.get(2)).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFF", new String(car.musicClips.get(2), 0, 4));
        assertEquals(0x11, kept.getShort(20));
        assertEquals(1, kept.getShort(22));
        assertEquals(16000, kept.getInt(24));
        assertEquals(512, kept.getShort(32));
        short[] decoded = imaAdpcm(car.musicClips.get(2));
        assertEquals(8000, decoded.length);
        double error = 0;
        for (int i = 0; i < 4000; i++) {
            error += Math.pow(decoded[2 * i] - (tone[2 * i] + tone[2 * i + 1]) / 2, 2);
        }
        // the mixed tone's rms is about 6360: the error stays under a twentieth of it
        assertTrue("rms error " + Math.sqrt(error / 4000), Math.sqrt(error / 4000) < 300);

        AppBackend.close(page);
        Activity again = BleCar.open(settings, R.id.cl_sound_set, QgjSoundEffectSetActivity.class);
        idleUntil(() -> effects(again) != null);
        assertTrue(effect(again, 2).isUserDefined());
        assertTrue(effect(again, 1).isUserDefined());
        assertFalse(effect(again, 0).isUserDefined());

        // the rider leaves the app while a ringtone that is no WAV converts: the page saves its state before it fails
        RecyclerView againList = again.findViewById(R.id.rv_effect);
        againList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        againList.layout(0, 0, 1080, againList.getMeasuredHeight());
        AppBackend.tap(againList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cl_content));
        idleUntil(() -> AppBackend.dialogWith(R.id.rv_sound, R.id.tv_commint) != null);
        View leftPick = AppBackend.dialogWith(R.id.rv_sound, R.id.tv_commint);
        idleUntil(() -> AppBackend.row(leftPick.findViewById(R.id.rv_sound), "bell") != null);
        AppBackend.tap(AppBackend.row(leftPick.findViewById(R.id.rv_sound), "bell"));
        AppBackend.tap(leftPick.findViewById(R.id.tv_commint));
        ShadowToast.reset();
        Instrumentation instrumentation = ShadowInstrumentation.getInstrumentation();
        instrumentation.callActivityOnPause(again);
        instrumentation.callActivityOnSaveInstanceState(again, new Bundle());
        idleUntil(() -> "音效传输失败，检查蓝牙是否正常连接".equals(AppBackend.toast()));
        assertEquals("音效传输失败，检查蓝牙是否正常连接", AppBackend.toast());
        assertEquals(2, clipStarts());
    }
}
