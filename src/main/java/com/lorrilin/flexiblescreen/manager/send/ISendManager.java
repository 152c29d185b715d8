/*
 * Contract for send managers: it takes a result listener and a device address, starts a file,
 * pushes its data, releases per-file state and, as a message listener, receives device replies.
 */
package com.lorrilin.flexiblescreen.manager.send;

import com.lorrilin.flexiblescreen.component.imp.LedWriteCallback;
import com.lorrilin.flexiblescreen.component.imp.OnMessageEventListener;
import com.lorrilin.flexiblescreen.entity.FlexFile;

import org.json.JSONArray;

public interface ISendManager extends OnMessageEventListener {

    void setSendListener(OnSendListener listener);

    void sendFileStart(FlexFile file, LedWriteCallback writeCallback);

    void setBleAddress(String bleAddress);

    void sendFile(LedWriteCallback writeCallback, JSONArray array);

    void release();
}
