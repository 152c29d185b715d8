/*
 * Lists the allowed int values for a shape type, from 0 to 4: horizontal bar, circle, breathing
 * ball, vertical bar and extra-large vertical bar.
 */
package com.pelnorex.thinkride.base;

import androidx.annotation.IntDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The annotation may be placed on fields, methods, parameters, local variables and constructors.
 * SOURCE retention leaves the checking to lint only.
 */
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER, ElementType.LOCAL_VARIABLE, ElementType.CONSTRUCTOR})
@Retention(RetentionPolicy.SOURCE)
@IntDef(value = {ShapeType.HORIZONTAL,
        ShapeType.CIRCLE,
        ShapeType.PING_PONG,
        ShapeType.VERTICAL
        ,ShapeType.VERTICAL_BIG})
public @interface ShapeType {
    /**
     * 横条
     */
    int HORIZONTAL = 0;
    /**
     * 圆形
     */
    int CIRCLE = 1;
    /**
     * 圆球呼吸灯
     */
    int PING_PONG = 2;
    /**
     * 纵条
     */
    int VERTICAL = 3;
    /**
     * 超大纵条
     */
    int VERTICAL_BIG = 4;
}
