package net.fennora.sytaren.navi.model;

public class LocationInfo {
}
