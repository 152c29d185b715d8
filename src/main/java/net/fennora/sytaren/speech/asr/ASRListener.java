package net.fennora.sytaren.speech.asr;

/**
 * The stages of one recognition.
 */
public interface ASRListener {
    void asrBegin();

    void asrVolume(int volume);

    void asrRecognize(String text);

    void asrEnd();

    void asrError(int error, String errorStr);
}
