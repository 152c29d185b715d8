package net.fennora.sytaren.config;

public class EcSdkConfig {
}
