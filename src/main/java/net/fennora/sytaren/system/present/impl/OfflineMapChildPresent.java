package net.fennora.sytaren.system.present.impl;

public class OfflineMapChildPresent {
}
