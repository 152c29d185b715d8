package net.fennora.sytaren.music.ui.mirror.radio;

public class RadioLayer {
}
