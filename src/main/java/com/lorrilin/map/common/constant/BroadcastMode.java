/*
 * Int constants for the voice broadcast mode: concise 1, detailed 2, silent 3.
 */
package com.lorrilin.map.common.constant;

public @interface BroadcastMode {

    int MODE_CONCISE = 1;//简洁
    int MODE_DETAILED = 2;//详细
    int MODE_SILENCE = 3;//静音
}
