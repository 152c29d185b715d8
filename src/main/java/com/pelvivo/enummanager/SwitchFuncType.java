package com.pelvivo.enummanager;

/**
 * SwitchFuncType class.
 * <p>
 * Function switch type module.
 */

@Deprecated
public enum SwitchFuncType {
    /**
     * Four switchable functions with ordinals 0 to 3.
     */
    SensingKeyShaking,
    PhoneSensingFunction,
    SideSupportPGear,
    CushionSensing,
}
