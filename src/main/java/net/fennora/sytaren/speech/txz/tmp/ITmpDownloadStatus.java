package net.fennora.sytaren.speech.txz.tmp;

/**
 * The state of a voice resource's download; the order is that of the engine's callbacks.
 */
public enum ITmpDownloadStatus {
    IDLE,
    DOWNLOADING,
    CANCELED,
    DOWNLOADED,
    FAILED
}
