package net.fennora.sytaren.permission;

public class PermissionEmptyView {
}
