package net.fennora.sytaren.system;

public class GlideEngine {
}
