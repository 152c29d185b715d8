package net.fennora.sytaren.sdk_communication;

/**
 * Whether the sender of a command waits for the car's answer frame (Wait) or sends and goes on
 * (None), as streamed audio does.
 */
public enum ResponseExecute {
    None,
    Wait
}
