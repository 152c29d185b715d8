package com.pelvivo.enummanager;

/**
 * Four numbered steps, then key repeat, key conflict, success and failure outcomes.
 */
public enum ConfigurationSteps {
    FirstStep,
    SecondStep,
    ThirdStep,
    FourthStep,
    KeyRepeat,
    KeyConflict,
    Success,
    ConfigurationFail,
}
