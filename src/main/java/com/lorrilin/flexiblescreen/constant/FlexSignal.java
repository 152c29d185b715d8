package com.lorrilin.flexiblescreen.constant;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * BRAKE, the turns, TIRE_EXP and ADAS_EXP are numbered differently from SignalType, so map between
 * the two by name. NONE, DOUBLE_FLASH, nav 7 to 11 and UNKNOWN agree. Content types take 1001 to
 * 1006.
 */
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER, ElementType.LOCAL_VARIABLE,
        ElementType.CONSTRUCTOR})
public @interface FlexSignal {

    //无
    int NONE = 0;
    //刹车
    int BRAKE = 1;
    //左转
    int LEFT_TURN = 2;
    //右转
    int RIGHT_TURN = 3;
    //双闪
    int DOUBLE_FLASH = 4;
    //爆胎
    int TIRE_EXP = 6;
    //事故
    int ADAS_EXP = 5;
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
    //无导航
    int NAV_NONE = -2;
    //动画
    int ANIM = 1005;
    //图片
    int IMAGE = 1003;
    //Gif
    int GIF = 1002;
    //文字
    int TEXT = 1001;
    //语音文字
    int SPEECH_TEXT = 1006;
    //停止场景
    int STOP_SCENE = 2000;
    //未知
    int UNKNOWN = -1;
    //透传文件
    int TRANSFER_FILE = 10000;
    //透传OTA
    int TRANSFER_OTA = 3000;
    //留白
    int GRAF = 1004;

}
