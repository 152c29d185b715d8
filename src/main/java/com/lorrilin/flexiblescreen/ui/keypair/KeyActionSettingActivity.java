/*
 * Lets the user pick what a paired key does for one key type within a scene. The key type, device
 * MAC and scene come from the extras that start puts in. The list of options is built from the
 * scene, and the key's current signal pair is preselected. Tapping an option marks it and sends an
 * LED command to the device by MAC. The tap also queues message 453 on MessageHandler, whose
 * callback shows a failure dialog. An LedEvent with code 453 cancels that message, caches the
 * returned key value and type, and posts LedEvent 454.
 */
package com.lorrilin.flexiblescreen.ui.keypair;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IBasePresenter;
import com.pelnorex.thinkride.dialog.ChooseDialogDelegate;
import com.pelnorex.thinkride.dialog.DialogCallback;
import com.pelnorex.thinkride.executor.TaskResult;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.data.component.listener.OnDeviceStatusListener;
import com.lorrilin.flexiblescreen.R;
import com.lorrilin.flexiblescreen.component.FlexScreenComponent;
import com.lorrilin.flexiblescreen.constant.LedEvent;
import com.lorrilin.flexiblescreen.entity.KeyPairResult;
import com.lorrilin.flexiblescreen.entity.KeySetting;
import com.lorrilin.flexiblescreen.entity.KeyType;
import com.lorrilin.flexiblescreen.manager.KeyResourceManager;
import com.lorrilin.flexiblescreen.manager.KeySettingManager;
import com.lorrilin.flexiblescreen.manager.LedJsonManager;
import com.lorrilin.flexiblescreen.manager.MessageHandler;
import com.lorrilin.flexiblescreen.ui.adapter.KeyActionSettingAdapter;
import com.lorrilin.flexiblescreen.ui.scene.SceneData;
import com.lorrilin.flexiblescreen.widget.DividerItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class KeyActionSettingActivity extends BaseProActivity implements OnDeviceStatusListener
{
    public TextView      startButton;
    public ImageView     coverView;
    public ImageView     iconView;
    public RecyclerView  settingList;
    /**
     * initView replaces this default with the "key_type" extra. If that extra is missing, keyType
     * becomes null and the getType call there throws.
     */
    public KeyType       keyType = KeyType.SHORT_1;
    public SceneData     scene;
    public String        mac     = "";
    public KeyActionSettingAdapter actionAdapter;

    /**
     * initView reads back the keys "key_type", "mac" and "scene", so the names here must match.
     * KeyType and SceneData are read with getSerializableExtra.
     */
    public static void start(Context context, KeyType keyType, String mac, SceneData scene)
    {
        Intent intent = new Intent(context, KeyActionSettingActivity.class);
        intent.putExtra("key_type", keyType);
        intent.putExtra("mac", mac);
        intent.putExtra("scene", scene);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.flex_activity_key_action_setting;
    }

    @Override
    public IBasePresenter setPresenter()
    {
        // Returning null means this screen runs without a presenter.
        return null;
    }

    @Override
    public void initView(Bundle bundle)
    {
        // Registered here and removed in onDestroy, so the listener never outlives the activity.
        DataComponent.addDeviceStatusListener(this);

        keyType = (KeyType) getIntent().getSerializableExtra("key_type");
        // A key type value of 1 selects the short-press strings; any other value selects the
        // long-press ones, both here and for the start button.
        setTitle(keyType.getType() == 1 ?
                getString(R.string.flex_key_action_setting_short) :
                getString(R.string.flex_key_action_setting_long));

        mac = getExtraString("mac");
        scene = (SceneData) getIntent().getSerializableExtra("scene");

        startButton = findViewById(R.id.tv_key_action_start);
        coverView = findViewById(R.id.iv_key_cover);
        iconView = findViewById(R.id.iv_key_icon);

        String start = keyType.getType() == 1 ?
                getString(R.string.flex_key_action_short) :
                getString(R.string.flex_key_action_long);
        startButton.setText(start);
        coverView.setImageResource(KeyResourceManager.getKeyCover(keyType));
        iconView.setImageResource(KeyResourceManager.getKeyPositionIcon(keyType));

        settingList = (RecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        settingList.setLayoutManager(manager);
        settingList.addItemDecoration(new DividerItemDecoration(RecyclerView.VERTICAL, 10));
        actionAdapter = new KeyActionSettingAdapter(KeyResourceManager.getKeySettingSections(this, scene));

        // 初始化已选择项目
        Pair<Integer, Integer> signals = KeySettingManager.getKeySignalPair(scene, keyType);
        // The stored pair is applied before setAdapter, so the first layout already shows the
        // current choice.
        actionAdapter.selectSignal(signals);
        settingList.setAdapter(actionAdapter);
        actionAdapter.setOnItemClickListener(new OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position)
            {
                // Items with no KeySetting are ignored. Otherwise every selection is cleared, only
                // this item is marked, the whole list redraws, and the setting is sent.
                KeySetting setting = actionAdapter.getItem(position).getKeySetting();
                if (setting != null)
                {
                    actionAdapter.clearSelect();
                    setting.setSelected(true);
                    actionAdapter.notifyDataSetChanged();
                    sendKeySetting(setting);
                }
            }
        });

    }

    @Override
    public void onDestroy()
    {
        DataComponent.removeDeviceStatusListener(this);
        // The pending 453 message is removed so its failure dialog cannot appear after the
        // activity is destroyed.
        MessageHandler.removeMessage(453);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLedEvent(LedEvent event)
    {
        if (event.getCode() == 453)
        {
            // The pending message is cancelled first, so a reply that arrives in time stops the
            // failure dialog.
            MessageHandler.removeMessage(453);
            KeyPairResult data = (KeyPairResult) event.getData();
            LogWrapper.e("KeyActionSettingActivity", "匹配结果:" + data);
            // The result is cached under this screen's keyType, using the key value and key type
            // that the device reported.
            KeySettingManager.cacheKeySignal(keyType, data.getKeyvalue(), data.getKeytype());
            // Other subscribers learn of the new pairing through code 454; this class does nothing
            // more with it.
            EventBus.getDefault().post(new LedEvent(454));
        }
    }


    public final void sendKeySetting(KeySetting setting)
    {
        int signal = setting.getType();
        int action = setting.getAction();
        // The command combines the scene id, the key's position, and the chosen setting's signal
        // type and action.
        JSONObject led = LedJsonManager.getLedWirelessBtn(scene.getScene(), keyType.getPosition(), signal, action);
        // Sending gives no direct reply here; the answer arrives later as an LedEvent with code
        // 453.
        FlexScreenComponent.getPageAction().sendMessage(mac, led);

        // Shows the failure dialog when no response arrives in time
        MessageHandler.sendMessage(453, new TaskResult<Integer>()
        {
            @Override
            public void result(Integer integer)
            {
                LogWrapper.e("KeyActionSettingActivity", "超时::" + integer);
                showConnectFailDialog();
            }
        });
    }

    public final boolean isBleConnected()
    {
        // Only a state of 1 counts as connected; any other value reads as not connected.
        return FlexScreenComponent.getPageAction().getBleConnectState(mac) == 1;
    }

    public final void showConnectFailDialog()
    {
        ChooseDialogDelegate.show(this, getString(R.string.flex_key_action_setting_fail),
                getString(R.string.flex_key_action_setting_fail_content),
                getString(R.string.flex_key_say_later),
                getString(R.string.flex_key_connect_bluetooth),
                new DialogCallback<Integer>()
                {
                    @Override
                    public void onResult(Integer integer)
                    {
                        // Only a result of 1 acts. If the device is already connected nothing more
                        // happens; otherwise the Bluetooth connection screen opens.
                        if (integer == 1)
                        {
                            if (isBleConnected())
                            {
                                return;
                            }
                            DataComponent.getIAction().toBleConnectActivity(KeyActionSettingActivity.this);
                        }
                    }
                });
    }

    /**
     * Device status changes are received through the listener registered in initView, but they are
     * ignored.
     */
    @Override
    public void onDeviceStatus(String deviceId, int status, int error)
    {

    }
}
