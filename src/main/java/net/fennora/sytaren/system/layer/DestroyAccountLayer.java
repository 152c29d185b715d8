package net.fennora.sytaren.system.layer;

public interface DestroyAccountLayer {
}
