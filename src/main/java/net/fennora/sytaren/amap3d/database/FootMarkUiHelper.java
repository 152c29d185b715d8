package net.fennora.sytaren.amap3d.database;

public class FootMarkUiHelper {
}
