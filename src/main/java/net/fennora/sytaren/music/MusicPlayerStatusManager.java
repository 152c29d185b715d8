package net.fennora.sytaren.music;

public class MusicPlayerStatusManager {
}
