/*
 * Int constants for scene types 1 to 3, scene limits, and change types 0 to 2.
 */
package com.lorrilin.flexiblescreen.constant;

/**
 * 场景设定
 */
public @interface Scene {

    int TYPE_TURN = 1;
    int TYPE_LANES = 2;
    int TYPE_EARL = 3;

    /**
     * 最多可创建场景数量
     */
    int SCENE_CAN_CREATE_NUM = 2;
    /**
     * 场景按键次数
     */
    int SCENE_KEY_MAX = 8;

    int CHANGE_TYPE_0 = 0;
    int CHANGE_TYPE_1 = 1;
    int CHANGE_TYPE_2 = 2;

}
