package net.fennora.sytaren.navi.driver.view.i;

public interface IMapModeView {
}
