package net.fennora.sytaren.common.base;

public interface WifiDirectCallBack {
}
