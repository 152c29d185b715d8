package net.fennora.sytaren.system.source_bean;

public class DrawableBean {
}
