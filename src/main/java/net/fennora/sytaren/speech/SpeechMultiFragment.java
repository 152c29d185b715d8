package net.fennora.sytaren.speech;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.fennora.sytaren.common.base.BaseFragment;
import net.fennora.sytaren.speech.presenter.VoiceStateProxy;
import net.fennora.sytaren.speech.view.VoiceView;

/**
 * The voice assistant on the phone's screen, while the user picks one of several listed choices; leaving it
 * ends the voice session.
 */
public class SpeechMultiFragment extends BaseFragment {

    @Override
    public String getSelfTag() {
        return "SpeechMultiFragment";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new VoiceView(inflater.getContext());
    }

    @Override
    public void onDestroyView() {
        VoiceStateProxy.get().destroyVoice();
        super.onDestroyView();
    }
}
