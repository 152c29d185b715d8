package net.fennora.sytaren.system.layer;

public class DestroyAccountLayer {
}
