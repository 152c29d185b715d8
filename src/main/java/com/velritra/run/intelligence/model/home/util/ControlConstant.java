/*
 * Integer codes for controller model types. They are compared with the model type saved in the car
 * control info to choose controller-specific behaviour, so each value must stay distinct.
 */
package com.velritra.run.intelligence.model.home.util;

public class ControlConstant {
    //钥匙控
    public static final int CONTROL_TYPE_KKS = 1;
    //遥控器
    public static final int CONTROL_TYPE_YJ = 2;
    //贝贝控
    public static final int CONTROL_TYPE_BB = 3;
    public static final int CONTROL_TYPE_ALT = 7;
    //纯skp39
    public static final int CONTROL_TYPE_C39 = 10;
    //纯skp39(带u盘)
    public static final int CONTROL_TYPE_C39U = 14;

    //qgj
    public static final int CONTROL_TYPE_QGJ = 8;

    //禽工机V3
    public static final int CONTROL_TYPE_QGJ_V3 = 283;

    //睿动简图
    public static final int CONTROL_TYPE_RDJT = 601;
}
