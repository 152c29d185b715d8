package net.fennora.sytaren.speech.engine;

/**
 * Told of the wake-up nickname the speech engine takes; the module passes none.
 */
public interface ITmpNicknameListener {
}
