/*
 * Int codes for the four main tabs, numbered 1 to 4 with no zero value and checked by lint through
 * @IntDef with SOURCE retention.
 */
package com.lorrilin.data.constant;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({TabId.HOME, TabId.SERVICE, TabId.MALL, TabId.MINE})
@Retention(RetentionPolicy.SOURCE)
public @interface TabId {

    int HOME = 1;
    int SERVICE = 2;
    int MALL = 3;
    int MINE = 4;
}
