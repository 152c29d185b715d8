/*
 * Process-wide cache of DeviceFunction objects keyed by product code, guarded by one lock. Lookups
 * with an empty or unknown code return DeviceFunction.defaultFunction() instead of null.
 */
package com.lorrilin.data;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class DeviceFunctionManager {

    private static Object lock = new Object();

    private static final Map<String, DeviceFunction> cacheFunctionMap = new HashMap<>();

    public static DeviceFunction get(String productCode) {
        if (TextUtils.isEmpty(productCode)) return DeviceFunction.defaultFunction();
        synchronized (lock) {
            if (!cacheFunctionMap.containsKey(productCode)) return DeviceFunction.defaultFunction();
            return cacheFunctionMap.get(productCode);
        }
    }

    /**
     * A later function with the same product code replaces the earlier one. One cached under an
     * empty code is never read, because get returns the default before looking.
     */
    public static void cacheFunction(DeviceFunction deviceFunction) {
        synchronized (lock) {
            cacheFunctionMap.put(deviceFunction.getProductCode(), deviceFunction);
        }
    }
}
