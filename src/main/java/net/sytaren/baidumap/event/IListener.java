package net.sytaren.baidumap.event;

public interface IListener {
}
