/*
 * Two configuration outcomes: ConfigurationSuccess and ConfigurationFail.
 */
package com.pelvivo.enummanager;

public enum CallbackStatus {
    ConfigurationSuccess,
    ConfigurationFail,
}
