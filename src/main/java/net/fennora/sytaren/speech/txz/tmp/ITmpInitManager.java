package net.fennora.sytaren.speech.txz.tmp;

public interface ITmpInitManager {

    void doFinalize();

    void doInitialize(byte[] bytes);

    void setInitListener(ITmpInitListener initListener);

}
