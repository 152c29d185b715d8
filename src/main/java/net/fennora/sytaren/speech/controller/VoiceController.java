package net.fennora.sytaren.speech.controller;

import android.content.Context;

import net.fennora.sytaren.speech.presenter.TTSPlayEntry;
import net.fennora.sytaren.speech.presenter.TTSPresenter;
import net.fennora.sytaren.speech.tts.TTS_SPEAK_LEVEL;

/**
 * Plays the module's voice prompts and knows whether the voice assistant records.
 */
public class VoiceController {
    /** Prompt tags: 1 is a navigation prompt, any other an answer. */
    public static final int TAG_NAVI = 1;

    private static final VoiceController sController = new VoiceController();
    private volatile boolean mRecording;

    public static VoiceController getController() {
        return sController;
    }

    public void startPlay(Context context, TTSPlayEntry entry) {
        TTSPresenter.getPresenter(context).addEntry(entry);
    }

    public void startPlay(Context context, int tag, String text) {
        if (tag == TAG_NAVI) {
            TTSPresenter.getPresenter(context).naviSpeak(text);
        } else {
            TTSPresenter.getPresenter(context).addEntry(new TTSPlayEntry() {
                @Override
                public String ttsContentHead() {
                    return text;
                }

                @Override
                public TTS_SPEAK_LEVEL playLevel() {
                    return TTS_SPEAK_LEVEL.SELF;
                }
            });
        }
    }

    public boolean isRecording() {
        return mRecording;
    }

    public void setRecording(boolean recording) {
        mRecording = recording;
    }
}
