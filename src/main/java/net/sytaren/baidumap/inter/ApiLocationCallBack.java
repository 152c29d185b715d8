package net.sytaren.baidumap.inter;

public interface ApiLocationCallBack {
}
