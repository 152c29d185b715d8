/*
 * Twelve fingerprint states: four capture steps, success, fail, finger up and down, wait, and
 * three deletion outcomes.
 */
package com.pelvivo.enummanager;

public enum FingerPrintSdkStatus {
    PrintFirst,
    PrintSecond,
    PrintThird,
    PrintFourth,
    PrintSuccess,
    PrintFail,
    PrintUp,
    PrintDown,
    PrintWait,
    PrintDelete,
    PrintDeleteFail,
    PrintDeleteSuccess,
}
