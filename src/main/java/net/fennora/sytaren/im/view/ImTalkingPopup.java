package net.fennora.sytaren.im.view;

public class ImTalkingPopup {
}
