package com.pelnorex.thinkride.constants;

import androidx.annotation.IntDef;

/**
 * 操作结果
 */
@IntDef(value = {
        ActResult.OK,
        ActResult.FAIL,
        ActResult.NET_ERROR,
        ActResult.OTHER})
public @interface ActResult {
    /**
     * 成功
     */
    int OK = 1;
    /**
     * 失败
     */
    int FAIL = 2;
    /**
     * 网络异常
     */
    int NET_ERROR = 3;
    /**
     * 其他
     */
    int OTHER = 4;
}
