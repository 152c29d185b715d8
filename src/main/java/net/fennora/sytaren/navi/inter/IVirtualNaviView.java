package net.fennora.sytaren.navi.inter;

public interface IVirtualNaviView {
}
