package net.fennora.sytaren.navi;

public interface MapContants {
}
