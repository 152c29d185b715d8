package net.fennora.sytaren.speech.presenter;

import android.content.Context;

import java.util.Random;
import java.util.regex.Pattern;

import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.sdk_communication.PXCForCar;
import net.fennora.sytaren.sdk_communication.PXCService;
import net.fennora.sytaren.speech.R;
import net.fennora.sytaren.speech.SpeechSource;
import net.fennora.sytaren.speech.model.SRData;

/**
 * One skill of the voice assistant: it reads a recognised sentence (SRData) and returns what to do
 * about it (ProcessResult), or None when the sentence isn't its.
 */
public abstract class VoiceSlaver {
    /**
     * A request the skill made up for the user's next answer (e.g. "play music" before asking what
     * to play), kept while the answer is awaited.
     */
    protected SRData keepSRData;

    private static final Random RANDOM = new Random();

    public enum ProcessResultCode {
        /** The skill understood the sentence. */
        Succeed,
        /** Not this skill's sentence. */
        None,
        /** The voice session ends. */
        Exit,
        /** The skill understood but can't do it. */
        Failed
    }

    /**
     * What a skill does about a sentence: the code, what to say, and the action, which runs once
     * the presenter takes the result.
     */
    public abstract static class ProcessResult {
        /** Whether the result may bring the projection's page to the front. */
        public boolean switchEasyConnect = true;
        /** Whether the engine's dialogue context is dropped with this result. */
        public boolean clearXFSession;

        public ProcessResultCode getResult() {
            return ProcessResultCode.None;
        }

        public Object getObject() {
            return null;
        }

        public String getTTS() {
            return null;
        }

        public boolean isExit() {
            return getResult() == ProcessResultCode.Exit;
        }

        public boolean isReplaceLayer() {
            return false;
        }

        public boolean isReplaceFragment() {
            return false;
        }

        public void doAction() {
        }

        /**
         * Runs action once the voice session has ended (at once when none runs).
         */
        protected void runOnVoiceDestroy(Runnable action) {
            VoicePresenter.getPresenter().runOnDestroy(action);
        }
    }

    public abstract ProcessResult process(SRData srData, boolean isContinuously);

    public abstract String getStatFriendlyName();

    public SpeechSource getSource() {
        return SpeechSource.DEFAULT;
    }

    public boolean executeIsExit() {
        return false;
    }

    public Pattern getNaviAction() {
        return null;
    }

    public String switchContext() {
        return null;
    }

    public boolean supportKeepContext() {
        return false;
    }

    public String getHelpTips(boolean isHomeTop) {
        return null;
    }

    /**
     * The sentence came through the voice of a linked NI car, whose cloud lacks some commands.
     */
    public boolean supportNiVoice() {
        PXCForCar pxcForCar = PXCService.getInstance(MainApplication.getInstance()).getPXCForCar();
        return pxcForCar.isNiProduct() && pxcForCar.isConnecting();
    }

    /**
     * How the word conflicts with the engine's own commands (0: not at all).
     */
    public int isConflictWord(boolean isAsrSupport, String rawText) {
        return 0;
    }

    /** What the assistant says when it did what was asked. */
    public String getExecutableString(Context context) {
        return context.getString(R.string.speech_executable);
    }

    /** One of the assistant's answers, at random, for what it cannot do. */
    public String getRandomUnExecutableString(Context context) {
        String[] answers = context.getResources().getStringArray(R.array.speech_un_executables);
        return answers[RANDOM.nextInt(answers.length)];
    }
}
