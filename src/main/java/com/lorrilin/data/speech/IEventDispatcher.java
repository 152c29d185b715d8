/*
 * Extends both ISQEventAsrCallback and ISQEventSynthesizerCallback, so one object receives both
 * kinds of speech event and also takes navigation-state and TTS commands.
 */
package com.lorrilin.data.speech;

import com.lorrilin.speech.core.ISQEventAsrCallback;
import com.lorrilin.speech.core.ISQEventSynthesizerCallback;

/**
 * 语音回调的事件分发器
 */
public interface IEventDispatcher extends ISQEventAsrCallback, ISQEventSynthesizerCallback {

    void setLocalNaving(boolean localNaving);

    void playTextTTS(String text);

    /**
     * 取消事件订阅
     */
    void unregisterEventBus();

}
