package net.fennora.sytaren.music.ui.mirror.layer;

public class QQMusicListLayer {
}
