/*
 * Implements every send-manager method as an empty body, so any call is accepted and ignored.
 * FlexSendManager.get hands out a new one whenever it has no address, no screen size or no cached
 * manager for the screen type.
 */
package com.lorrilin.flexiblescreen.manager.send;

import com.lorrilin.flexiblescreen.component.imp.LedWriteCallback;
import com.lorrilin.flexiblescreen.entity.FlexFile;

import org.json.JSONArray;

public class DefaultSendManager implements ISendManager {

    @Override
    public void setSendListener(OnSendListener listener) {

    }

    @Override
    public void sendFileStart(FlexFile file, LedWriteCallback callback) {

    }

    @Override
    public void setBleAddress(String bleAddress) {

    }

    @Override
    public void sendFile(LedWriteCallback callback, JSONArray jsonArray) {

    }

    @Override
    public void onMessageEvent(String address, Object object) {

    }

    @Override
    public void release() {

    }
}
