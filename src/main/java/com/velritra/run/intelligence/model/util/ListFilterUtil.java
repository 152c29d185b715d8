package com.velritra.run.intelligence.model.util;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 列表分组
 */
public class ListFilterUtil {

    /**
     * 按字段值分组，组的顺序为各组第一次出现的顺序
     */
    public static List<GroupListResult> countGroupBy(List<?> list, String[] fieldNames) {
        Map<String, List<Object>> groups = new LinkedHashMap<>();
        for (Object item : list) {
            StringBuilder key = new StringBuilder();
            for (String fieldName : fieldNames) {
                key.append(fieldValue(item, fieldName)).append('\u0001');
            }
            List<Object> group = groups.get(key.toString());
            if (group == null) {
                group = new ArrayList<>();
                groups.put(key.toString(), group);
            }
            group.add(item);
        }
        List<GroupListResult> results = new ArrayList<>();
        for (List<Object> group : groups.values()) {
            results.add(new GroupListResult(group.get(0), group));
        }
        return results;
    }

    private static Object fieldValue(Object item, String fieldName) {
        Class<?> clazz = item.getClass();
        while (clazz != null) {
            try {
                Field field = clazz.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(item);
            } catch (NoSuchFieldException e) {
                clazz = clazz.getSuperclass();
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }
}
