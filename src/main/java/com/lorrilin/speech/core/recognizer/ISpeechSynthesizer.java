/*
 * Text-to-speech contract: speak or synthesize text, optionally with an utterance id, pause,
 * resume, stop, release.
 */
package com.lorrilin.speech.core.recognizer;

public interface ISpeechSynthesizer {

    void speak(String text);

    void speak(String text, String utteranceId);

    void synthesize(String text);

    void synthesize(String text, String utteranceId);

    void release();

    void pause();

    void resume();

    void stop();
}
