/*
 * Screen for naming a custom sound: the save button passes the trimmed text of et_savename to the
 * listener's onSaveName, and the back button calls onBack. No validation is done here, so a blank
 * field arrives as an empty string.
 */
package com.lorrilin.tbox.centercontrol.sound.custom.audiomake;

import android.view.View;
import android.widget.EditText;

import com.pelnorex.thinkride.base.BaseFragment;
import com.pelnorex.thinkride.base.IBasePresenter;
import com.lorrilin.tbox.R;

public class AudioSaveFragment extends BaseFragment {

    /**
     * Set by the hosting activity; clicks do nothing while it is null.
     */
    private SaveFragmentListener listener;
    private EditText editText;

    @Override
    protected int getLayout() {
        return R.layout.fragment_audio_savename;
    }

    @Override
    protected void beforeInitView() {

    }

    @Override
    protected void bindView(View view) {
        editText = view.findViewById(R.id.et_savename);
        findViewById(R.id.bt_save).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_save) {
            if (listener != null) {
                listener.onSaveName(editText.getText().toString().trim());
            }
        } else if (v.getId() == R.id.iv_back) {
            if (listener != null) {
                listener.onBack();
            }
        }
    }

    @Override
    protected void afterSetPresenter() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected IBasePresenter setPresenter() {
        return null;
    }

    public interface SaveFragmentListener {

        void onSaveName(String name);

        void onBack();
    }

    public void setListener(SaveFragmentListener listener) {
        this.listener = listener;
    }

}
