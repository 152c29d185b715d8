package net.fennora.sytaren.common.entity;

public class PathStrategy {
}
