/*
 * Chooses and caches one send manager per screen type. get resolves a device address to a screen
 * size through the page action, maps it to a ScreenType and returns the cached manager, calling
 * configSendManager to create one on a miss. configSendManager builds a HeadSendManager for 32x16
 * and a LedSendManager for the other three listed sizes, registers it as a message listener and
 * caches it. Because the cache key is the screen type, devices reporting the same size share one
 * instance.
 */
package com.lorrilin.flexiblescreen.manager.send;

import android.text.TextUtils;

import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.flexiblescreen.component.FlexScreenComponent;
import com.lorrilin.flexiblescreen.constant.ScreenType;
import com.lorrilin.flexiblescreen.manager.FlexScreenManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 发送管理器创建工厂
 */
public class FlexSendManager {

    /**
     * 缓存发送器
     */
    public static Map<ScreenType, ISendManager> managers = new ConcurrentHashMap<>();

    /**
     * 缓存起来
     */
    public static void cache(ScreenType type, ISendManager sendManager) {
        // Check and insert run under one lock, so the first manager cached for a type is kept and
        // any later one for that type is dropped.
        synchronized (managers) {
            if (managers.containsKey(type)) {
                return;
            }
            managers.put(type, sendManager);
        }
    }

    /**
     * Being static synchronized, concurrent misses cannot each build and register a listener for
     * the same type.
     */
    public static synchronized void configSendManager(String bleAddress) {

        // With no known size nothing is created, and get then returns a default manager.
        if (!FlexScreenComponent.getPageAction().hasSize(bleAddress)) return;

        String size = FlexScreenComponent.getPageAction().getScreenSize(bleAddress);
        ScreenType screenType = FlexScreenManager.getScreenType(size);

        if (managers.containsKey(screenType)) return;

        BaseSendManager iSendManager = null;
        // Screen types outside these cases leave iSendManager null and cache nothing, so the log
        // prints null and get falls back to a default manager.
        switch (screenType) {
            case SCREEN32x16:
                iSendManager = new HeadSendManager();
                FlexScreenComponent.addMessageEventListener((HeadSendManager)iSendManager);
                cache(screenType, iSendManager);
                break;
            case SCREEN156x32:
            case SCREEN64x32:
            case SCREEN64x64:
                iSendManager = new LedSendManager();
                FlexScreenComponent.addMessageEventListener((LedSendManager)iSendManager);
                cache(screenType, iSendManager);
                break;
        }

        LogWrapper.e("FlexSendManager", "当前发送器::" + iSendManager);
    }


    /**
     * 根据设备地址获取发送器
     */
    public static ISendManager get(String bleAddress) {
        if (TextUtils.isEmpty(bleAddress)) {
            LogWrapper.e("FlexSendManager", "设备地址为空！！！");
            // Each fallback builds a new DefaultSendManager that is never cached.
            return new DefaultSendManager();
        }
        String size = FlexScreenComponent.getPageAction().getScreenSize(bleAddress);
        LogWrapper.e("FlexSendManager", "size======>>> " + bleAddress + " - " + size);
        if (TextUtils.isEmpty(size)) {
            LogWrapper.e("FlexSendManager", "设备未获取到size！！！");
            return new DefaultSendManager();
        }

        ScreenType screenType = FlexScreenManager.getScreenType(size);

        if (managers.containsKey(screenType)) {
            return managers.get(screenType);
        }
        configSendManager(bleAddress);

        // Re-checked because configSendManager may have returned early without caching anything.
        if (managers.containsKey(screenType)) {
            return managers.get(screenType);
        }
        LogWrapper.e("FlexSendManager", "最终返回默认发送器！！！");
        return new DefaultSendManager();
    }
}
