/*
 * TBox type tags; isPioneerTBox compares against T_BOX_PIONEER.
 */
package com.lorrilin.data.tbox;

//TBox类型标签
public @interface TBoxConstants {
    int T_BOX_PIONEER = 1;
    int T_BOX_SELF = 2;
    int T_INTELLIGENT_CENTRAL_CONTROL = 3;
}
