/*
 * Renders the sound-effect settings page: a prompt switch, a volume seek bar with a percentage
 * label, and a custom-sound row shown only when the center control reports support for it. setData
 * keeps the entity and pushes its voice and volume into the widgets. User actions go to the
 * Listener: a switch tap flips voice in the held entity, releasing the bar reports the volume, and
 * tapping the row reports a custom click. initView must run before setData, since the widgets are
 * looked up there.
 */
package com.lorrilin.tbox.centercontrol.sound.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IPageActionListener;
import com.pelnorex.thinkride.base.PageBaseView;
import com.lorrilin.tbox.R;
import com.lorrilin.tbox.centercontrol.entity.SoundEffectSettingEntity;
import com.lorrilin.tbox.centercontrol.sound.ISoundEffectSettingView;
import com.lorrilin.tbox.component.TBoxComponent;

public class SoundEffectSettingView extends PageBaseView<SoundEffectSettingView.Listener> implements ISoundEffectSettingView {


    private ImageView ivCheck;
    private SeekBar seekBar;
    private TextView tvProgress;

    private RelativeLayout rlCustom;

    /**
     * Null until setData runs, and switch taps are ignored while it is null. The switch changes
     * this object in place, so whoever passed it in sees the new voice value.
     */
    SoundEffectSettingEntity entity;

    public SoundEffectSettingView(BaseProActivity activity, Listener listener) {
        super(activity, listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sound_effect;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {

        ivCheck = findViewById(R.id.iv_prompt_check);
        seekBar = findViewById(R.id.sb_volume);
        rlCustom = findViewById(R.id.rl_custom);
        tvProgress = findViewById(R.id.tv_volume);

        ivCheck.setOnClickListener(this);
        rlCustom.setOnClickListener(this);

        rlCustom.setVisibility(TBoxComponent.getCenterControlAction().isSupportSountCustom() ? View.VISIBLE : View.GONE);

        // The label follows every change, including setProgress from setData. The listener is told
        // only on release, so one drag sends a single volume.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tvProgress.setText("(" + seekBar.getProgress() + "%)");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mListener.onVolume(seekBar.getProgress());
                tvProgress.setText("(" + seekBar.getProgress() + "%)");
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, then this page handles its own views.
        super.onClick(v);
        if (v.getId() == ivCheck.getId()) {
            if (entity != null) {
                // Any voice other than 1 counts as off, so a tap on a value such as 2 turns it to
                // 1.
                if (entity.getVoice() == 1) {
                    entity.setVoice(0);
                } else {
                    entity.setVoice(1);
                }
                ivCheck.setImageResource(entity.getVoice() == 1 ? (R.drawable.icon_switch_checked) : R.drawable.icon_switch_normal);
                mListener.onPromptCheck(entity.getVoice() == 1);
            }
        } else if (v.getId() == rlCustom.getId()) {
            mListener.onCustomClick();
        }
    }

    @Override
    public void setData(SoundEffectSettingEntity entity) {
        this.entity = entity;
        if (this.entity != null) {
            ivCheck.setImageResource(this.entity.getVoice() == 1 ? (R.drawable.icon_switch_checked) : R.drawable.icon_switch_normal);
            // SeekBar clamps progress to its range, but the label shows the raw volume. A volume
            // above the bar's maximum therefore leaves the bar at the end while the label prints
            // the larger number.
            seekBar.setProgress(this.entity.getVolume());
            tvProgress.setText("(" + this.entity.getVolume() + "%)");
        }
    }

    /**
     * Callbacks the page raises: the new prompt state, a tap on the custom row, and the volume
     * after the user lets go of the bar.
     */
    public interface Listener extends IPageActionListener {
        void onPromptCheck(boolean isCheck);

        void onCustomClick();

        void onVolume(int progress);
    }
}
