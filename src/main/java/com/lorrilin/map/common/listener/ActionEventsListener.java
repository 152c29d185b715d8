/*
 * Callback that receives a broadcast action as an ActionEvents value together with a Context.
 */
package com.lorrilin.map.common.listener;

import android.content.Context;

import com.lorrilin.map.common.constant.ActionEvents;

/**
 * 广播动作意图
 */
public interface ActionEventsListener {

    void onActionEventsListener(Context context, ActionEvents actionEvent);

}
