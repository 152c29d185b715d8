/*
 * Gson deserializer that turns a single JSON string of the form "longitude,latitude" into a
 * LatLng, wrapping any parse error in a JsonParseException.
 */
package com.lorrilin.map.gaode.ui.amap.navi;

import com.amap.api.maps.model.LatLng;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class LatLngDeserializer implements JsonDeserializer<LatLng> {
    @Override
    public LatLng deserialize(JsonElement json, Type typeOfT,
                              JsonDeserializationContext context) throws JsonParseException {
        try {
            String latLngStr = json.getAsString();
            return parseLatLng(latLngStr);
        } catch (Exception e) {
            throw new JsonParseException("Error parsing LatLng: " + e.getMessage(), e);
        }
    }

    /**
     * 解析经纬度字符串为LatLng对象
     * @param latLngStr 格式为 "经度,纬度"，如 "120.153634,30.251666"
     * @return LatLng对象
     */
    public static LatLng parseLatLng(String latLngStr) {
        String[] parts = latLngStr.split(",");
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
