/*
 * Header strings in name:value form that match the headers SQCacheInterceptor reads: CACHE_FOR_
 * constants put a lifetime in milliseconds under the tag header, and TEMP_CACHE_ constants put a
 * slot name under the temp header.
 */
package com.pelnorex.thinkride.http;

public @interface SQHttpCacheConfig {
    String TAG = "sq_http_cache_tag";
    String TEMP_TAG = "sq_http_cache_temp:";
    String TEMP_CACHE_TIRE_CONFIG = TEMP_TAG + "tire_config";
    String TEMP_CACHE_TIRE_MAC = TEMP_TAG + "tire_mac";
    String TEMP_CACHE_OTA = TEMP_TAG + "ota";
    String TEMP_CACHE_NAVI_CONFIG = TEMP_TAG + "cache_navi_config";
    String TEMP_CACHE_VOICE_SWITCH = TEMP_TAG + "voice_switch";
    String CACHE_FOR_ONE_HOUR = TAG + ":" + (1000 * 60 * 60);
    String CACHE_FOR_ONE_HOUR_HALF = TAG + ":" + (1000 * 60 * 30);
    String CACHE_FOR_ONE_DAY = TAG + ":" + (1000 * 60 * 60 * 24);
    /**
     * The long literal keeps 2,592,000,000 ms from overflowing int, whose maximum is
     * 2,147,483,647; the one-day value, 86,400,000, fits in an int.
     */
    String CACHE_FOR_ONE_ONE_MONTH = TAG + ":" + (1000L * 60 * 60 * 24 * 30);
}
