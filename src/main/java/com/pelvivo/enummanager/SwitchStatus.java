package com.pelvivo.enummanager;

/**
 * SwitchStatus class.
 * <p>
 * Function switch state module.
 */

@Deprecated
public enum SwitchStatus {
    /**
     * Close has ordinal 0 and Open has ordinal 1.
     */
    Close,
    Open,
}
