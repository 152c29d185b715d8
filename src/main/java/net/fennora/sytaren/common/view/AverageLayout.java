package net.fennora.sytaren.common.view;

public class AverageLayout {
}
