package net.fennora.sytaren.speech.tts;

public class TTS_SPEAK_LEVEL {
}
