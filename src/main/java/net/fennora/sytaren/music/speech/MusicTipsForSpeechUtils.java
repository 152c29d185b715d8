package net.fennora.sytaren.music.speech;

public class MusicTipsForSpeechUtils {
}
