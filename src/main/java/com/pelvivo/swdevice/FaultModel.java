/*
 * Holds one fault flag per component. `hasFault` is true when the motor, rotation, controller,
 * low-voltage or motor-defect flag is set.
 */
package com.pelvivo.swdevice;

public class FaultModel {
    public boolean isControllerfault;
    public boolean isBrakefault;
    public boolean isMotorfault;
    public boolean isRotationfault;

    public boolean hasFault() {
        return (isMotorfault) || (isRotationfault) || (isControllerfault) || (isLackvoltage) || (isMotordefectNum);
    }

    public boolean isLackvoltage;
    public boolean isMotordefectNum;
}
