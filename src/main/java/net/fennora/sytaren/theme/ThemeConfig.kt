package net.fennora.sytaren.theme

import org.json.JSONArray
import org.json.JSONObject

/**
 * The built-in wallpapers: key, name and the asset names of the thumbnail and of the landscape and
 * portrait pictures. "xclt" is the default.
 */
val WALLPAPER_CONFIG_JSON_ARRAY: JSONArray
    get() = JSONArray().apply {
        put(wallpaper("xclt", "星辰流淌"))
        put(wallpaper("blue", "深海蓝"))
        put(wallpaper("green", "森林绿"))
    }

private fun wallpaper(key: String, name: String): JSONObject = JSONObject().apply {
    put("key", key)
    put("name", name)
    put("thumbnail", "wallpaper_${key}_thumbnail")
    put("horizontal", "wallpaper_${key}_horizontal")
    put("vertical", "wallpaper_${key}_vertical")
}
