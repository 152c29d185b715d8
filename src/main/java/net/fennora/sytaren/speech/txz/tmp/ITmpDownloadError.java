package net.fennora.sytaren.speech.txz.tmp;

public enum ITmpDownloadError {
    NONE,
    NET_ERR,
    FILE_ERR
}
