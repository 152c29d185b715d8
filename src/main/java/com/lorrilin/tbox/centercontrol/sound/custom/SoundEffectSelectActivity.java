/*
 * Lets the user pick one entry from the shared sound library SoundEffectPresenter.MY_SOUND_LIB for
 * one of three slots, then saves it through the presenter. The slot comes from the "dataType"
 * extra that start sets. initView copies the library into a display list and marks the entry whose
 * key occurs in the "sound" extra. A click saves the picked entity as JSON into that slot's
 * argument of requestSoundEffectConfigSave, and onSaveResult hands the entity back to the caller
 * once the save succeeds.
 */
package com.lorrilin.tbox.centercontrol.sound.custom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IPageBaseView;
import com.google.gson.Gson;
import com.lorrilin.tbox.R;
import com.lorrilin.tbox.centercontrol.entity.SoundEffectEntity;
import com.lorrilin.tbox.centercontrol.sound.custom.view.SoundEffectSelectView;
import com.lorrilin.tbox.centercontrol.sound.mvp.SoundEffectContract;
import com.lorrilin.tbox.centercontrol.sound.mvp.SoundEffectPresenter;
import com.lorrilin.tbox.component.TBoxComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义 - 选择音效
 */
public class SoundEffectSelectActivity extends BaseProActivity<SoundEffectPresenter> implements SoundEffectContract.View {
    /**
     * 开启时（0），关闭时（1），提醒音（2）
     */
    int type;
    /**
     * Created lazily by getPageBaseView and reused on later calls; initView calls setData on it,
     * so the view must already exist by the time initView runs.
     */
    ISoundEffectSelectView soundEffectSelectView;
    /**
     * The last clicked library entry, read in onSaveResult; it stays null until an item has been
     * clicked.
     */
    SoundEffectEntity selectEntity;
    public static void start(Activity activity, int dataType, String sound) {
        Intent intent = new Intent(activity, SoundEffectSelectActivity.class);
        intent.putExtra("dataType", dataType);
        intent.putExtra("sound", sound);
        // Request code 14 lets the calling activity tell this result apart from other launches,
        // such as AudioCustomActivity's 15.
        activity.startActivityForResult(intent, 14);
    }

    @Override
    public IPageBaseView getPageBaseView() {
        if (soundEffectSelectView != null) {
            return soundEffectSelectView;
        }
        soundEffectSelectView = new SoundEffectSelectView(this, new SoundEffectSelectView.Listener() {
            @Override
            public void onItemclick(int position) {
                // The position indexes the library directly, which holds because initView builds
                // the list in the library's order, with one model per entry.
                selectEntity = SoundEffectPresenter.MY_SOUND_LIB.get(position);
                // Each slot value fills a different one of the three JSON arguments and leaves the
                // others null; a type other than 0, 1 or 2 sends no request at all.
                if (type == 0) {
                    mPresenter.requestSoundEffectConfigSave(
                            TBoxComponent.getCenterControlAction().getCurrentUUID(),
                            null, null,
                            new Gson().toJson(selectEntity),
                            null,
                            null
                    );
                } else if (type == 1) {
                    mPresenter.requestSoundEffectConfigSave(
                            TBoxComponent.getCenterControlAction().getCurrentUUID(),
                            null, null,
                            null,
                            new Gson().toJson(selectEntity),
                            null
                    );
                } else if (type == 2) {
                    mPresenter.requestSoundEffectConfigSave(
                            TBoxComponent.getCenterControlAction().getCurrentUUID(),
                            null, null,
                            null,
                            null,
                            new Gson().toJson(selectEntity)
                    );
                }
            }
        });
        return soundEffectSelectView;
    }

    @Override
    protected SoundEffectPresenter setPresenter() {
        return new SoundEffectPresenter();
    }

    @Override
    protected void initView(Bundle mSavedInstanceState) {
        // A missing extra defaults to 0, the turn-on slot.
        int dataType = getIntent().getIntExtra("dataType", 0);
        type = dataType;
        if (dataType == 0) {
            setTitle(getString(R.string.sound_effect_setting_custom_turn_on));
        } else if (dataType == 1) {
            setTitle(getString(R.string.sound_effect_setting_custom_turn_off));
        } else if (dataType == 2) {
            setTitle(getString(R.string.sound_effect_setting_custom_alert));
        }
        List<SoundEffectEntity> list = new ArrayList<>();
        // Stays -1 when no entry matches, and is passed to setData as the checked position.
        int checkedPosition = -1;
        for (int i = 0; i < SoundEffectPresenter.MY_SOUND_LIB.size(); i++) {
            SoundEffectEntity entity = SoundEffectPresenter.MY_SOUND_LIB.get(i);
            // New models are built here, so setting the checked state changes only the display
            // list and leaves the shared library entities untouched.
            SoundEffectEntity model = new SoundEffectEntity();
            model.setName(entity.getName());
            model.setFile(entity.getFile());
            model.setId(entity.getId());
            model.setKey(entity.getKey());
            // This is a substring test, so several entries can be checked and checkedPosition
            // keeps the last match: with keys "bell" and "bell2" and a sound text containing
            // "bell2", both match and the later one wins.
            if (getIntent().getStringExtra("sound") != null && getIntent().getStringExtra("sound").contains(entity.getKey())) {
                model.setChecked(true);
                checkedPosition = i;
            }
            list.add(model);
        }
        soundEffectSelectView.setData(list, checkedPosition);
    }

    @Override
    public void onSaveResult(boolean success) {
        // The result carries the slot type, the display name and the entity's full JSON; nothing
        // is set when the save fails or no item was picked.
        if (success) {
            if (selectEntity != null) {
                Intent intent = new Intent();
                intent.putExtra("type", type);
                intent.putExtra("name", selectEntity.getName());
                intent.putExtra("data", new Gson().toJson(selectEntity));
                setResult(RESULT_OK, intent);
            }
        }
    }
}
