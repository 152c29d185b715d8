package net.fennora.sytaren.music.manager;

public class MusicPlaying {
}
