package net.fennora.sytaren.navi.speech.helper;

public class MapHelper {
}
