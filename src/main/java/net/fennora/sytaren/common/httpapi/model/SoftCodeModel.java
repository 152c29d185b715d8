package net.fennora.sytaren.common.httpapi.model;

public class SoftCodeModel {
}
