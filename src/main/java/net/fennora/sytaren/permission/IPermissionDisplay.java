package net.fennora.sytaren.permission;

public interface IPermissionDisplay {
}
