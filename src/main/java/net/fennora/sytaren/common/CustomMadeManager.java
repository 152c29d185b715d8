package net.fennora.sytaren.common;

public class CustomMadeManager {
}
