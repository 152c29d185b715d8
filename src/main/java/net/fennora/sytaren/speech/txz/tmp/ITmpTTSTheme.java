package net.fennora.sytaren.speech.txz.tmp;

/**
 * Data the speech engine exchanges with the module; the module reads nothing from it.
 */
public class ITmpTTSTheme {
}
