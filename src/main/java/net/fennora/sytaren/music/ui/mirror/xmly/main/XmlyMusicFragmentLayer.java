package net.fennora.sytaren.music.ui.mirror.xmly.main;

public class XmlyMusicFragmentLayer {
}
