package net.fennora.sytaren.common;

public class Constant {
}
