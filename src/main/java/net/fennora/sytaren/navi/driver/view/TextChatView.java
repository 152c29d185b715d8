package net.fennora.sytaren.navi.driver.view;

public class TextChatView {
}
