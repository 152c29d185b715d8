package net.fennora.sytaren.navi.layer.helper;

public class MirrorImHelper {
}
