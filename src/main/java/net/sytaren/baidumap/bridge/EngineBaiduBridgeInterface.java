package net.sytaren.baidumap.bridge;

public class EngineBaiduBridgeInterface {
}
