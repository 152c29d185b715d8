package net.fennora.sytaren.bridge;

public class OpenMirrorAppBridge {
}
