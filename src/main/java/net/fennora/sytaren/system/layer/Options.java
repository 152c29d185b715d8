package net.fennora.sytaren.system.layer;

public class Options {
}
