/*
 * Hosts the sound-effect setting fragment and forwards audio transfer progress from the dialog
 * fragment to it.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound_effect;

import com.ixvera.misc.SmartMusicJuggler.AudioResult;
import com.ixvera.misc.SmartMusicJuggler.AudioTransmitDialogFragment;
import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;

import java.io.File;

public class QgjSoundEffectSetActivity extends BaseActivity implements AudioTransmitDialogFragment.OnResultListener {

	@Override
	public BaseFragment getFragment() {
		// The host places whatever fragment getInstance returns.
		return QgjSoundEffectSetFragment.getInstance();
	}

	@Override
	protected void onResume() {
		super.onResume();
		statusDarkBar();
	}

	@Override
	public void onAudioTransmit(AudioResult audioResult, int progress, int max, File file) {
		// The callback is passed to the fragment that getInstance returns, along with its result,
		// the progress and max values and the file.
		QgjSoundEffectSetFragment.getInstance().onAudioTransmit(audioResult,progress,max,file);
	}
}
