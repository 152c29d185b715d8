package com.lorrilin.data.constant;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Sim卡类型
 */
@IntDef({SimType.TYPE_500, SimType.TYPE_T_BOX})
@Retention(RetentionPolicy.SOURCE)
public @interface SimType {

    /**
     * 500型Sim卡
     */
    int TYPE_500 = 1;

    /**
     * Tbox卡类型
     */
    int TYPE_T_BOX = 3;
}
