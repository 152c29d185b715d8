package net.fennora.sytaren.common.base.inter;

public interface OnImPlayingListener {
}
