package net.fennora.sytaren.amap3d.database.model;

public class FootMarkModel {
}
