/*
 * Source-only int codes for shift effects: NONE 0, HORIZONTAL 1, VERTICAL 2. ALL is 3, which
 * equals 1 | 2.
 */
package com.lorrilin.flexiblescreen.constant;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER, ElementType.LOCAL_VARIABLE, ElementType.CONSTRUCTOR})
@Retention(RetentionPolicy.SOURCE)
public @interface OffsetType {
    /**
     * 位移效果
     */
    int NONE = 0;
    int HORIZONTAL = 1;
    int VERTICAL = 2;
    int ALL = 3;
}
