package net.fennora.sytaren.navi.helper.bean;

public class ImMessage {
}
