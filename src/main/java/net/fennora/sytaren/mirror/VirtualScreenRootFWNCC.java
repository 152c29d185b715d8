package net.fennora.sytaren.mirror;

public class VirtualScreenRootFWNCC {
}
