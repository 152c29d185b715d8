/*
 * Hosts the sound-effect settings screen by supplying BbSoundEffectSetFragment.getInstance() as
 * its content, and passes every audio transfer callback it receives as the dialog's result
 * listener to that fragment unchanged.
 */
package com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound_effect;

import com.ixvera.misc.SmartMusicJuggler.AudioResult;
import com.ixvera.misc.SmartMusicJuggler.AudioTransmitDialogFragment;
import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;

import java.io.File;

public class BbSoundEffectSetActivity extends BaseActivity implements AudioTransmitDialogFragment.OnResultListener {

    @Override
    public BaseFragment getFragment() {
        return BbSoundEffectSetFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, not only at creation, so whatever statusDarkBar applies is redone
        // each time the screen returns to the foreground.
        statusDarkBar();
    }

    @Override
    public void onAudioTransmit(AudioResult ret, int progressPercent, int stage, File file) {
        // All four values are forwarded as received; progress, stage and file are not checked
        // here.
        BbSoundEffectSetFragment.getInstance().onAudioTransmit(ret, progressPercent, stage, file);
    }

}
