package net.sytaren.baidumap.base.adapter;

public class ViewFinder {
}
