package net.fennora.sytaren.speech.txz.tmp;

/**
 * A player the speech engine plays its audio with.
 */
public interface ITmpTxzPlayer {

    /**
     * Makes the engine's players; the module hands none in.
     */
    interface Builder {
    }
}
