package net.fennora.sytaren.speech.tts;

public interface IFlytekTTS {
}
