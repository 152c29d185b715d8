package net.fennora.sytaren.mirror;

public class VirtualScreenRootMirrorPermission {
}
