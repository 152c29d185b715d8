/*
 * Extends ISQNavigation with engine-level hooks used by SQBaseNavigation: callback-based TTS,
 * trip-session dispatch, a message listener and raw map navigation access.
 */
package com.lorrilin.map.common.navigation;

import com.lorrilin.map.common.constant.NavigationTripSession;
import com.lorrilin.map.common.listener.SendMessageListener;
import com.lorrilin.map.common.listener.VoiceListener;

public interface SQNavigation extends ISQNavigation {

    void playTts(String tts, VoiceListener voiceListener);

    public void startSpeak();

    @Override
    public void stopSpeak();

    void onTripSessionState(NavigationTripSession tripState);

    @Override
    void setScreenAlwaysBright(boolean on);

    void setSendMessageListener(SendMessageListener sendMessageListener);

    SendMessageListener getSendMessageListener();

    /**
     * Returns the engine's own object as Object, so callers cast to the engine type.
     */
    Object getMapNavi();
}
