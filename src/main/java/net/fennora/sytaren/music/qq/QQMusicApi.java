package net.fennora.sytaren.music.qq;

public class QQMusicApi {
}
