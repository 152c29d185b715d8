/*
 * Reads AMap's offline map catalogue through an OfflineMapManager and either turns its cities into
 * OfflineCity beans or logs cities and provinces as JSON. getOfflineMapManager builds the manager
 * with a listener that ignores all download events and returns null if construction throws. The
 * list method copies each city's name, codes, size, url, spellings and version, substituting
 * testCityVersion for cities named in testCityList. With that list empty as written, every city
 * keeps its own version. printProvinceAndCity times each catalogue query and logs the results at
 * error level.
 */
package com.lorrilin.map.gaode.util;

import android.content.Context;

import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.amap.api.maps.offlinemap.OfflineMapManager;
import com.amap.api.maps.offlinemap.OfflineMapProvince;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.bean.OfflineCity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 离线地图城市数据信息管理器
 */
public class OfflineMapHelper {
    private static final String TAG = "OfflineMapHelper";

    /**
     * 需要主动下载的测试城市版本号
     */
    private static final String testCityVersion = "4.3.2.1";

    /**
     * 需要主动测试下载的城市
     */
    private static final List<String> testCityList = Arrays.asList();

    /**
     * 获取当前地图库最新列表
     */
    public static List<OfflineCity> getOfflineMapCityListUpdate(Context context) {
        // getOfflineMapManager can return null; an empty list is returned then.
        OfflineMapManager manager = getOfflineMapManager(context);
        if (manager == null) {
            return new ArrayList<>();
        }
        // The whole catalogue is fetched at once, and each city becomes one OfflineCity bean in
        // the same order.
        ArrayList<OfflineMapCity> cityList = manager.getOfflineMapCityList();
        List<OfflineCity> result = new ArrayList<>();
        for (OfflineMapCity c: cityList) {
            OfflineCity one = new OfflineCity();
            one.setName(c.getCity());
            one.setCode(c.getCode());
            one.setAdcode(c.getAdcode());
            one.setSize(c.getSize());
            // Cities listed in testCityList report the fixed test version instead of their real
            // one.
            if(testCityList.contains(c.getCity())){
                one.setVersion(testCityVersion);
            } else {
                one.setVersion(c.getVersion());
            }
            one.setUrl(c.getUrl());
            one.setPinyin(c.getPinyin());
            one.setJianpin(c.getJianpin());
            result.add(one);
        }
        // destroy() runs only after every bean has been filled, so it must stay after the loop.
        manager.destroy();
        return result;
    }

    /**
     * 初始化离线地图工具
     */
    public static OfflineMapManager getOfflineMapManager(Context context) {
        OfflineMapManager manager;
        try {
            // Every callback is empty, because the manager is used here only to read the city and
            // province lists.
            manager = new OfflineMapManager(context, new OfflineMapManager.OfflineMapDownloadListener() {
                @Override
                public void onDownload(int status, int completeCode, String downName) {
                }
                @Override
                public void onCheckUpdate(boolean b, String s) {

                }
                @Override
                public void onRemove(boolean b, String s, String s1) {

                }
            });
        } catch (Exception e) {
            // A construction failure is printed and turned into null, leaving the null check to
            // the callers.
            e.printStackTrace();
            manager = null;
        }
        return manager;
    }

    /**
     * 输出地图列表结构
     */
    public static void printProvinceAndCity(Context context) {
        // A null manager is not checked here; the resulting NullPointerException is caught and
        // printed by the catch below, so nothing is logged.
        OfflineMapManager manager = getOfflineMapManager(context);
        try {
            // The start and end timestamps bracket getOfflineMapCityList, so their difference
            // shows how long the query took.
            LogWrapper.e(TAG, "offline map city --->> start: " + System.currentTimeMillis());
            ArrayList<OfflineMapCity> cityList = manager.getOfflineMapCityList();
            LogWrapper.e(TAG, "offline map city --->> end: " + System.currentTimeMillis());
            JSONArray jArray = new JSONArray();
            JSONObject jObject;
            for (OfflineMapCity c: cityList) {
                jObject = new JSONObject();
                jObject.put("code", c.getCode());
                jObject.put("adcode", c.getAdcode());
                jObject.put("city", c.getCity());
                jObject.put("state", c.getState());
                jObject.put("size", c.getSize());
                jObject.put("url", c.getUrl());
                jObject.put("version", c.getVersion());
                jObject.put("pinyin", c.getPinyin());
                jObject.put("jianpin", c.getJianpin());
                jObject.put("completeCode", c.getcompleteCode());
                jArray.put(jObject);
            }
            // Logs the city count followed by the full JSON array.
            LogWrapper.e(TAG, "城市列表--->>> " + jArray.length() + " - " + jArray.toString());

            LogWrapper.e(TAG, "offline map province --->> start: " + System.currentTimeMillis());
            // The province query is timed the same way as the city query.
            ArrayList<OfflineMapProvince> provinceList = manager.getOfflineMapProvinceList();
            LogWrapper.e(TAG, "offline map province --->> end: " + System.currentTimeMillis());
            JSONArray provinceArray =  new JSONArray();
            JSONObject provinceObject;
            for (OfflineMapProvince p: provinceList) {
                provinceObject = new JSONObject();
                provinceObject.put("provinceCode", p.getProvinceCode());
                provinceObject.put("provinceName", p.getProvinceName());
                provinceObject.put("pinyin", p.getPinyin());
                provinceObject.put("jianpin", p.getJianpin());
                provinceObject.put("url", p.getUrl());
                provinceObject.put("state", p.getState());
                provinceObject.put("size", p.getSize());
                provinceObject.put("version", p.getVersion());
                provinceObject.put("completeCode", p.getcompleteCode());

                JSONArray pCityArray = new JSONArray();
                JSONObject pCityObject;
                // Each province's cities are nested under "cityList" with the same keys as the
                // flat city list.
                for (OfflineMapCity c: p.getCityList()) {
                    pCityObject = new JSONObject();
                    pCityObject.put("code", c.getCode());
                    pCityObject.put("adcode", c.getAdcode());
                    pCityObject.put("city", c.getCity());
                    pCityObject.put("state", c.getState());
                    pCityObject.put("size", c.getSize());
                    pCityObject.put("url", c.getUrl());
                    pCityObject.put("version", c.getVersion());
                    pCityObject.put("pinyin", c.getPinyin());
                    pCityObject.put("jianpin", c.getJianpin());
                    pCityObject.put("completeCode", c.getcompleteCode());
                    pCityArray.put(pCityObject);
                }
                provinceObject.put("cityList", pCityArray);
                provinceArray.put(provinceObject);
            }
            LogWrapper.e(TAG, "省份列表--->> " + provinceArray.length() + " - " + provinceArray.toString());
        } catch (Exception e){
            e.printStackTrace();
        }
    }

}
