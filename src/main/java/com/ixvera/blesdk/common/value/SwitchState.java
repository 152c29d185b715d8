package com.ixvera.blesdk.common.value;

/**
 * OFF is declared first, so its ordinal is 0 and ON's is 1.
 */
public enum SwitchState {
    OFF, // 关
    ON, // 开
}
