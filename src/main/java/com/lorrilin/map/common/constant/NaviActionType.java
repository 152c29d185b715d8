package com.lorrilin.map.common.constant;

/**
 * 导航状态切换类型
 */
public @interface NaviActionType {

    //正常状态
    int NONE = 0;

    //急刹车
    int BRAKE = 1;

    //左转向灯开启
    int LEFT_TURN = 2;

    //右转向灯开启
    int RIGHT_TURN = 3;

    //双闪开启
    int DOUBLE_FLASH = 4;

    /**
     * Values 0 to 6 describe vehicle states. Navigation actions use 7 to 11, plus -2 and -1.
     */
    int ADAS_EXP = 5;

    int TIRE_EXP = 6;

    /** 导航action ***/

    //取消导航
    int NAV_NONE = -2;

    //未知情况
    int UNKNOWN = -1;

    //左转
    int NAV_LEFT_TURN = 7;

    //右转
    int NAV_RIGHT_TURN = 8;

    //掉头
    int NAV_U_TURN = 9;

    //向左变道
    int NAV_LEFT_SLIDE = 10;

    //向右变道
    int NAV_RIGHT_SLIDE = 11;
}
