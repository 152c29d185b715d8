package net.fennora.sytaren;

public class JAdbd {
}
