package net.fennora.sytaren.speech.view;

public class VoiceView {
}
