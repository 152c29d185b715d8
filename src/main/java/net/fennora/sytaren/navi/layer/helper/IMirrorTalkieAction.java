package net.fennora.sytaren.navi.layer.helper;

public interface IMirrorTalkieAction {
}
