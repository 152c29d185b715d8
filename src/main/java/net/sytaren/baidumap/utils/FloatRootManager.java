package net.sytaren.baidumap.utils;

public class FloatRootManager {
}
