package net.fennora.sytaren.speech.engine;

import android.content.Context;
import net.fennora.sytaren.speech.asr.ASRInitListener;
import net.fennora.sytaren.speech.asr.ASRListener;

public interface IEngineASR {

    boolean canStartContinuousMode();

    void clearSceneSession();

    void endASR();

    void initASR(Context context, ASRInitListener asrInitListener);

    boolean isASR();

    String mspSearch(String grammarID);

    void onEngineEnd();

    void release();

    void removeASRListener();

    void setASRListenerAndStartASR(boolean isContinuous, ASRListener asrListener);

    void setMVWBuffer(byte[] buffer, int bufferSize, int bytesRead);

}
