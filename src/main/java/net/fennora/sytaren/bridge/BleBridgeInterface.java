package net.fennora.sytaren.bridge;

public interface BleBridgeInterface {
}
