/*
 * Int codes for video orientation, where UNKNOWN is 0 so an unset int field reads as unknown.
 */
package com.lorrilin.data.constant;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({VideoMode.UNKNOWN, VideoMode.HORIZONTAL, VideoMode.VERTICAL})
@Retention(RetentionPolicy.SOURCE)
public @interface VideoMode {

    int UNKNOWN = 0;//未知
    int HORIZONTAL = 1;//横屏
    int VERTICAL = 2;//竖屏
}
