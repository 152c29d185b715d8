package net.fennora.sytaren.music.view;

public interface IPlaying {
}
