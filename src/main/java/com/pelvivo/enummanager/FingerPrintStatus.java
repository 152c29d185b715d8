/*
 * Eight fingerprint states: four capture steps, success, too long, lift up and fail.
 */
package com.pelvivo.enummanager;

public enum FingerPrintStatus {
    PrintFirst,
    PrintSecond,
    PrintThird,
    PrintFourth,
    PrintSuccess,
    PrintTooLong,
    PrintLiftUp,
    PrintFail,
}
