package net.fennora.sytaren.music.qq;

public interface QQMusicApi {
}
