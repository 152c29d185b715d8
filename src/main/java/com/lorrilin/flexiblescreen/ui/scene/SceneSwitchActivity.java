/*
 * Lists the switchable scenes for one screen, picked by the mac and scene extras, and lets the
 * user choose one. initView loads the scene numbers the screen reports through FlexScreenManager,
 * then builds SceneSwitchAdapter with both lists so each row can be marked or flagged. A tap on a
 * usable scene updates the selection, posts LedEvent 459 and asks the presenter to commit it. A
 * tap on an unusable scene opens a dialog that can lead to ScreenSettingActivity. EventBus
 * handlers reload the screen's list on SceneChangeEvent, and reload the rows on LedEvent 462.
 */
package com.lorrilin.flexiblescreen.ui.scene;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.dialog.ChooseDialogDelegate;
import com.pelnorex.thinkride.dialog.DialogCallback;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.flexiblescreen.R;
import com.lorrilin.flexiblescreen.component.FlexScreenComponent;
import com.lorrilin.flexiblescreen.constant.LedEvent;
import com.lorrilin.flexiblescreen.data.SceneChangeEvent;
import com.lorrilin.flexiblescreen.manager.FlexScreenManager;
import com.lorrilin.flexiblescreen.manager.LedJsonManager;
import com.lorrilin.flexiblescreen.ui.scene.switchc.SceneSwitchPresenter;
import com.lorrilin.flexiblescreen.ui.screensetting.ScreenSettingActivity;
import com.lorrilin.flexiblescreen.widget.DividerItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SceneSwitchActivity extends BaseProActivity<SceneSwitchPresenter> {

    public RecyclerView recyclerView;
    public SceneSwitchAdapter adapter;
    /**
     * Scene numbers the screen reports. It is null until loadSceneList runs; while it is null,
     * only default scenes count as available and SceneChangeEvent is ignored.
     */
    public List<Integer> screenSceneList = null;
    public int scene;
    public String mac;

    /**
     * The keys "scene" and "mac" must match the ones initView reads back with getExtraInt and
     * getExtraString.
     */
    public static void start(Context context, String mac, int scene) {
        final Intent intent = new Intent(context, SceneSwitchActivity.class);
        intent.putExtra("scene", scene);
        intent.putExtra("mac", mac);
        context.startActivity(intent);
    }

    @Override
    public SceneSwitchPresenter setPresenter() {
        return new SceneSwitchPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.flex_activity_scene_switch;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.flex_scene_switch));

        scene = getExtraInt("scene");
        mac = getExtraString("mac");
        // The list is loaded before the adapter is built because the adapter constructor takes it.
        // In the reverse order the adapter would get null and warn on every non-default scene.
        loadSceneList();

        recyclerView = findViewById(R.id.recycler_view);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(1, 10));

        this.adapter = new SceneSwitchAdapter(SceneManager.getSceneSwitchList(), screenSceneList);
        adapter.setScene(scene);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A scene is chosen only if it has resources and the screen knows it. The local
                // scene and the adapter's check mark are updated before the event is posted and
                // the commit is sent by id.
                final SceneData data = SceneSwitchActivity.this.adapter.getItem(position);
                if (data.hasResource() && isSceneAvailable(data)) {
                    scene = data.getScene();
                    SceneSwitchActivity.this.adapter.setScene(scene);
                    EventBus.getDefault().post(new LedEvent(459, data));
                    mPresenter.commitSceneSet(data.getId());
                } else {
                    showCannotUseDialog(data);
                }
            }
        });
    }

    public final void loadSceneList() {
        screenSceneList = FlexScreenManager.getSceneList(mac);
        LogWrapper.e(TAG, "场景列表---->>> " + screenSceneList);
    }

    public final void showCannotUseDialog(SceneData data) {
        ChooseDialogDelegate.show(this, getString(R.string.flex_scene_cannt_use), getString(R.string.flex_scene_cannt_use_content), getString(com.pelnorex.thinkride.R.string.cancel), getString(R.string.flex_scene_setting), new DialogCallback<Integer>() {
            @Override
            public void onResult(Integer result) {
                // Result 1 opens screen settings for the tapped scene; any other result just
                // closes the dialog.
                if (result == 1) {
                    ScreenSettingActivity.start(SceneSwitchActivity.this, mac, data);
                }
            }
        });
    }

    /**
     * Default scenes always pass. Other scenes pass only if their scene number appears in
     * screenSceneList, so a null list rejects them. This is the same rule as
     * SceneSwitchAdapter.isSceneAvailable.
     */
    public final boolean isSceneAvailable(SceneData data) {
        if (data.isDefault()) return true;
        if (screenSceneList == null) return false;

        for (Integer sceneId : screenSceneList) {
            if (sceneId == data.getScene()) return true;
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLedEvent(SceneChangeEvent event) {
        if (screenSceneList == null) return;

        // Type 2 reloads the list and hands it to the adapter so the warnings are redrawn. Type 0
        // reloads it, and when event.data parses to a scene id the screen lacks, it sends
        // LedJsonManager.getSaveScene() to this mac. A non-numeric value is caught and only
        // printed.
        switch (event.type) {
            case 2:
                loadSceneList();
                adapter.setScreenSceneList(screenSceneList);
                LogWrapper.e(TAG, "设备信息---->>> " + screenSceneList);
                break;
            case 0:
                loadSceneList();
                if (!TextUtils.isEmpty(event.data)) {
                    try {
                        final int sceneId = Integer.parseInt(event.data);
                        LogWrapper.e(TAG, "------->>>> " + sceneId + " - " + screenSceneList.contains(sceneId));
                        if (!screenSceneList.contains(sceneId)) {
                            FlexScreenComponent.getPageAction().sendMessage(mac, LedJsonManager.getSaveScene());
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLedEvent(LedEvent event) {
        // Code 462 replaces the adapter's rows with a fresh SceneManager.getSceneSwitchList() and
        // redraws them.
        switch (event.getCode()) {
            case 462:
                LogWrapper.e(TAG, "场景数据发生变化--->>>" + adapter.getData() + " - " + SceneManager.getSceneSwitchList());
                adapter.setNewInstance(SceneManager.getSceneSwitchList());
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public boolean preserveRootLayoutProperties() {
        return true;
    }
}
