/*
 * Integer scene codes, where TURN is 1 and LANE is 1001.
 */
package com.lorrilin.flexiblescreen.ui.scene;

public @interface SceneMode {
    public static final int LANE = 1001;
    public static final int TURN = 1;
}
