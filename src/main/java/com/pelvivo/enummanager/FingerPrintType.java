/*
 * Two fingerprint types, distinguished only by the names Three and Five.
 */
package com.pelvivo.enummanager;

public enum FingerPrintType {
    FingerPrintType_Three,
    FingerPrintType_Five,
}
