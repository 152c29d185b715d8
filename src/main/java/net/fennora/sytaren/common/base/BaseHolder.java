package net.fennora.sytaren.common.base;

public class BaseHolder {
}
