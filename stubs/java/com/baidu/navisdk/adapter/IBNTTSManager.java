/*
 * Stand-in for the Baidu navigation SDK (com.baidu.navisdk), a vendor AAR that no registry serves.
 * The guidance's voice, played by the app through its outer player.
 */
package com.baidu.navisdk.adapter;

public interface IBNTTSManager {

    interface IBNOuterTTSPlayerCallback {
        int playTTSText(String speech, int preempt, String speechId);

        int getTTSState();
    }

    void initTTS(IBNOuterTTSPlayerCallback callback);
}
