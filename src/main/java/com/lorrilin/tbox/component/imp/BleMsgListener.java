package com.lorrilin.tbox.component.imp;

import org.json.JSONObject;

/**
 * 蓝牙消息监听
 */
public interface BleMsgListener {

    void onRecievedBleMsg(JSONObject jsonObject);
}
