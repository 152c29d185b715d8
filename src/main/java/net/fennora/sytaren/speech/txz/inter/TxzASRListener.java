package net.fennora.sytaren.speech.txz.inter;

public interface TxzASRListener {
}
