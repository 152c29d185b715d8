package net.fennora.sytaren.common.eventbus;

public class EventCenter {
}
