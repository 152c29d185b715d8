package net.sytaren.baidumap.communication;

public class DataInputManager {
}
