package net.fennora.sytaren.system.view;

public class TopProgressBarWebView {
}
