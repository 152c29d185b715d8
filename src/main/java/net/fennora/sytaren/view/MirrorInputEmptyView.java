package net.fennora.sytaren.view;

public class MirrorInputEmptyView {
}
