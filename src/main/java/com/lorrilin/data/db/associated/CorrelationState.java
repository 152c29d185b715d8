package com.lorrilin.data.db.associated;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 仪表设备关联的生态设备状态
 * -1表示拒绝 0 表示没有 1表示有
 */
@IntDef(value = {
        CorrelationState.NOT,
        CorrelationState.NONE,
        CorrelationState.DO,
})
@Retention(RetentionPolicy.SOURCE)
public @interface CorrelationState {
    /**
     * 拒绝关联
     */
    int NOT = -1;
    /**
     * 默认没有的状态
     */
    int NONE = 0;
    /**
     * 完成关联
     */
    int DO = 1;
}
