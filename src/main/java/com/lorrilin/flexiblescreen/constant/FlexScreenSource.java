/*
 * Two int source codes: app is 0 and car is 1.
 */
package com.lorrilin.flexiblescreen.constant;

public @interface FlexScreenSource {

    int app = 0x00;

    int car = 0x01;

}
