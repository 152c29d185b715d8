/*
 * Stand-in for Qiyu Unicorn's JsonUtils (com.qiyukf.unicorn:unicorn, not served): JSON parsing and
 * lookups, and the reading and writing of the fields marked with JsonField.
 */
package com.qiyukf;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class JsonUtils {

    /**
     * The object the text holds, or null when it is empty or no JSON object.
     */
    public static JSONObject parse(String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }

    public static String getString(JSONObject json, String key) {
        if (json == null || !json.has(key) || json.isNull(key)) {
            return null;
        }
        return json.optString(key);
    }

    public static JSONObject getJsonObject(JSONObject json, String key) {
        return json == null ? null : json.optJSONObject(key);
    }

    /**
     * Sets each JsonField field of target (its class and superclasses) from the key it names; keys
     * that are absent leave the field as it was.
     */
    public static void fill(Object target, JSONObject json) {
        if (target == null || json == null) {
            return;
        }
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                JsonField jsonField = field.getAnnotation(JsonField.class);
                if (jsonField == null || Modifier.isStatic(field.getModifiers())
                        || !json.has(jsonField.value()) || json.isNull(jsonField.value())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = convert(json.get(jsonField.value()), field.getType(), field.getGenericType());
                    if (value != null || !field.getType().isPrimitive()) {
                        field.set(target, value);
                    }
                } catch (Exception e) {
                    // a value of another shape leaves the field unset
                }
            }
        }
    }

    /**
     * The JsonField fields of source that hold a value, under the keys they name.
     */
    public static JSONObject toJson(Object source) {
        JSONObject json = new JSONObject();
        if (source == null) {
            return json;
        }
        for (Class<?> c = source.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                JsonField jsonField = field.getAnnotation(JsonField.class);
                if (jsonField == null || Modifier.isStatic(field.getModifiers()) || json.has(jsonField.value())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(source);
                    if (value != null) {
                        json.put(jsonField.value(), wrap(value));
                    }
                } catch (Exception e) {
                    // a field that can't be read is left out
                }
            }
        }
        return json;
    }

    private static Object wrap(Object value) {
        if (value instanceof String || value instanceof Number || value instanceof Boolean
                || value instanceof JSONObject || value instanceof JSONArray) {
            return value;
        }
        if (value instanceof List) {
            JSONArray array = new JSONArray();
            for (Object item : (List<?>) value) {
                array.put(item == null ? JSONObject.NULL : wrap(item));
            }
            return array;
        }
        return toJson(value);
    }

    private static Object convert(Object value, Class<?> type, Type genericType) throws Exception {
        if (type == Object.class) {
            return value;
        }
        if (type == String.class) {
            return String.valueOf(value);
        }
        if (type == int.class || type == Integer.class) {
            return value instanceof Number ? ((Number) value).intValue() : Integer.valueOf(value.toString());
        }
        if (type == long.class || type == Long.class) {
            return value instanceof Number ? ((Number) value).longValue() : Long.valueOf(value.toString());
        }
        if (type == double.class || type == Double.class) {
            return value instanceof Number ? ((Number) value).doubleValue() : Double.valueOf(value.toString());
        }
        if (type == boolean.class || type == Boolean.class) {
            return value instanceof Boolean ? value : Boolean.valueOf(value.toString());
        }
        if (type == JSONObject.class) {
            return value instanceof JSONObject ? value : parse(value.toString());
        }
        if (type == JSONArray.class) {
            return value instanceof JSONArray ? value : new JSONArray(value.toString());
        }
        if (List.class.isAssignableFrom(type)) {
            JSONArray array = value instanceof JSONArray ? (JSONArray) value : new JSONArray(value.toString());
            Type itemType = Object.class;
            if (genericType instanceof ParameterizedType) {
                itemType = ((ParameterizedType) genericType).getActualTypeArguments()[0];
            }
            Class<?> itemClass = itemType instanceof Class ? (Class<?>) itemType : Object.class;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(array.isNull(i) ? null : convert(array.get(i), itemClass, itemType));
            }
            return list;
        }
        JSONObject object = value instanceof JSONObject ? (JSONObject) value : parse(value.toString());
        if (object == null) {
            return null;
        }
        Constructor<?> constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        Object bean = constructor.newInstance();
        fill(bean, object);
        return bean;
    }
}
