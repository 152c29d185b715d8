/*
 * Integer codes 0 to 2, one for each source from which car info is read.
 */
package com.lorrilin.data.constant;

public @interface CarInfoSource {
    /** 仪表读取 */
    int S_METER = 0;
    /** T7读取 */
    int S_T7 = 1;
    /** 中控屏读取 */
    int S_CENTRAL_CONTROL = 2;
}
