package net.fennora.sytaren.speech.engine;

import net.fennora.sytaren.speech.txz.tmp.ITmpAdapterManager;
import net.fennora.sytaren.speech.txz.tmp.ITmpApplicationAdapter;
import net.fennora.sytaren.speech.txz.tmp.ITmpAsrManager;
import net.fennora.sytaren.speech.txz.tmp.ITmpInitManager;
import net.fennora.sytaren.speech.txz.tmp.ITmpTtsManager;
import net.fennora.sytaren.speech.txz.tmp.ITmpUIBridgeManager;

public interface SpeechEngine {

    ITmpAdapterManager adapterManager();

    ITmpApplicationAdapter applicationAdapter();

    ITmpAsrManager asrManager();

    ITmpInitManager initManager();

    boolean supportTTSOnly();

    ITmpTtsManager ttsManager();

    ITmpUIBridgeManager uIBridgeManager();

}
