/*
 * Builds the custom sound effect page: rows for the turn-on, turn-off and alert sounds, a voice
 * prompt switch, and, when the init params enable custom audio, a list of the user's own effects
 * with an add footer. initView must run before any other method, since it creates the adapter and
 * finds every view the others touch. Taps become Listener calls; the data setters fill the rows
 * and list, and onDeleteItem trims the list locally. Play state for list rows is passed by key to
 * the item view held by the adapter, and the add footer is disabled once the list holds ten items.
 */
package com.lorrilin.tbox.centercontrol.sound.custom.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IPageActionListener;
import com.pelnorex.thinkride.base.PageBaseView;
import com.pelnorex.thinkride.base.SQBaseAdapter;
import com.pelnorex.thinkride.widget.HideLastDividerItemDecoration;
import com.lorrilin.tbox.R;
import com.lorrilin.tbox.centercontrol.entity.SoundEffectEntity;
import com.lorrilin.tbox.centercontrol.entity.SoundEffectSettingEntity;
import com.lorrilin.tbox.centercontrol.sound.custom.IItemSoundEffectCustomView;
import com.lorrilin.tbox.centercontrol.sound.custom.ISoundEffectCustomView;
import com.lorrilin.tbox.component.TBoxComponent;

import java.util.List;

public class SoundEffectCustomView extends PageBaseView<SoundEffectCustomView.Listener> implements ISoundEffectCustomView {

    private RecyclerView recyclerView;
    private SQBaseAdapter<SoundEffectEntity, ItemSoundEffectCustomMineView.ViewHolder> adapter;
    private TextView tvTurnOn, tvTurnOff, tvAlert, tvMine;
    private ImageView ivCheck;
    private LinearLayout llTurnOn, llTurnOff, llAlert;
    private TextView footer;
    /**
     * Last settings given to setSoundCustomData; the prompt switch flips its voice field in place
     * and does nothing while this is null.
     */
    SoundEffectSettingEntity entity;

    public SoundEffectCustomView(BaseProActivity activity, Listener listener) {
        super(activity, listener);
    }

    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        ivCheck = findViewById(R.id.iv_prompt_check);
        llTurnOn = findViewById(R.id.ll_turn_on);
        llTurnOff = findViewById(R.id.ll_turn_off);
        llAlert = findViewById(R.id.ll_alert);
        tvTurnOn = findViewById(R.id.tv_turn_on);
        tvTurnOff = findViewById(R.id.tv_turn_off);
        tvAlert = findViewById(R.id.tv_alert);
        tvMine = findViewById(R.id.tv_mine);
        ivCheck.setOnClickListener(this);
        recyclerView = findViewById(R.id.recycler_view);
        // The count header and the list are hidden together when custom audio is off; the adapter
        // is still built so the setters keep working.
        tvMine.setVisibility(TBoxComponent.getInitParams().isCustomAudio() ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(TBoxComponent.getInitParams().isCustomAudio() ? View.VISIBLE : View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.addItemDecoration(new HideLastDividerItemDecoration(mActivity, LinearLayoutManager.VERTICAL));
        // Row taps on try and delete go straight to the page listener with the tapped entity.
        adapter = new SQBaseAdapter<>(new ItemSoundEffectCustomMineView(new ItemSoundEffectCustomMineView.ItemClick() {
            @Override
            public void onTryClick(SoundEffectEntity entity) {
                mListener.onTryClick(entity);
            }

            @Override
            public void onDeleteClick(SoundEffectEntity entity) {
                mListener.onDeleteClick(entity);
            }
        }));
        recyclerView.setAdapter(adapter);
        // The footer is a separate layout added after the rows; its add text is the view that
        // triggers addSoundEffect.
        View footerView = LayoutInflater.from(mActivity).inflate(R.layout.layout_sound_effect_add, null);
        footer = footerView.findViewById(R.id.tv_sound_effect_add);
        adapter.setFooterView(footerView);
        llTurnOn.setOnClickListener(this);
        llTurnOff.setOnClickListener(this);
        llAlert.setOnClickListener(this);
        footer.setOnClickListener(this);
    }

    @Override
    public void showPlayingAnim(String key) {
        ((IItemSoundEffectCustomView) adapter.getViewInterface()).showPlayingAnim(key);
    }

    @Override
    public void stopPlayingAnim(String key) {
        ((IItemSoundEffectCustomView) adapter.getViewInterface()).stopPlayingAnim(key);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sound_effect_custom;
    }

    @Override
    public void onClick(View v) {
        // The base class sees the click first; the id checks below then match only this page's
        // views.
        super.onClick(v);
        if (v.getId() == llTurnOn.getId()) {
            mListener.onTurnOn();
        } else if (v.getId() == llTurnOff.getId()) {
            mListener.onTurnOff();
        } else if (v.getId() == llAlert.getId()) {
            mListener.onAlert();
        } else if (v.getId() == footer.getId()) {
            mListener.addSoundEffect();
        } else if (v.getId() == ivCheck.getId()) {
            // voice toggles between 1 and 0, and any value other than 1 counts as off and becomes
            // 1; for example 1 becomes 0, the unchecked icon is shown and onPromptCheck(false) is
            // sent.
            if (entity != null) {
                if (entity.getVoice() == 1) {
                    entity.setVoice(0);
                } else {
                    entity.setVoice(1);
                }
                ivCheck.setImageResource(entity.getVoice() == 1 ? R.drawable.icon_switch_checked : R.drawable.icon_switch_normal);
                mListener.onPromptCheck(entity.getVoice() == 1);
            }
        }
    }

    @Override
    public void setSoundCustomData(SoundEffectSettingEntity data) {
        if (data == null)
            return;
        this.entity = data;
        ivCheck.setImageResource(data.getVoice() == 1 ? R.drawable.icon_switch_checked : R.drawable.icon_switch_normal);
        // If a sub-setting is missing, the exception stops at that label, leaving it and the
        // labels after it unchanged while the switch set above stays updated.
        try {
            tvTurnOn.setText(data.getPower().getName());
            tvTurnOff.setText(data.getDown().getName());
            tvAlert.setText(data.getAlarm().getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setSoundEffectLibary(List<SoundEffectEntity> list) {
        // The list must not be null, since its size goes into the "mine" header right after it is
        // shown.
        adapter.setNewInstance(list);
        tvMine.setText(getString(R.string.sound_effect_setting_custom_mine, String.valueOf(list.size())));
        setFootStatus();
    }

    private void setFootStatus() {
        // Limit of ten own effects: with 9 items the footer stays enabled and blue, with 10 it
        // turns gray and stops taking taps.
        if (adapter.getData().size() < 10) {
            footer.setEnabled(true);
            footer.setBackgroundResource(R.drawable.bg_3976ff_15_5dp);
        } else {
            footer.setEnabled(false);
            footer.setBackgroundResource(R.drawable.bg_b5b6bb_19dp);
        }
    }

    @Override
    public void onDeleteItem(int id) {
        // Removes rows whose id matches, then refreshes the count header and footer, so deleting
        // from a full list of ten enables adding again.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getItem(i).getId() == id) {
                adapter.getData().remove(i);
                adapter.notifyDataSetChanged();
            }
        }
        tvMine.setText(getString(R.string.sound_effect_setting_custom_mine, String.valueOf(adapter.getData().size())));
        setFootStatus();
    }

    public interface Listener extends IPageActionListener {
        void onTurnOn();

        void onTurnOff();

        void onAlert();

        void onPromptCheck(boolean check);

        void onTryClick(SoundEffectEntity entity);

        void onDeleteClick(SoundEffectEntity entity);

        void addSoundEffect();
    }
}
