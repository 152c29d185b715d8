package net.fennora.sytaren.navi.layer.adapter;

public class MirroWeatherItemHolder {
}
