package net.fennora.sytaren.speech.txz.tmp;

/**
 * An adapter the speech engine takes (ITmpAdapterManager); the module hands none in.
 */
public interface ITmpICallSearch {
}
