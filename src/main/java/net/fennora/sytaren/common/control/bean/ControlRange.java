package net.fennora.sytaren.common.control.bean;

public class ControlRange {
}
