package net.fennora.sytaren.sdk_communication;

/**
 * Outcome of reading one frame (CmdBaseHead.read).
 */
public enum Status {
    OK,
    TimeOut,
    ReadHeadError,
    MagicError,
    LengthError,
    ReadDataError
}
