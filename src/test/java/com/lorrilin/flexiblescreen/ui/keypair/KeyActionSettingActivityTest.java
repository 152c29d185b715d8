package com.lorrilin.flexiblescreen.ui.keypair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrilin.flexiblescreen.R;
import com.lorrilin.flexiblescreen.component.FlexScreenComponent;
import com.lorrilin.flexiblescreen.component.imp.DefaultHttpAction;
import com.lorrilin.flexiblescreen.component.imp.DefaultPageAction;
import com.lorrilin.flexiblescreen.constant.LedEvent;
import com.lorrilin.flexiblescreen.entity.KeyPairResult;
import com.lorrilin.flexiblescreen.entity.KeySettingSection;
import com.lorrilin.flexiblescreen.entity.KeyType;
import com.lorrilin.flexiblescreen.manager.KeySettingManager;
import com.lorrilin.flexiblescreen.ui.adapter.KeyActionSettingAdapter;
import com.lorrilin.flexiblescreen.ui.scene.SceneData;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Job T17, key actions: a key of the turn scene gets a new action, sent to the screen, and the
 * screen's answer is kept.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyActionSettingActivityTest {

    private final List<JSONObject> sent = new ArrayList<>();

    @After
    public void tearDown() {
        KeySettingManager.keySignalMap.clear();
    }

    @Test
    public void choosingAnActionSendsItForTheKeyAndKeepsTheScreensAnswer() throws Exception {
        FlexScreenComponent.init(new DefaultPageAction() {
            @Override
            public void sendMessage(String address, JSONObject ledMessage) {
                sent.add(ledMessage);
            }
        }, new DefaultHttpAction());
        SceneData scene = new SceneData();
        scene.setType(1);
        Intent intent = new Intent().putExtra("key_type", KeyType.SHORT_2).putExtra("mac", "AA:BB").putExtra("scene", scene);
        KeyActionSettingActivity activity = Robolectric.buildActivity(KeyActionSettingActivity.class, intent).setup().get();

        KeyActionSettingAdapter adapter = (KeyActionSettingAdapter) ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter();
        List<KeySettingSection> rows = adapter.getData();
        // unused, speech header, speech, turn header, then left turn, double flash, right turn, ADAS
        assertEquals(8, rows.size());
        assertEquals(1006, rows.get(2).getKeySetting().getAction());
        // The second short key starts on its factory action, double flash.
        assertTrue(rows.get(5).getKeySetting().isSelected());

        adapter.getOnItemClickListener().onItemClick(adapter, null, 7);
        JSONObject message = sent.get(sent.size() - 1);
        assertEquals("get_led_wirelessbtn", message.getString("act"));
        assertEquals(1, message.getInt("scene"));
        assertEquals(KeyType.SHORT_2.getPosition(), message.getInt("keyid"));
        assertEquals(1, message.getInt("keytype"));
        assertEquals(5, message.getInt("keyvalue"));

        EventBus.getDefault().post(new LedEvent(453, new KeyPairResult(1, 1, 1, 5)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, KeySettingManager.getKeySignal(KeyType.SHORT_2));
        assertEquals(false, KeySettingManager.isDefault(scene, KeyType.SHORT_2));
    }

    @Test
    public void leavingBeforeTheScreenAnswersShowsNoFailureDialogLater() {
        FlexScreenComponent.init(new DefaultPageAction(), new DefaultHttpAction());
        SceneData scene = new SceneData();
        scene.setType(1);
        Intent intent = new Intent().putExtra("key_type", KeyType.SHORT_2).putExtra("mac", "AA:BB").putExtra("scene", scene);
        ActivityController<KeyActionSettingActivity> controller = Robolectric.buildActivity(KeyActionSettingActivity.class, intent).setup();
        KeyActionSettingAdapter adapter = (KeyActionSettingAdapter) ((RecyclerView) controller.get().findViewById(R.id.recycler_view)).getAdapter();

        adapter.getOnItemClickListener().onItemClick(adapter, null, 7);
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
