package net.fennora.sytaren.ble_net.bean;

public class BuildNetStatusInfo {
}
