/*
 * Binds each command constant to a one-byte opCode, from 1 to 12, held in the final opCode field.
 */
package com.pelvivo.enummanager;

public enum NomalCommand {
    DeviceOutSafe((byte) 1),
    DeviceSetSafe((byte) 2),
    DeviceOpenEleDoor((byte) 3),
    DeviceCloseEleDoor((byte) 4),

    DeviceSetSafeNoSound((byte) 5),
    DeviceSetSafeSound((byte) 6),
    DeviceOpenSeat((byte) 7),
    DeviceFindBike((byte) 8),
    DeadLockOn((byte) 9),
    DeadLockOff((byte) 10),

    /**
     * These two constants reuse opCodes 9 and 10 from DeadLockOn and DeadLockOff, so a byte alone
     * cannot identify a single constant.
     */
    @Deprecated DeviceInductionOutSafe((byte) 9),
    @Deprecated DeviceInductionSetSafe((byte) 10),
    @Deprecated DeviceOpenTirePressureAlarm((byte) 11),
    @Deprecated DeviceCloseTirePressureAlarm((byte) 12);

    public final byte opCode;

    NomalCommand(byte opCode) {
        this.opCode = opCode;
    }
}
