/*
 * Drives five repeated requests to a flexible-screen device, each keyed by its mac: custom play
 * status, scene key settings, screen size, language and saved scenes. Each request method first
 * returns if the answer is already known, then bumps a per-mac counter in its static map, sends a
 * LedJsonManager message through the page action, and hands MessageHandler a callback with 3000L
 * that calls the same method again while the captured count is below 5. The counters only grow
 * through the add methods and go back to 0 only through the matching clear method, so a fresh run
 * of five attempts needs that clear call first.
 */
package com.lorrilin.flexiblescreen.manager;

import com.pelnorex.thinkride.executor.TaskResult;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.flexiblescreen.component.FlexScreenComponent;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求处理
 */
public class FlexRequestManager {

    /**
     * Per-mac attempt counters, one map per request kind; keys stay once added, since clearing
     * writes 0 rather than removing the entry.
     */
    public static Map<String, Integer> sizeCounts = new HashMap<>();
    public static Map<String, Integer> langCounts = new HashMap<>();
    public static Map<String, Integer> sceneCounts = new HashMap<>();
    public static Map<String, Integer> queryPlayStatusCounts = new HashMap<>();
    public static Map<String, Integer> querySceneKeySetCounts = new HashMap<>();


    /**
     * A mac with no entry reads as 0, so its first call stores and returns 1; the other add
     * methods follow the same pattern on their own map.
     */
    public static int addLangCount(String mac) {
        int count = langCounts.containsKey(mac) ? langCounts.get(mac) : 0;

        count++;
        langCounts.put(mac, count);
        return count;
    }

    public static int addQueryPlayStatusCount(String mac) {
        int count = queryPlayStatusCounts.containsKey(mac) ? queryPlayStatusCounts.get(mac) : 0;

        count++;
        queryPlayStatusCounts.put(mac, count);
        return count;
    }

    public static int addQuerySceneKeySetCount(String mac) {
        int count = querySceneKeySetCounts.containsKey(mac) ? querySceneKeySetCounts.get(mac) : 0;

        count++;
        querySceneKeySetCounts.put(mac, count);
        return count;
    }

    public static int addSceneCount(String mac) {
        int count = sceneCounts.containsKey(mac) ? sceneCounts.get(mac) : 0;

        count++;
        sceneCounts.put(mac, count);
        return count;
    }

    public static int addSizeCount(String mac) {
        int count = sizeCounts.containsKey(mac) ? sizeCounts.get(mac) : 0;

        count++;
        sizeCounts.put(mac, count);
        return count;
    }

    /**
     * Writing 0 lets the next request run again reach five sends before the retries stop.
     */
    public static void clearLangCount(String mac){
        langCounts.put(mac, 0);
    }

    public static void clearQueryPlayStatusCount(String mac){
        queryPlayStatusCounts.put(mac, 0);
    }

    public static void clearQuerySceneKeySetCount(String mac){
        querySceneKeySetCounts.put(mac, 0);
    }

    public static void clearSceneCount(String mac){
        sceneCounts.put(mac, 0);
    }

    public static void clearSizeCount(String mac){
        sizeCounts.put(mac, 0);
    }

    /**
     * 获取设备自定义播放状态
     */
    public static void queryCustomPlayStatus(String mac) {
        // 不为-1，说明已经获取到状态了
        if (FlexScreenManager.getCustomPlayStatus(mac) >= 0) return;

        // The count is captured here for the callback, so the retry decision uses this attempt's
        // number, not whatever the map holds when the callback runs.
        int count = addQueryPlayStatusCount(mac);
        LogWrapper.e("RequestManager", "当前请求柔性屏设备自定义状态次数::" + count);

        FlexScreenComponent.getPageAction().sendMessage(mac, LedJsonManager.queryCustomPlayStatus());
        MessageHandler.sendMessage(461, new TaskResult<Integer>() {
            @Override
            public void result(Integer integer) {
                // Starting from a cleared counter, attempts 1 to 4 schedule another try and the
                // fifth does not, giving at most five sends; a later call without clearing reaches
                // 6 and sends once with no retry. The early return above also ends the loop once a
                // status of 0 or more is stored.
                if (count < 5) queryCustomPlayStatus(mac);
            }
        }, 3000L);
    }

    /**
     * 请求场景按键设置信息
     */
    public static void querySceneKeySet(String mac, int keyInfoId) {
        // 确定缓存是否存在
        if (KeySettingManager.isCacheKeyInfo(keyInfoId)) return;

        // The counter is keyed by mac alone, so queries for different keyInfoId values on the same
        // device share one attempt budget.
        int count = addQuerySceneKeySetCount(mac);
        LogWrapper.e("RequestManager", "当前请求柔性屏设备自定义状态次数::" + count);

        FlexScreenComponent.getPageAction().sendMessage(mac, LedJsonManager.getLedKeyMessage(keyInfoId));
        MessageHandler.sendMessage(463, new TaskResult<Integer>() {
            @Override
            public void result(Integer integer) {
                if (count < 5) querySceneKeySet(mac, keyInfoId);
            }
        }, 3000L);
    }

    /**
     * 请求设备尺寸
     */
    public static void requestScreenSize(String mac) {
        // Unlike the other requests, the presence check asks the page action rather than
        // FlexScreenManager.
        if (FlexScreenComponent.getPageAction().hasSize(mac))
            return;

        int count = addSizeCount(mac);
        LogWrapper.e("RequestManager", "当前请求尺寸次数::" + count);
        FlexScreenComponent.getPageAction().sendMessage(mac, LedJsonManager.getLedSize());
        MessageHandler.sendMessage(448, new TaskResult<Integer>() {
            @Override
            public void result(Integer integer) {
                if (count < 5) requestScreenSize(mac);
            }
        }, 3000L);
    }

    /**
     * 发送语言
     */
    public static void sendLanguage(String mac) {
        // 已经获取到语言，不需要发送
        if (FlexScreenManager.getLanguage(mac) >= 0) return;

        int count = addLangCount(mac);
        LogWrapper.e("RequestManager", "当前请求语言次数::" + count);
        // The value sent is the page action's own language; the loop ends once FlexScreenManager
        // holds a language of 0 or more for this mac.
        FlexScreenComponent.getPageAction().sendMessage(mac, LedJsonManager.sendLanguage(FlexScreenComponent.getPageAction().getLanguage()));
        MessageHandler.sendMessage(452, new TaskResult<Integer>() {
            @Override
            public void result(Integer integer) {
                if (count < 5) sendLanguage(mac);
            }
        }, 3000L);
    }

    /**
     * 发送场景
     */
    public static void sendScene(String mac, boolean forceGet) {
        // 已经获取到场景，不需要发送
        if (FlexScreenManager.getSceneList(mac) != null && !forceGet) return;

        int count = addSceneCount(mac);
        LogWrapper.e("RequestManager", "当前请求场景次数::" + count);
        FlexScreenComponent.getPageAction().sendMessage(mac, LedJsonManager.getSaveScene());
        MessageHandler.sendMessage(460, new TaskResult<Integer>() {
            @Override
            public void result(Integer integer) {
                // With forceGet true the early return never applies and the flag is passed on, so
                // the method keeps sending until the counter reaches 5 even after a scene list has
                // been stored.
                if (count < 5) sendScene(mac, forceGet);
            }
        }, 3000L);
    }
}
