/*
 * Five text speed levels, 1 to 5 in steps of one, unlike the AnimSpeed levels 1, 3, 5, 7, 9.
 */
package com.lorrilin.flexiblescreen.constant;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER, ElementType.LOCAL_VARIABLE, ElementType.CONSTRUCTOR})
@Retention(RetentionPolicy.SOURCE)
public @interface TextSpeed {
    /**
     * 文字速度
     */
    int LEVEL_1 = 1;
    // Consecutive levels, so the level number can also serve as a rank.
    int LEVEL_2 = 2;
    int LEVEL_3 = 3;
    int LEVEL_4 = 4;
    int LEVEL_5 = 5;
}
