package net.fennora.sytaren.speech;

public class SpeechMultiFragment {
}
