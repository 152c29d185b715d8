/*
 * Gson deserializer that reads one JSON string of "longitude,latitude" pairs separated by
 * semicolons and returns an outer list holding a single LatLng list. The static helpers do the
 * splitting and can be called on their own.
 */
package com.lorrilin.map.gaode.ui.amap.navi;

import com.amap.api.maps.model.LatLng;
import com.pelnorex.thinkride.util.LogWrapper;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DoubleListLatLngDeserializer implements JsonDeserializer<List<List<LatLng>>> {
    @Override
    public List<List<LatLng>> deserialize(JsonElement json, Type typeOfT,
                                          JsonDeserializationContext context) throws JsonParseException {
        // Any failure, including a non-string element or a bad pair, is rethrown as
        // JsonParseException. For example, "120.1,30.2;121.0,31.0" gives one inner list with
        // (30.2,120.1) and (31.0,121.0).
        try {
            String coordinatesStr = json.getAsString();
            List<LatLng> point = parseLatLngList(coordinatesStr);
            List<List<LatLng>> listLatLngList=new ArrayList<>();
            listLatLngList.add(point);
            return listLatLngList;
        } catch (Exception e) {
            throw new JsonParseException("Error parsing List<List<LatLng>>: " + e.getMessage(), e);
        }
    }

    /**
     * 解析字符串为LatLng列表
     * @param coordinatesStr 格式为 "经度,纬度;经度,纬度;..."
     * @return LatLng列表
     */
    public static List<LatLng> parseLatLngList(String coordinatesStr) {
        List<LatLng> latLngList = new ArrayList<>();

        if (coordinatesStr == null || coordinatesStr.trim().isEmpty()) {
            return latLngList;
        }


        LogWrapper.e("TAG","解析---22--》"+coordinatesStr);
        // 按分号分割，每个元素如 "120.153634,30.251666"
        String[] coordinatePairs = coordinatesStr.split(";");

        for (String pair : coordinatePairs) {
            if (!pair.trim().isEmpty()) {
                LatLng latLng = parseLatLng(pair.trim());
                latLngList.add(latLng);
            }
        }

        return latLngList;
    }

    /**
     * 解析单个经纬度字符串为LatLng对象
     * @param latLngStr 格式为 "经度,纬度"，如 "120.153634,30.251666"
     * @return LatLng对象
     * @throws IllegalArgumentException 如果格式不正确
     */
    public static LatLng parseLatLng(String latLngStr) {
        String[] parts = latLngStr.split(",");


        LogWrapper.e("TAG","解析---11--》"+Arrays.toString(parts));
        if (parts.length != 2) {
            throw new IllegalArgumentException("Invalid LatLng format: " + latLngStr);
        }

        try {
            double longitude = Double.parseDouble(parts[0].trim());
            double latitude = Double.parseDouble(parts[1].trim());
            return new LatLng(latitude, longitude);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Invalid number format in: " + latLngStr, e);
        }
    }
}
