/*
 * Operation codes; INVALID is first, so its ordinal is zero.
 */
package com.ixvera.blesdk.common.value;

public enum OpCode {
    INVALID,
    ADD,
    DEL,
    GET,
    SET,
    OPEN,
    CLOSE;
}
