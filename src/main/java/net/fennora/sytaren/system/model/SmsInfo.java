package net.fennora.sytaren.system.model;

public class SmsInfo {
}
