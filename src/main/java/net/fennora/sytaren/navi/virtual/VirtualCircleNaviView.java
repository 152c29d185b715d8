package net.fennora.sytaren.navi.virtual;

public class VirtualCircleNaviView {
}
