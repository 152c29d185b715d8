package net.sytaren.baidumap.utils;

public class BMapAuthManager {
}
