package com.velritra.run.intelligence.model.mine_evbike_setting;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import stubs.velritra.VelritraBackendStandIn;

/**
 * D1 behind the BLE SDK's licence (passed by the test's own call): a linked QGJ car with smart music opens the
 * sound-effect page from its settings, which lists the sounds the car reports; the rider taps the one that takes a
 * clip, picks the second of the phone's ringtones (confirming with none picked is refused), and the SDK's audio
 * transfer sends it to the car, which plays it for that sound on reopening.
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
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_RINGTONES), name);
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            bytes[i] = (byte) (i * 7 + size);
        }
        Files.write(file.toPath(), bytes);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        return bytes;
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
        // the default capabilities with smart music (fifth byte)
        car.qgjCapability = new byte[]{0x05, 0x04, 0, 0, 0x10, 0x01};
        ControlTab tab = QgjLinkedCar.open(backend, car);
        // the link reports the car's abilities, smart music among them
        idleUntil(() -> backend.lastRequest("app/car/setAbility") != null);
        assertEquals("1", backend.lastRequest("app/car/setAbility").param("smartMusicFunc"));
        EVBikeQgjSettingActivity settings = BleCar.settings(tab, EVBikeQgjSettingActivity.class);
        Activity page = BleCar.open(settings, R.id.cl_sound_set, QgjSoundEffectSetActivity.class);
        idleUntil(() -> effects(page) != null);
        assertEquals(2, effects(page).size());
        assertEquals(255, effect(page, 1).tag);
        assertFalse(effect(page, 1).isUserDefined());

        // the sound that takes a clip: confirming with none picked is refused, then the second ringtone is sent
        RecyclerView list = page.findViewById(R.id.rv_effect);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        AppBackend.tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cl_content));
        idleUntil(() -> AppBackend.dialogWith(R.id.rv_sound, R.id.tv_commint) != null);
        View pick = AppBackend.dialogWith(R.id.rv_sound, R.id.tv_commint);
        AppBackend.tap(pick.findViewById(R.id.tv_commint));
        assertEquals("请选择音效", AppBackend.toast());
        AppBackend.tap(AppBackend.row(pick.findViewById(R.id.rv_sound), "horn"));
        AppBackend.tap(pick.findViewById(R.id.tv_commint));
        idleUntil(() -> car.musicClips.containsKey(255) && effect(page, 1).isUserDefined());
        assertArrayEquals(horn, car.musicClips.get(255));
        assertNull(car.musicClips.get(1));

        AppBackend.close(page);
        Activity again = BleCar.open(settings, R.id.cl_sound_set, QgjSoundEffectSetActivity.class);
        idleUntil(() -> effects(again) != null);
        assertTrue(effect(again, 1).isUserDefined());
        assertFalse(effect(again, 0).isUserDefined());
    }
}
