package net.fennora.sytaren.navi.layer.driver;

public interface ITalkieAction {
}
