/*
 * Mutable pairing of a switchable function type with its switch status; both stay public and can
 * be reassigned after construction.
 */
package com.ixvera.blesdk.common.value;

import com.pelvivo.enummanager.FuncSwitchStatus;
import com.pelvivo.enummanager.SwitchFuncType;

public class FuncSettings {
    public SwitchFuncType typ;
    public FuncSwitchStatus status;

    public FuncSettings(SwitchFuncType typ, FuncSwitchStatus status) {
        this.typ = typ;
        this.status = status;
    }
}
