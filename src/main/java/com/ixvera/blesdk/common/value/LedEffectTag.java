/*
 * Tag codes for LED effects: action tags start at 1, and status tags follow after a reserved
 * action range.
 */
package com.ixvera.blesdk.common.value;

public interface LedEffectTag {
    int TAG_ACTION_UNLOCK = 0x01;   // 解锁
    int TAG_ACTION_LOCK = 0x02;     // 锁车
    int TAG_ACTION_POWER_ON = 0x03; // 上电
    int TAG_ACTION_POWER_OFF = 0x04;     // 断电
    /**
     * Reserves codes up to 20 for actions; standby is 21, so the status tags run from 21 to 25.
     */
    int END_OF_ACTION_TAG = TAG_ACTION_POWER_OFF + 16;
    int TAG_STATUS_STANDBY = TAG_ACTION_POWER_OFF + 17; // 待机
    int TAG_STATUS_PARKING = TAG_STATUS_STANDBY + 1; // 驻车
    int TAG_STATUS_RIDING = TAG_STATUS_STANDBY + 2; // 骑行
    int TAG_STATUS_NOTIFICATION = TAG_STATUS_STANDBY + 3; // 通知
    int TAG_STATUS_WARNING = TAG_STATUS_STANDBY + 4; // 告警
}
