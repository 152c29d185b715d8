package com.fennora.epsdk;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The last instrument data the dashboard reported, one value per item. The native library puts
 * each value as it arrives (put); an item not reported yet reads as 0 or null.
 */
public class EPMInstDataSet {

    private static final Map<EPMInstDataEnum, Object> sValues = new ConcurrentHashMap<>();

    static void put(EPMInstDataEnum item, Object value) {
        if (value == null) {
            sValues.remove(item);
        } else {
            sValues.put(item, value);
        }
    }

    public static int getInt(EPMInstDataEnum item) {
        Object value = sValues.get(item);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public static long getLong(EPMInstDataEnum item) {
        Object value = sValues.get(item);
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }

    public static double getDouble(EPMInstDataEnum item) {
        Object value = sValues.get(item);
        return value instanceof Number ? ((Number) value).doubleValue() : 0d;
    }

    public static String getString(EPMInstDataEnum item) {
        Object value = sValues.get(item);
        return value == null ? null : value.toString();
    }
}
