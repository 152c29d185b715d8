/*
 * Shows and manages the wireless-button pairing for one device, identified by the MAC passed in
 * the start intent. initView reads the device's current scene and applies any cached scene-key
 * JSON through KeySettingManager. It then shows the assigned action of four short-press and four
 * long-press keys, and asks the device for its key data when Bluetooth is connected. Raw messages
 * tagged with this MAC go to LedReceiveManager, while LedEvent codes update key texts, switch
 * scenes or advance pairing. Pairing walks the pendingKeyTypes queue one key per device reply,
 * with the pairing flag marking a run in progress.
 */
package com.lorrilin.flexiblescreen.ui.keypair;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IBasePresenter;
import com.pelnorex.thinkride.dialog.ChooseDialogDelegate;
import com.pelnorex.thinkride.dialog.DialogCallback;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.data.component.listener.OnDeviceStatusListener;
import com.lorrilin.flexiblescreen.R;
import com.lorrilin.flexiblescreen.component.FlexScreenComponent;
import com.lorrilin.flexiblescreen.component.imp.OnMessageEventListener;
import com.lorrilin.flexiblescreen.constant.LedEvent;
import com.lorrilin.flexiblescreen.entity.KeyPairResult;
import com.lorrilin.flexiblescreen.entity.KeyType;
import com.lorrilin.flexiblescreen.entity.SwitchSceneResult;
import com.lorrilin.flexiblescreen.manager.KeyResourceManager;
import com.lorrilin.flexiblescreen.manager.KeySettingManager;
import com.lorrilin.flexiblescreen.manager.LedJsonManager;
import com.lorrilin.flexiblescreen.manager.LedReceiveManager;
import com.lorrilin.flexiblescreen.ui.scene.SceneData;
import com.lorrilin.flexiblescreen.ui.scene.SceneManager;
import com.lorrilin.flexiblescreen.ui.scene.SceneSwitchActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 无线按钮配对
 */
public class KeyPairActivity extends BaseProActivity implements OnDeviceStatusListener, OnMessageEventListener {

    /**
     * Read from the intent in initView before any other call that needs it, since scene lookup,
     * connection state and every message sent are keyed by this value.
     */
    public String mac;
    /**
     * Stays -1 until initView reads the in-use scene, and is replaced when a scene switch (event
     * 457) succeeds.
     */
    public int sceneId = -1;
    /**
     * Null until loadSceneData finds a scene whose number equals sceneId; the refresh methods and
     * key-row clicks do nothing while it is null.
     */
    public SceneData sceneData;
    /**
     * True while a pairing run still expects device replies; each 453 key result sends the next
     * key only while this is set.
     */
    public boolean pairing = false;
    /**
     * FIFO of keys still to pair in the current run, filled by startShortKeyPairing or
     * startLongKeyPairing and drained from the front by pairNextKey.
     */
    public ArrayList<KeyType> pendingKeyTypes = new ArrayList<>();

    public Button bleConnectButton;
    public View shortKey1Row, shortKey2Row, shortKey3Row, shortKey4Row;
    public View longKey1Row, longKey2Row, longKey3Row, longKey4Row;
    public TextView shortKey1Text, shortKey2Text, shortKey3Text, shortKey4Text;
    public TextView longKey1Text, longKey2Text, longKey3Text, longKey4Text;
    public TextView pairShortRestoreText, pairLongRestoreText;
    public TextView sceneText;

    public static void start(Context context, String mac) {
        Intent intent = new Intent(context, KeyPairActivity.class);
        intent.putExtra("mac", mac);
        context.startActivity(intent);
    }

    @Override
    public IBasePresenter setPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.flex_activity_key_pair;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        FlexScreenComponent.addMessageEventListener(this);
        DataComponent.addDeviceStatusListener(this);
        setTitle(R.string.flex_scene_switch);
        mac = getExtraString("mac");
        // Must follow reading mac, because the scene in use is looked up per device.
        sceneId = FlexScreenComponent.getPageAction().getUseScene(mac);
        String cacheSceneKey = FlexScreenComponent.getPageAction().getCacheSceneKey();
        // A malformed cached JSON is caught and printed, so the screen still builds with whatever
        // key settings were already stored.
        try {
            LogWrapper.e(TAG, "场景按键信息::" + sceneId + " - " + cacheSceneKey);
            if (!TextUtils.isEmpty(cacheSceneKey)) {
                JSONObject sceneJson = new JSONObject(cacheSceneKey);
                KeySettingManager.parseSceneKey(mac, sceneId, sceneJson, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        bleConnectButton = findViewById(R.id.bt_ble_connect);
        shortKey1Row = findViewById(R.id.rl_key_short_1);
        shortKey2Row = findViewById(R.id.rl_key_short_2);
        shortKey3Row = findViewById(R.id.rl_key_short_3);
        shortKey4Row = findViewById(R.id.rl_key_short_4);
        longKey1Row = findViewById(R.id.rl_key_long_1);
        longKey2Row = findViewById(R.id.rl_key_long_2);
        longKey3Row = findViewById(R.id.rl_key_long_3);
        longKey4Row = findViewById(R.id.rl_key_long_4);
        shortKey1Text = findViewById(R.id.tv_key_short_1);
        shortKey2Text = findViewById(R.id.tv_key_short_2);
        shortKey3Text = findViewById(R.id.tv_key_short_3);
        shortKey4Text = findViewById(R.id.tv_key_short_4);
        longKey1Text = findViewById(R.id.tv_key_long_1);
        longKey2Text = findViewById(R.id.tv_key_long_2);
        longKey3Text = findViewById(R.id.tv_key_long_3);
        longKey4Text = findViewById(R.id.tv_key_long_4);
        pairShortRestoreText = findViewById(R.id.tv_pair_short_restore);
        pairLongRestoreText = findViewById(R.id.tv_pair_long_restore);
        sceneText = findViewById(R.id.tv_scene);

        shortKey1Row.setOnClickListener(this);
        shortKey2Row.setOnClickListener(this);
        shortKey3Row.setOnClickListener(this);
        shortKey4Row.setOnClickListener(this);
        longKey1Row.setOnClickListener(this);
        longKey2Row.setOnClickListener(this);
        longKey3Row.setOnClickListener(this);
        longKey4Row.setOnClickListener(this);
        bleConnectButton.setOnClickListener(this);

        findViewById(R.id.cl_scene_switch).setOnClickListener(this);
        findViewById(R.id.tv_pair_short_restore).setOnClickListener(this);
        findViewById(R.id.tv_pair_long_restore).setOnClickListener(this);

        // The scene must be resolved before the refreshers run, since each one returns early on a
        // null sceneData.
        loadSceneData();

        refreshKeyTexts();
        refreshSceneViews();
        refreshBleButton();
        // Asks the device for the key data of the current scene only when connected; otherwise
        // nothing is sent at startup.
        if (this.isBleConnected()) {
            JSONObject message = LedJsonManager.getLedKeyMessage(sceneId);
            FlexScreenComponent.getPageAction().sendMessage(mac, message);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The connect button is handled before the connection check, so it still works while
        // disconnected and opens the Bluetooth connect screen.
        if (id == R.id.bt_ble_connect) {
            if (isBleConnected()) {
                showToast(getString(R.string.flex_ble_connected));
            } else {
                DataComponent.getIAction().toBleConnectActivity(this);
            }
            return;
        }
        // Every other control needs a live connection and only shows a prompt toast otherwise.
        if (!this.isBleConnected()) {
            showToast(getString(R.string.flex_connect_ble_screen));
            return;
        }
        // Default kept for any clicked id not matched below, so an unmatched view would open the
        // SHORT_1 setting.
        KeyType keyType = KeyType.SHORT_1;
        if (id == R.id.cl_scene_switch) {
            SceneSwitchActivity.start(KeyPairActivity.this, mac, sceneId);
            return;
        } else if (id == R.id.tv_pair_short_restore) {
            startShortKeyPairing();
            return;
        } else if (id == R.id.tv_pair_long_restore) {
            startLongKeyPairing();
            return;
        } else if (id == R.id.rl_key_short_1) {
            keyType = KeyType.SHORT_1;
        } else if (id == R.id.rl_key_short_2) {
            keyType = KeyType.SHORT_2;
        } else if (id == R.id.rl_key_short_3) {
            keyType = KeyType.SHORT_3;
        } else if (id == R.id.rl_key_short_4) {
            keyType = KeyType.SHORT_4;
        } else if (id == R.id.rl_key_long_1) {
            keyType = KeyType.LONG_1;
        } else if (id == R.id.rl_key_long_2) {
            keyType = KeyType.LONG_2;
        } else if (id == R.id.rl_key_long_3) {
            keyType = KeyType.LONG_3;
        } else if (id == R.id.rl_key_long_4) {
            keyType = KeyType.LONG_4;
        }
        if (sceneData == null) {
            return;
        }
        KeyActionSettingActivity.start(KeyPairActivity.this, keyType, mac, sceneData);
    }

    /**
     * Only a state value of exactly 1 counts as connected; any other value is treated as
     * disconnected.
     */
    public final boolean isBleConnected() {
        return FlexScreenComponent.getPageAction().getBleConnectState(mac) == 1;
    }

    @Override
    public boolean preserveRootLayoutProperties() {
        return true;
    }

    @Override
    public void onDestroy() {
        FlexScreenComponent.removeMessageEventListener(this);
        DataComponent.removeDeviceStatusListener(this);
        super.onDestroy();
    }

    @Override
    public void doOnBackPressed() {
        // Leaving without any key configured in the scene asks first instead of closing straight
        // away.
        boolean hasKeySetting = KeySettingManager.checkHasKeySetting(sceneData);
        if (!hasKeySetting) {
            showExitDialog();
        } else {
            super.doOnBackPressed();
        }
    }

    public final void showExitDialog() {
        ChooseDialogDelegate.show(KeyPairActivity.this, "", getString(R.string.flex_key_not_setting), getString(R.string.flex_exit), getString(R.string.flex_scene_setting), new DialogCallback<Integer>() {
            @Override
            public void onResult(Integer model) {
                // Choice 0 closes the screen; the other choice leaves it open.
                if (model == 0) {
                    finish();
                }
            }
        });
    }

    @Override
    public void onDeviceStatus(String mac, int type, int result) {
        refreshBleButton();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLedEvent(LedEvent event) {
        int code = event.getCode();
        // A key pairing result: its signal is cached for the reported key, the texts are redrawn,
        // and during a pairing run the next queued key is sent.
        if (code == 453) {
            KeyPairResult result = (KeyPairResult) event.getData();
            LogWrapper.e(TAG, "匹配结果:" + result);
            KeyType keyType = KeyType.getKeyType(result.getKeyid());
            KeySettingManager.cacheKeySignal(keyType, result.getKeyvalue(), result.getKeytype());
            refreshKeyTexts();
            if (pairing) {
                pairNextKey();
            }
            return;
        }
        // 454 only triggers a redraw of the key texts.
        if (code == 454) {
            refreshKeyTexts();
            return;
        }
        if (code == 457) {
            SwitchSceneResult result = (SwitchSceneResult) event.getData();
            // A switch counts as successful for result 0 or 1. The new scene is then loaded and
            // shown, stored as the device's in-use scene, and its key data is requested again.
            if(result.getResult() == 0 || result.getResult() == 1) {
                sceneId = result.getScene();
                loadSceneData();
                refreshSceneViews();
                FlexScreenComponent.getPageAction().updateUseScene(mac,"",sceneId,"");
                JSONObject message = LedJsonManager.getLedKeyMessage(sceneId);
                FlexScreenComponent.getPageAction().sendMessage(mac, message);
            }
            return;
        }
        // 459 carries the scene the user picked and sends a switch request for it to the device;
        // this screen changes only when a later 457 reports success.
        if (code == 459) {
            SceneData scene = (SceneData) event.getData();
            JSONObject message = LedJsonManager.switchScene(scene.getScene());
            FlexScreenComponent.getPageAction().sendMessage(mac, message);
        }
    }

    @Override
    public void onMessageEvent(String tag, Object content) {
        // Objects.equals lets a null tag or null mac be compared without throwing; messages for
        // other devices are dropped.
        if (!Objects.equals(tag, mac)) {
            return;
        }
        if (!(content instanceof JSONObject)) {
            return;
        }
        JSONObject message = (JSONObject) content;
        LedReceiveManager.parseData(tag, message);
    }

    /**
     * Takes the first listed scene whose number equals sceneId. If none matches, sceneData keeps
     * its previous value, which is null on first load.
     */
    public final void loadSceneData() {
        List<SceneData> sceneList = SceneManager.getSceneSwitchList();
        for (SceneData sceneData : sceneList) {
            LogWrapper.e(TAG, "后端场景信息::" + sceneData);
            if (sceneId == sceneData.getScene()) {
                this.sceneData = sceneData;
                break;
            }
        }
    }

    /**
     * Each row shows the text KeyResourceManager gives for that key's stored signal pair in the
     * current scene.
     */
    public final void refreshKeyTexts() {
        if (sceneData == null) {
            return;
        }
        shortKey1Text.setText(KeyResourceManager.getKeyString(this, sceneData, KeySettingManager.getKeySignalPair(sceneData, KeyType.SHORT_1)));
        shortKey2Text.setText(KeyResourceManager.getKeyString(this, sceneData, KeySettingManager.getKeySignalPair(sceneData, KeyType.SHORT_2)));
        shortKey3Text.setText(KeyResourceManager.getKeyString(this, sceneData, KeySettingManager.getKeySignalPair(sceneData, KeyType.SHORT_3)));
        shortKey4Text.setText(KeyResourceManager.getKeyString(this, sceneData, KeySettingManager.getKeySignalPair(sceneData, KeyType.SHORT_4)));
        longKey1Text.setText(KeyResourceManager.getKeyString(this, sceneData, KeySettingManager.getKeySignalPair(sceneData, KeyType.LONG_1)));
        longKey2Text.setText(KeyResourceManager.getKeyString(this, sceneData, KeySettingManager.getKeySignalPair(sceneData, KeyType.LONG_2)));
        longKey3Text.setText(KeyResourceManager.getKeyString(this, sceneData, KeySettingManager.getKeySignalPair(sceneData, KeyType.LONG_3)));
        longKey4Text.setText(KeyResourceManager.getKeyString(this, sceneData, KeySettingManager.getKeySignalPair(sceneData, KeyType.LONG_4)));
    }

    public final void refreshSceneViews() {
        if (sceneData == null) {
            return;
        }
        // The restore links are shown only for a default scene; INVISIBLE rather than GONE keeps
        // their layout space.
        if (sceneData.isDefault()) {
            pairShortRestoreText.setVisibility(View.VISIBLE);
            pairLongRestoreText.setVisibility(View.VISIBLE);
        } else {
            pairShortRestoreText.setVisibility(View.INVISIBLE);
            pairLongRestoreText.setVisibility(View.INVISIBLE);
        }
        sceneText.setText(sceneData.getTitle());
    }

    public final void refreshBleButton() {
        if (this.isBleConnected()) {
            bleConnectButton.setText(R.string.flex_ble_connected);
        } else {
            bleConnectButton.setText(R.string.flex_ble_connect);
        }
        // The selected state follows the connection so the button's look matches its text.
        bleConnectButton.setSelected(this.isBleConnected());
    }

    /**
     * Queues SHORT_1 to SHORT_4 in order, skipping any key isDefault reports as default. For
     * example, if only SHORT_2 is default the queue is SHORT_1, SHORT_3, SHORT_4. The first one is
     * sent at once and each later one after the next 453 reply.
     */
    public final void startShortKeyPairing() {
        pendingKeyTypes.clear();
        if (!KeySettingManager.isDefault(sceneData, KeyType.SHORT_1)) {
            pendingKeyTypes.add(KeyType.SHORT_1);
        }
        if (!KeySettingManager.isDefault(sceneData, KeyType.SHORT_2)) {
            pendingKeyTypes.add(KeyType.SHORT_2);
        }
        if (!KeySettingManager.isDefault(sceneData, KeyType.SHORT_3)) {
            pendingKeyTypes.add(KeyType.SHORT_3);
        }
        if (!KeySettingManager.isDefault(sceneData, KeyType.SHORT_4)) {
            pendingKeyTypes.add(KeyType.SHORT_4);
        }
        // With nothing to pair no message is sent and the run ends.
        if (pendingKeyTypes.isEmpty()) {
            pairing = false;
            return;
        }
        pairing = true;
        pairNextKey();
    }

    /**
     * Same flow as the short-key run but over LONG_1 to LONG_4.
     */
    public final void startLongKeyPairing() {
        pendingKeyTypes.clear();
        if (!KeySettingManager.isDefault(sceneData, KeyType.LONG_1)) {
            pendingKeyTypes.add(KeyType.LONG_1);
        }
        if (!KeySettingManager.isDefault(sceneData, KeyType.LONG_2)) {
            pendingKeyTypes.add(KeyType.LONG_2);
        }
        if (!KeySettingManager.isDefault(sceneData, KeyType.LONG_3)) {
            pendingKeyTypes.add(KeyType.LONG_3);
        }
        if (!KeySettingManager.isDefault(sceneData, KeyType.LONG_4)) {
            pendingKeyTypes.add(KeyType.LONG_4);
        }
        if (pendingKeyTypes.isEmpty()) {
            pairing = false;
            return;
        }
        pairing = true;
        pairNextKey();
    }

    /**
     * Removes and sends the head of the queue; an empty queue ends the run by clearing pairing.
     */
    public final void pairNextKey() {
        if (pendingKeyTypes.isEmpty()) {
            pairing = false;
            return;
        }
        KeyType keyType = pendingKeyTypes.remove(0);
        sendWirelessButtonMessage(keyType);
    }

    /**
     * Sends nothing unless the current scene number is 1. The state is derived from the key's
     * signal: a signal of 0 gives state 0 and any other value, such as 5, gives state 1. The
     * message carries the scene, the key's position, that state and the raw signal.
     */
    public final void sendWirelessButtonMessage(KeyType keyType) {
        if (sceneId != 1) {
            return;
        }
        int rawSignal = keyType.getSignal();
        int state = rawSignal == 0 ? 0 : 1;
        JSONObject message = LedJsonManager.getLedWirelessBtn(sceneData.getScene(), keyType.getPosition(), state, rawSignal);
        FlexScreenComponent.getPageAction().sendMessage(mac, message);
    }

}
