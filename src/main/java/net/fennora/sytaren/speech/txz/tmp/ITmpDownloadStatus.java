package net.fennora.sytaren.speech.txz.tmp;

/**
 * The state of a voice resource's download; the order is that of the engine's callbacks (the
 * downloader reads the ordinal: 1 downloading, 3 finished, 2 and 4 failed).
 */
public enum ITmpDownloadStatus {
    UNKNOWN,
    DOWNLOADING,
    ERROR,
    FINISH,
    FORBID
}
