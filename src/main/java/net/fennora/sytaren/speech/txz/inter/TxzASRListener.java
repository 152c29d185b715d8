package net.fennora.sytaren.speech.txz.inter;

import net.fennora.sytaren.speech.IProcessInterceptor;
import net.fennora.sytaren.speech.txz.TxzShowingObject;


public interface TxzASRListener {

    void asrBegin();

    void asrEnd();

    void asrError(int error, String errorStr);

    void asrExit();

    void asrRecognize(String voiceResult);

    void asrVolume(int volume);

    void callBackVoiceState(int state);

    boolean process(boolean topWakeUp, TxzShowingObject showingObject, IProcessInterceptor listener);

    void show(TxzShowingObject showingObject);

}
