package net.sytaren.baidumap.event;

public class ListenerImp {
}
