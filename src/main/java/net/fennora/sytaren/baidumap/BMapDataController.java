package net.fennora.sytaren.baidumap;

public class BMapDataController {
}
