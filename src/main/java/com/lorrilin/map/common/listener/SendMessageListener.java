/*
 * Callback that passes a Message on for sending, tagged with its NavigationMessageType so the
 * receiver can tell the kinds apart.
 */
package com.lorrilin.map.common.listener;

import com.lorrilin.map.common.constant.NavigationMessageType;
import com.lorrilin.map.common.message.Message;

public interface SendMessageListener {

    void onSendMessageListener(NavigationMessageType messageType, Message message);

}
