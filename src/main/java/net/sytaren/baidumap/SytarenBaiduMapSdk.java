package net.sytaren.baidumap;

public class SytarenBaiduMapSdk {
}
