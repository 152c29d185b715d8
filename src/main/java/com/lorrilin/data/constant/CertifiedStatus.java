/*
 * Certification states, with NOT_SUPPORT (-1) kept apart from NONE (0) and PASS (1).
 */
package com.lorrilin.data.constant;

public @interface CertifiedStatus {
    int NOT_SUPPORT = -1,NONE = 0, PASS = 1;
}
