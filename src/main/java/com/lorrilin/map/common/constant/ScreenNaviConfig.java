/*
 * Picks the NaviConfig that matches a numeric screen type. The config list is parsed lazily from
 * the cached JSON in MapCacheUtil, or injected through setConfigList. When there is no list or no
 * match, NaviConfig.HORIZONTAL is returned.
 */
package com.lorrilin.map.common.constant;

import android.text.TextUtils;

import com.pelnorex.thinkride.util.JsonUtils;
import com.google.gson.reflect.TypeToken;
import com.lorrilin.map.common.bean.NaviConfig;
import com.lorrilin.map.common.utils.MapCacheUtil;

import java.util.List;

public class ScreenNaviConfig {

    private static List<NaviConfig> configList;

    public static boolean mIsLoadCache = false;

    public static NaviConfig getNaviConfig(int screenType) {

        if (configList == null || configList.isEmpty()) {

            // 缓存只加载一次
            if (mIsLoadCache) return NaviConfig.HORIZONTAL;

            // The flag is set before the cache is read, so an empty or unparsable cache is never
            // read again, and later calls return HORIZONTAL unless setConfigList supplies a list.
            mIsLoadCache = true;
            String config = MapCacheUtil.getScreenConfig();
            if (!TextUtils.isEmpty(config)) {
                configList = JsonUtils.parseList(config, new TypeToken<List<NaviConfig>>() {
                });
            }
            if (configList == null || configList.isEmpty()) {
                return NaviConfig.HORIZONTAL;
            }
        }
        // For example, screenType 2 maps to "circle", and the first entry whose screen type equals
        // "circle" is returned; if there is none, HORIZONTAL is returned.
        String type = getScreenType(screenType);
        for (NaviConfig config : configList) {

            if (TextUtils.equals(type, config.getScreenType())) return config;
        }

        return NaviConfig.HORIZONTAL;
    }

    public static void setConfigList(List<NaviConfig> configs) {
        configList = configs;
    }

    /**
     * Types 1 and 2 share "circle". Type 0, and any value outside 0 to 4, keeps the initial
     * "horizontal".
     */
    public static String getScreenType(int screenType) {
        String type = "horizontal";
        switch (screenType) {
            case 0:
                type = "horizontal";
                break;
            case 1:
            case 2:
                type = "circle";
                break;
            case 3:
                type = "vertical";
                break;
            case 4:
                type = "large";
                break;
        }

        return type;
    }
}
