package net.sytaren.baidumap.presenter;

public class MirrorBikeViewProvider {
}
