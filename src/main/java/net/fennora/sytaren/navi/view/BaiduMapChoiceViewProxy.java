package net.fennora.sytaren.navi.view;

public class BaiduMapChoiceViewProxy {
}
