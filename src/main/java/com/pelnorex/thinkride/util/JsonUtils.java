/*
 * Converts JSON text or an org.json JSONObject into an object or list, using a new Gson per call
 * and returning null instead of throwing when parsing fails.
 */
package com.pelnorex.thinkride.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONObject;

/**
 * 使用Gson解析Json
 *
 */

public class JsonUtils {

    /***
     *
     * 把json对象转化为 Java 对象
     *
     * @param object
     * @param clazz
     * @param <T>
     * @return
     */
    public static <T> T parseObject(JSONObject object, Class<T> clazz) {
        // A null object throws here, before the try in the String overload.
        return parseObject(object.toString(), clazz);
    }

    public static <T> T parseObject(String json, Class<T> clazz) {
        try {
            return new Gson().fromJson(json, clazz);
        } catch (Exception e) {
        }
        return null;
    }

    public static <T> List<T> parseList(String json, TypeToken typeToken) {
        try {
            return (List<T>)new Gson().fromJson(json,typeToken.getType());
        } catch (Exception e) {
        }
        return null;
    }
}
