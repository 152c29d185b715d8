/*
 * Integer codes for device ecology kinds; TYPE_NONE is -1 and the rest run 0 to 5.
 */
package com.lorrilin.data.common;

public @interface EcologyType {
    int TYPE_NONE = -1;
    int TYPE_DEVICE = 0;
    int TYPE_ADAS = 1;
    int TYPE_TBOX = 2;
    int TYPE_TIRE = 3;
    int TYPE_FLEX_SCREEN = 4;
    int TYPE_CENTER_CONTROL = 5;
}
