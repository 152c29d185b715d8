/*
 * Process-wide key-value store, held in a static HashMap shared by all callers.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class GlobalCache {
    public static Map<String, Object> store = new HashMap<>();
    public static boolean enabled;

    public static void clear() {
        store.clear();
    }

    public static void put(String key, Object val) {
        store.put(key, val);
    }

    public static Object get(String key) {
        // Returns null both for a missing key and for a key stored with a null value.
        if (store.containsKey(key)) {
            return store.get(key);
        } else {
            return null;
        }
    }
}
