/*
 * Eight outcomes a command send can report, from success to unknown command.
 */
package com.pelvivo.enummanager;

public enum CommandStatus {
    SendSuccess,
    SendFail,
    Timeout,
    SendFrequently,
    InvalidCommand,
    PermissionError,
    InvalidData,
    unknownCommand,
}
