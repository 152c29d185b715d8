package com.lorrilin.flexiblescreen.manager;

import com.lorrilin.flexiblescreen.constant.AnimSpeed;

/**
 * 速度转换: the speed level 1 to 5 kept by the server becomes the screen's animation speed.
 */
public class SpeedConvertManager {

    /**
     * Levels 1 to 5 give AnimSpeed 1, 3, 5, 7 and 9. Any other level gives the default level 3.
     */
    public static int convertSpeed(int level) {
        switch (level) {
            case 1:
                return AnimSpeed.LEVEL_1;
            case 2:
                return AnimSpeed.LEVEL_2;
            case 4:
                return AnimSpeed.LEVEL_4;
            case 5:
                return AnimSpeed.LEVEL_5;
            default:
                return AnimSpeed.LEVEL_3;
        }
    }
}
