package net.fennora.sytaren.im.bean;

public interface ITalkieMessage {
}
