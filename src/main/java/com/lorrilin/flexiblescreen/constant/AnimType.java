/*
 * Five int codes, 0 to 4: four directions and a slideshow.
 */
package com.lorrilin.flexiblescreen.constant;

public @interface AnimType {
    int LEFT = 0;
    int RIGHT = 1;
    int TOP = 2;
    int BOTTOM = 3;
    int SLIDESHOW = 4;
}
