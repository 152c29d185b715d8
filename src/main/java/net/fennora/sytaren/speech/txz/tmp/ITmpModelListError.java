package net.fennora.sytaren.speech.txz.tmp;

public enum ITmpModelListError {
    OK,
    NET_ERR
}
