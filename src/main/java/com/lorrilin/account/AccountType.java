/*
 * Int constants marking an account's region, checked at compile time through IntDef.
 */
package com.lorrilin.account;

import androidx.annotation.IntDef;

@IntDef({
        AccountType.DEFAULT,
        AccountType.OVERSEA
})
public @interface AccountType {
    //中国区域
    int DEFAULT = 0;
    //海外区域
    int OVERSEA = 1;
}
