package net.fennora.sytaren.music.player;

public interface PlayerEvents {
}
