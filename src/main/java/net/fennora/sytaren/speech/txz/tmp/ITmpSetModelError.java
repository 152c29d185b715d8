package net.fennora.sytaren.speech.txz.tmp;

public enum ITmpSetModelError {
    OK,
    NOT_DOWNLOADED,
    ENGINE_ERR
}
