package net.fennora.sytaren.speech.tts;

/**
 * How a spoken text ranks against others: real-time navigation prompts first, then the module's
 * own answers, then talkie messages.
 */
public enum TTS_SPEAK_LEVEL {
    REAL_TIME,
    SELF,
    IM
}
