/*
 * Source-only int codes for vehicle signals. Several values differ from FlexSignal: BRAKE is 3
 * here and 1 there, LEFT_TURN is 1 here and 2 there, and TIRE_EXP and ADAS_EXP are swapped. A
 * value from one set must be mapped before it is used with the other.
 */
package com.lorrilin.flexiblescreen.constant;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER, ElementType.LOCAL_VARIABLE, ElementType.CONSTRUCTOR})
public @interface SignalType {

    //无
    int NONE = 0;
    //刹车
    int BRAKE = 3;
    //左转
    int LEFT_TURN = 1;
    //右转
    int RIGHT_TURN = 2;
    //双闪
    int DOUBLE_FLASH = 4;
    //爆胎
    int TIRE_EXP = 5;
    //事故
    int ADAS_EXP = 6;
    //导航左转
    int NAV_LEFT_TURN = 7;
    //导航右转
    int NAV_RIGHT_TURN = 8;
    //掉头
    int NAV_U_TURN = 9;
    //左转滑行
    int NAV_LEFT_SLIDE = 10;
    //右转滑行
    int NAV_RIGHT_SLIDE = 11;
    //未知
    int UNKNOWN = -1;
}
