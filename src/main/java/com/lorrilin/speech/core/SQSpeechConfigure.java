/*
 * Bundle of speech settings: the wakeup, recognition and synthesis engines, one event callback per
 * engine, an optional command matcher, log and wakeup switches and a language mode. Callers fill a
 * Builder with chained setters, then build() copies every field into a new instance. The outer
 * class exposes only getters, so a built configuration does not change, and later Builder calls
 * affect only later builds.
 */
package com.lorrilin.speech.core;

import com.lorrilin.speech.commandprotocol.ISQSpeechCommandMatcher;
import com.lorrilin.speech.core.recognizer.ISpeechAsrRecognizer;
import com.lorrilin.speech.core.recognizer.ISpeechSynthesizer;
import com.lorrilin.speech.core.recognizer.ISpeechWakeupRecognizer;

public class SQSpeechConfigure {

    // 是否启用唤醒
    private boolean isWakeupEnabled;
    /**
     * Any of these references may be null; build() copies whatever the Builder holds and nothing
     * checks them.
     */
    private ISpeechWakeupRecognizer mWakeupRecognizer;
    private ISpeechAsrRecognizer mAsrRecognizer;
    private ISpeechSynthesizer mSpeechSynthesizer;
    private ISQEventAsrCallback mEventAsrCallback;
    private ISQEventSynthesizerCallback mEventSynthesizerCallback;
    private ISQEventWakeupCallback mEventWakeupCallback;
    private ISQSpeechCommandMatcher mCommandMatcher;
    private boolean logEnabled;
    // 0中文识别  1英语
    private int languageMode;

    public boolean isLogEnabled() {
        return logEnabled;
    }

    /**
     * Returns the int as stored, which Builder defaults to LanguageMode.CHINESE (0).
     */
    public int getLanguageMode() {
        return languageMode;
    }

    public boolean isWakeupEnabled() {
        return isWakeupEnabled;
    }

    public ISpeechWakeupRecognizer getWakeupRecognizer() {
        return mWakeupRecognizer;
    }

    public ISpeechAsrRecognizer getAsrRecognizer() {
        return mAsrRecognizer;
    }

    public ISpeechSynthesizer getSpeechSynthesizer() {
        return mSpeechSynthesizer;
    }

    /**
     * Returns the recognition (ASR) event callback, set via setEventAsrCallback.
     */
    public ISQEventAsrCallback getEventCallback() {
        return mEventAsrCallback;
    }

    public ISQEventSynthesizerCallback getEventSynthesizerCallback() {
        return mEventSynthesizerCallback;
    }

    public ISQEventWakeupCallback getEventWakeupCallback() {
        return mEventWakeupCallback;
    }

    public ISQSpeechCommandMatcher getCommandMatcher() {
        return mCommandMatcher;
    }

    /**
     * Each setter stores its argument and returns this, so calls chain: new
     * Builder().setAsrRecognizer(r).setLanguageMode(LanguageMode.ENGLISH).build() yields a
     * configuration with language mode 1 and everything else default.
     */
    public static class Builder {
        // 是否启用唤醒
        private boolean isWakeupEnabled;
        /**
         * Unset fields keep Java defaults: false for both switches and null for the engines,
         * callbacks and matcher.
         */
        private boolean logEnabled;
        private ISpeechWakeupRecognizer wakeupRecognizer;
        private ISpeechAsrRecognizer asrRecognizer;
        private ISpeechSynthesizer speechSynthesizer;
        private ISQEventAsrCallback eventAsrCallback;
        private ISQEventSynthesizerCallback eventSynthesizerCallback;
        private ISQEventWakeupCallback eventWakeupCallback;
        private ISQSpeechCommandMatcher commandMatcher;
        // 0中文识别  1英语
        private int languageMode = LanguageMode.CHINESE;

        public Builder setCommandMatcher(ISQSpeechCommandMatcher commandMatcher) {
            this.commandMatcher = commandMatcher;
            return this;
        }

        /**
         * Stores the flag only; nothing here checks that a wakeup recognizer is also set.
         */
        public Builder setWakeupEnabled(boolean wakeupEnabled) {
            isWakeupEnabled = wakeupEnabled;
            return this;
        }

        public Builder setLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        /**
         * Stores any int unchecked; only LanguageMode.CHINESE (0) and ENGLISH (1) are defined.
         */
        public Builder setLanguageMode(int languageMode) {
            this.languageMode = languageMode;
            return this;
        }

        public Builder setWakeupRecognizer(ISpeechWakeupRecognizer wakeupRecognizer) {
            this.wakeupRecognizer = wakeupRecognizer;
            return this;
        }

        public Builder setAsrRecognizer(ISpeechAsrRecognizer asrRecognizer) {
            this.asrRecognizer = asrRecognizer;
            return this;
        }

        public Builder setSpeechSynthesizer(ISpeechSynthesizer speechSynthesizer) {
            this.speechSynthesizer = speechSynthesizer;
            return this;
        }

        public Builder setEventAsrCallback(ISQEventAsrCallback eventCallback) {
            this.eventAsrCallback = eventCallback;
            return this;
        }

        public Builder setEventSynthesizerCallback(ISQEventSynthesizerCallback eventSynthesizerCallback) {
            this.eventSynthesizerCallback = eventSynthesizerCallback;
            return this;
        }

        public Builder setEventWakeupCallback(ISQEventWakeupCallback eventWakeupCallback) {
            this.eventWakeupCallback = eventWakeupCallback;
            return this;
        }

        /**
         * Returns a fresh instance on each call, so one Builder can produce several independent
         * configurations.
         */
        public SQSpeechConfigure build() {
            SQSpeechConfigure configure = new SQSpeechConfigure();
            configure.isWakeupEnabled = isWakeupEnabled;
            configure.mWakeupRecognizer = wakeupRecognizer;
            configure.mAsrRecognizer = asrRecognizer;
            configure.mSpeechSynthesizer = speechSynthesizer;
            configure.mEventAsrCallback = eventAsrCallback;
            configure.mEventSynthesizerCallback = eventSynthesizerCallback;
            configure.mEventWakeupCallback = eventWakeupCallback;
            configure.mCommandMatcher = commandMatcher;
            configure.logEnabled = logEnabled;
            configure.languageMode = languageMode;
            return configure;
        }

    }
}
