package net.fennora.sytaren.music.player;

public class PlayerStates {
}
