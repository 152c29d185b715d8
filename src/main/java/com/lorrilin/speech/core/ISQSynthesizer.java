/*
 * Text-to-speech contract on top of ISpeechSynthesizer in which only speak(String) must be
 * implemented; every other operation defaults to an empty body that does nothing.
 */
package com.lorrilin.speech.core;

import com.lorrilin.speech.core.recognizer.ISpeechSynthesizer;

public interface ISQSynthesizer extends ISpeechSynthesizer {
    void speak(String text);

    default void synthesize(String text) {}

    default void resume() {}

    default void synthesize(String text, String utteranceId) {}

    default void speak(String text, String utteranceId) {}

    default void stop() {}

    default void pause() {}

    default void release() {}
}
