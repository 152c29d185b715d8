/*
 * Sort ranks 0 to 3; they differ from the EcologyType codes, e.g. ADAS is 3 here but 1 there.
 */
package com.lorrilin.data.common;

/**
 * @Description:设备的排序，
 */
public @interface Sortable {
    int DEVICE = 0;
    int TBOX = 1;
    int FLEX_SCREEN = 2;
    int ADAS = 3;

}
