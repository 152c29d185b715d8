package com.lorrilin.tbox.centercontrol.sound.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lorrilin.tbox.R;
import com.lorrilin.tbox.TBoxTestHost;
import com.lorrilin.tbox.centercontrol.entity.SoundEffectEntity;
import com.lorrilin.tbox.centercontrol.sound.mvp.SoundEffectPresenter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SoundEffectSelectActivityTest {

    private TBoxTestHost host;

    @After
    public void tearDown() {
        host.stop();
        SoundEffectPresenter.MY_SOUND_LIB.clear();
    }

    private static SoundEffectEntity sound(int id, String name, String key) {
        SoundEffectEntity entity = new SoundEffectEntity();
        entity.setId(id);
        entity.setName(name);
        entity.setKey(key);
        entity.setFile("http://127.0.0.1/" + key + ".wav");
        return entity;
    }

    /**
     * Opens the turn-off slot, whose current sound is the second one of the user's library.
     */
    private SoundEffectSelectActivity open(boolean overseas) throws Exception {
        host = new TBoxTestHost("TUC-1", overseas);
        SoundEffectPresenter.MY_SOUND_LIB.add(sound(7, "叮咚", "dingdong"));
        SoundEffectPresenter.MY_SOUND_LIB.add(sound(8, "喇叭", "horn"));
        Intent intent = new Intent().putExtra("dataType", 1)
                .putExtra("sound", new Gson().toJson(sound(8, "喇叭", "horn")));
        SoundEffectSelectActivity activity = Robolectric.buildActivity(SoundEffectSelectActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return activity;
    }

    private static SoundEffectEntity shown(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        return (SoundEffectEntity) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(position);
    }

    private static void tap(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void choosingASoundSavesItIntoTheSlotAndReturnsIt() throws Exception {
        SoundEffectSelectActivity activity = open(true);
        assertFalse(shown(activity, 0).isChecked());
        assertTrue(shown(activity, 1).isChecked());
        host.answer("api/car/voice/configSave", "{\"status_code\":200}");

        tap(activity, 0);
        TBoxTestHost.await(() -> shadowOf(activity).getResultCode() == Activity.RESULT_OK);

        assertTrue(shown(activity, 0).isChecked());
        assertFalse(shown(activity, 1).isChecked());
        Map<String, String> form = host.form("api/car/voice/configSave");
        assertEquals("TUC-1", form.get("uuid"));
        SoundEffectEntity saved = new Gson().fromJson(form.get("down_voice"), SoundEffectEntity.class);
        assertEquals("dingdong", saved.getKey());
        assertEquals(7, saved.getId());
        assertNull(form.get("power_voice"));
        assertNull(form.get("alarm_voice"));
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(1, result.getIntExtra("type", -1));
        assertEquals("叮咚", result.getStringExtra("name"));
    }

    @Test
    public void theDomesticServerKeepsTheCurrentSound() throws Exception {
        SoundEffectSelectActivity activity = open(false);
        host.answer("api/car/voice/configSave", "{\"status_code\":200}");

        tap(activity, 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertTrue(shown(activity, 1).isChecked());
        assertFalse(shown(activity, 0).isChecked());
        assertNull(host.form("api/car/voice/configSave"));
        assertNull(shadowOf(activity).getResultIntent());
    }

    @Test
    public void aSlotWithNoSoundYetListsTheLibraryWithNothingChecked() throws Exception {
        host = new TBoxTestHost("TUC-1", true);
        SoundEffectPresenter.MY_SOUND_LIB.add(sound(7, "叮咚", "dingdong"));
        Intent intent = new Intent().putExtra("dataType", 0);
        SoundEffectSelectActivity activity = Robolectric.buildActivity(SoundEffectSelectActivity.class, intent).setup().get();

        assertEquals("叮咚", shown(activity, 0).getName());
        assertFalse(shown(activity, 0).isChecked());
    }
}
