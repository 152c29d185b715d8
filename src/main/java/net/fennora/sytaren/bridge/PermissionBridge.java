package net.fennora.sytaren.bridge;

public class PermissionBridge {
}
