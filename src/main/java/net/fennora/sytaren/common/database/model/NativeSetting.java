package net.fennora.sytaren.common.database.model;

public class NativeSetting {
}
