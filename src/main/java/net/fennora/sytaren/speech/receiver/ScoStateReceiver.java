package net.fennora.sytaren.speech.receiver;

public class ScoStateReceiver {
}
