package net.fennora.sytaren.speech.txz;

public class TxzShowingObject {
}
