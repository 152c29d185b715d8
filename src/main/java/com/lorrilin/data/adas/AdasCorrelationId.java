package com.lorrilin.data.adas;

import androidx.annotation.IntRange;

/**
 * ADAS事件关联事件ID
 */
public interface AdasCorrelationId {
    /**
     * 不存在关联事件
     */
    @IntRange(from = 0, to = 0)
    int NOT = 0;
    /**
     * 事件ID未初始化的状态
     */
    @IntRange(from = -1, to = -1)
    int NONE = -1;
}
