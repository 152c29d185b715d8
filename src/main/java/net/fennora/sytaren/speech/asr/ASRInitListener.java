package net.fennora.sytaren.speech.asr;

public interface ASRInitListener {
    void asrInitSuccess();
}
