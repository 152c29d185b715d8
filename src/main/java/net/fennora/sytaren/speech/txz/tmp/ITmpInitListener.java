package net.fennora.sytaren.speech.txz.tmp;

/**
 * A listener of the speech engine; the module passes none.
 */
public interface ITmpInitListener {
}
