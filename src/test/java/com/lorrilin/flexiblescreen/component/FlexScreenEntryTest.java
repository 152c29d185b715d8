package com.lorrilin.flexiblescreen.component;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorrilin.flexiblescreen.component.imp.DefaultHttpAction;
import com.lorrilin.flexiblescreen.component.imp.DefaultPageAction;
import com.lorrilin.flexiblescreen.entity.KeyPosition;
import com.lorrilin.flexiblescreen.entity.KeyType;
import com.lorrilin.flexiblescreen.entity.SignalImageResp;
import com.lorrilin.flexiblescreen.http.IFlexApi;
import com.lorrilin.flexiblescreen.manager.FlexRequestManager;
import com.lorrilin.flexiblescreen.manager.KeySettingManager;
import com.lorrilin.flexiblescreen.manager.LedReceiveManager;
import com.lorrilin.flexiblescreen.ui.ActionCreateActivity;
import com.lorrilin.flexiblescreen.ui.FlexScreenSettingActivity;
import com.lorrilin.flexiblescreen.ui.scene.SceneData;
import com.lorrilin.flexiblescreen.ui.scene.SceneManager;
import com.lorrilin.flexiblescreen.ui.scene.SceneSwitchActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.Flowable;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Job T17 from the SDK's entry: the component opens the screen's setting page.
 */
@RunWith(RobolectricTestRunner.class)
public class FlexScreenEntryTest {

    @Test
    public void settingPageOpensForTheScreen() {
        FlexScreenComponent.init(new DefaultPageAction(), new DefaultHttpAction());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        FlexScreenComponent.getPageManager().toFlexScreenSetting(host, "AA:BB", "T1", "灵活屏", "", 1, "S1");

        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(FlexScreenSettingActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("AA:BB", intent.getStringExtra("mac"));
        assertEquals(1, intent.getIntExtra("type", 0));
    }

    @Test
    public void aNewlyConnectedScreenIsSentTheLanguageAndAskedItsPlayStatus() {
        List<String> acts = new ArrayList<>();
        FlexScreenComponent.init(new DefaultPageAction() {
            @Override
            public void sendMessage(String mac, JSONObject data) {
                acts.add(data.optString("act"));
            }
        }, new DefaultHttpAction());

        // As the host's autoGetInfo asks for a screen that has reported nothing yet.
        FlexRequestManager.sendLanguage("CC:DD");
        FlexRequestManager.queryCustomPlayStatus("CC:DD");

        assertEquals(Arrays.asList("LANGUAGE", "get_custom_act_display"), acts);
    }

    @Test
    public void aSignalChosenWhileAnotherLoadsGetsOnlyItsOwnImages() {
        List<Object> asked = new ArrayList<>();
        IFlexApi api = (IFlexApi) Proxy.newProxyInstance(IFlexApi.class.getClassLoader(), new Class<?>[]{IFlexApi.class},
                (proxy, method, args) -> {
                    // The image list's signal type is asked for; the reply stays pending.
                    if (method.getName().equals("requestFlexSignalImgList")) asked.add(args[3]);
                    return Flowable.never();
                });
        FlexScreenComponent.init(new DefaultPageAction(), new DefaultHttpAction() {
            @Override
            public IFlexApi getApi() {
                return api;
            }
        });
        ActionCreateActivity screen = Robolectric.buildActivity(ActionCreateActivity.class).setup().get();

        screen.onItemClick(screen.sections.get(1), 1); // left turn, signal 1
        screen.onBack();
        screen.onItemClick(screen.sections.get(3), 3); // brake, signal 3, before the left turn's images came
        screen.onSignalImgList(1, new Gson().fromJson("{\"count\":1,\"list\":[{\"id\":7}]}", SignalImageResp.class));

        // The left turn's late images are dropped and the brake's are asked for.
        assertEquals(Arrays.asList(1, 3), asked);
        assertEquals(0, screen.imageAdapter.getData().size());
    }

    @Test
    public void keyReportFillsTheEightKeysInWireOrder() throws Exception {
        JSONObject report = new JSONObject()
                .put("keytype", new JSONArray("[1,1,1,1,2,2,2,2]"))
                .put("keyvalue", new JSONArray("[3,2,4,5,1006,2000,0,7]"));
        KeySettingManager.parseSceneKey("AA:BB", 1, report, true);

        assertEquals(3, KeySettingManager.getKeySignal(KeyType.SHORT_1));
        assertEquals(2000, KeySettingManager.getKeySignal(KeyType.LONG_2));
        assertEquals(KeyType.LONG_2, KeyType.getKeyType(5));
        assertEquals(5, KeyType.LONG_2.getPosition());
        SceneData scene = new SceneData();
        scene.setType(1);
        // Scene 1 keeps a key at its factory action only while the reported signal is the key's own.
        assertEquals(false, KeySettingManager.isDefault(scene, KeyType.SHORT_1));
        assertEquals(true, KeySettingManager.isDefault(scene, KeyType.SHORT_4));
        KeySettingManager.keySignalMap.clear();
    }

    @Test
    public void aSceneKeyReportResetsOnlyTheWirelessButtonsPastItsFreeSlots() throws Exception {
        List<Integer> reset = new ArrayList<>();
        FlexScreenComponent.init(new DefaultPageAction() {
            @Override
            public void sendMessage(String mac, JSONObject data) {
                if ("get_led_wirelessbtn".equals(data.optString("act"))) reset.add(data.optInt("keyid"));
            }
        }, new DefaultHttpAction());
        SceneData scene = new SceneData();
        scene.setId(2);
        List<KeyPosition> keys = new ArrayList<>();
        for (int i = 0; i < 6; i++) keys.add(new KeyPosition());
        scene.setDatas(keys); // six keys placed, two slots free
        SceneManager.setSceneList(new ArrayList<>(Arrays.asList(scene)));

        LedReceiveManager.parseData("AA:BB", new JSONObject().put("func", "LED").put("act", "send_led_keymessage")
                .put("scene", 2)
                .put("keytype", new JSONArray("[1,1,1,1,2,2,2,2]"))
                .put("keyvalue", new JSONArray("[3,2,4,5,0,1,2,7]")));

        // Only keys bound to a wireless button (type 2) whose value is past the free slots are reset.
        assertEquals(Arrays.asList(6, 7), reset);
        SceneManager.setSceneList(null);
        KeySettingManager.keySignalMap.clear();
        KeySettingManager.keyInfoMap.clear();
    }

    @Test
    public void aSceneSwitchTheServerRefusesIsToldToTheUser() throws Exception {
        IFlexApi api = (IFlexApi) Proxy.newProxyInstance(IFlexApi.class.getClassLoader(), new Class<?>[]{IFlexApi.class},
                (proxy, method, args) -> method.getName().equals("requestSceneCurrent")
                        ? Flowable.just(new Gson().fromJson("{\"status_code\":500,\"message\":\"场景切换失败\"}", JsonObject.class))
                        : Flowable.never());
        FlexScreenComponent.init(new DefaultPageAction(), new DefaultHttpAction() {
            @Override
            public IFlexApi getApi() {
                return api;
            }
        });
        KeyPosition key = new KeyPosition();
        key.setImg("turn.png");
        SceneData turn = new SceneData();
        turn.setType(1);
        turn.setDatas(Arrays.asList(key));
        SceneManager.setSceneList(new ArrayList<>(Arrays.asList(turn)));
        SceneSwitchActivity screen = Robolectric.buildActivity(SceneSwitchActivity.class,
                new Intent().putExtra("mac", "AA:BB")).setup().get();

        screen.adapter.getOnItemClickListener().onItemClick(screen.adapter, null, 0);
        for (int i = 0; i < 300 && ShadowToast.getLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // The scene was not switched, and the user is told so.
        assertEquals("场景切换失败", ShadowToast.getTextOfLatestToast());
        SceneManager.setSceneList(null);
    }
}
