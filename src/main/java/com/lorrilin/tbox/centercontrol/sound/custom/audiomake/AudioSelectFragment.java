/*
 * Shows a picker with three ways to add a custom sound (file, video, recording) plus a close
 * button, and relays each tap to one listener set by the host. bindView makes the fragment the
 * click handler of the four views, and onClick maps the clicked view id to the matching listener
 * callback. The fragment has no presenter and keeps no other state.
 */
package com.lorrilin.tbox.centercontrol.sound.custom.audiomake;

import android.view.View;

import com.pelnorex.thinkride.base.BaseFragment;
import com.pelnorex.thinkride.base.IBasePresenter;
import com.lorrilin.tbox.R;

public class AudioSelectFragment extends BaseFragment {
    /**
     * Receiver of the four tap callbacks; it may stay null, and then every tap is dropped.
     */
    private AudioSelectFragmentListener listener;

    @Override
    protected int getLayout() {
        return R.layout.fragment_audio_custom_select;
    }

    @Override
    protected void beforeInitView() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void bindView(View view) {
        findViewById(R.id.tv_select_file).setOnClickListener(this);
        findViewById(R.id.tv_select_video).setOnClickListener(this);
        findViewById(R.id.tv_select_record).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
    }

    @Override
    protected IBasePresenter setPresenter() {
        // No presenter is created; the picker only relays taps and loads nothing itself.
        return null;
    }

    @Override
    public void onClick(View v) {
        // Each branch checks the listener again, so a click that arrives before setListener has
        // been called is ignored rather than failing.
        if (v.getId() == R.id.tv_select_file) {
            if (listener != null) {
                listener.onSelectFile();
            }
        }else if (v.getId() == R.id.tv_select_video) {
            if (listener != null) {
                listener.onSelectVideo();
            }
        }else if (v.getId() == R.id.tv_select_record) {
            if (listener != null) {
                listener.onSelectRecord();
            }
        }else if (v.getId() == R.id.iv_close) {
            if (listener != null) {
                listener.onClose();
            }
        }
    }

    @Override
    protected void afterSetPresenter() {

    }

    public void setListener(AudioSelectFragmentListener listener) {
        this.listener = listener;
    }


    public interface AudioSelectFragmentListener {
        void onSelectFile();

        void onSelectVideo();

        void onSelectRecord();

        void onClose();
    }
}
