package net.fennora.sytaren.im.view;

public class MirrorTalkiePopup {
}
