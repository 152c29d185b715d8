/*
 * Five animation speed levels as int constants, meant to mark ints that hold such a level; the
 * annotation exists only in source and cannot be read by reflection at run time.
 */
package com.lorrilin.flexiblescreen.constant;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER, ElementType.LOCAL_VARIABLE, ElementType.CONSTRUCTOR})
@Retention(RetentionPolicy.SOURCE)
public @interface AnimSpeed {
    /**
     * 动画速度
     */
    int LEVEL_1 = 1;
    // Levels rise in steps of two: 1, 3, 5, 7, 9.
    int LEVEL_2 = 3;
    int LEVEL_3 = 5;
    int LEVEL_4 = 7;
    int LEVEL_5 = 9;
}
