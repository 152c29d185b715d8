/*
 * Holds the speech components (wakeup recognizer, ASR recognizer, synthesizer) and a
 * wakeup-enabled flag. Instances come only from the nested Builder, because the constructor is
 * private. Builder.build copies the builder's fields into a new object, so the built configuration
 * is separate from the builder. The public setters can still swap components on an already built
 * instance, and every holder of that instance sees the change.
 */
package com.lorrilin.speech.core;

import com.lorrilin.speech.core.recognizer.ISpeechAsrRecognizer;
import com.lorrilin.speech.core.recognizer.ISpeechSynthesizer;
import com.lorrilin.speech.core.recognizer.ISpeechWakeupRecognizer;

/**
 * 识别引擎配置
 */
public class SQSpeechEngineConfigure {
    private ISpeechWakeupRecognizer mWakeupRecognizer;
    private ISpeechAsrRecognizer mAsrRecognizer;
    private ISpeechSynthesizer mSpeechSynthesizer;
    private boolean isWakeupEnabled;

    /**
     * Private so that the only way to get an instance is Builder.build.
     */
    private SQSpeechEngineConfigure() {
    }

    /**
     * Fields left unset keep their Java defaults: recognizers and synthesizer stay null and the
     * wakeup flag stays false.
     */
    public static class Builder {
        private ISpeechWakeupRecognizer mWakeupRecognizer;
        private ISpeechAsrRecognizer mAsrRecognizer;
        private ISpeechSynthesizer mSpeechSynthesizer;
        private boolean isWakeupEnabled;

        public Builder setWakeupRecognizer(ISpeechWakeupRecognizer wakeupRecognizer) {
            mWakeupRecognizer = wakeupRecognizer;
            return this;
        }

        public Builder setAsrRecognizer(ISpeechAsrRecognizer asrRecognizer) {
            mAsrRecognizer = asrRecognizer;
            return this;
        }

        public Builder setSpeechSynthesizer(ISpeechSynthesizer synthesizer) {
            mSpeechSynthesizer = synthesizer;
            return this;
        }

        public Builder setWakeupEnabled(boolean enabled) {
            isWakeupEnabled = enabled;
            return this;
        }

        /**
         * Each call returns a fresh instance with the builder's current values, so calling build
         * twice gives two objects that can be changed independently.
         */
        public SQSpeechEngineConfigure build() {
            SQSpeechEngineConfigure configure = new SQSpeechEngineConfigure();
            configure.isWakeupEnabled = isWakeupEnabled;
            configure.mWakeupRecognizer = mWakeupRecognizer;
            configure.mAsrRecognizer = mAsrRecognizer;
            configure.mSpeechSynthesizer = mSpeechSynthesizer;
            return configure;
        }
    }

    public ISpeechAsrRecognizer getAsrRecognizer() {
        return mAsrRecognizer;
    }

    public ISpeechSynthesizer getSpeechSynthesizer() {
        return mSpeechSynthesizer;
    }

    public ISpeechWakeupRecognizer getWakeupRecognizer() {
        return mWakeupRecognizer;
    }

    public boolean isWakeupEnabled() {
        return isWakeupEnabled;
    }

    /**
     * Changes a built configuration in place; code that already holds this instance reads the new
     * component on its next getter call.
     */
    public void setAsrRecognizer(ISpeechAsrRecognizer asrRecognizer) {
        mAsrRecognizer = asrRecognizer;
    }

    public void setSpeechSynthesizer(ISpeechSynthesizer speechSynthesizer) {
        mSpeechSynthesizer = speechSynthesizer;
    }

    public void setWakeupEnabled(boolean wakeupEnabled) {
        isWakeupEnabled = wakeupEnabled;
    }

    public void setWakeupRecognizer(ISpeechWakeupRecognizer wakeupRecognizer) {
        mWakeupRecognizer = wakeupRecognizer;
    }
}
