package net.fennora.sytaren.speech.txz.tmp;

public interface ITmpUIBridgeManager {

    void selectItem(int index);

    void selectPage(int index);

}
