package net.fennora.sytaren.bluetooth.bean;

public interface IDevice {
}
