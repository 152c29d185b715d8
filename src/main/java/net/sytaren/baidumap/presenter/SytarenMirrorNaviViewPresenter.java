package net.sytaren.baidumap.presenter;

public class SytarenMirrorNaviViewPresenter {
}
