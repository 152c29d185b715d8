/*
 * Seven zoom steps where LEVEL_n equals n − 4, so LEVEL_1 is -3, LEVEL_4 is 0 and LEVEL_6 is 2;
 * the annotation is kept in source only.
 */
package com.lorrilin.data.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER, ElementType.LOCAL_VARIABLE,
         ElementType.CONSTRUCTOR})
public @interface NaviZoomLevel {
    int LEVEL_1 = -3;
    int LEVEL_2 = -2;
    int LEVEL_3 = -1;
    int LEVEL_4 = 0;
    int LEVEL_5 = 1;
    int LEVEL_6 = 2;
    int LEVEL_7 = 3;

}
