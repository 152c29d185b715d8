package net.fennora.sytaren.music.ui.mirror;

public class MusicFragmentLayer {
}
