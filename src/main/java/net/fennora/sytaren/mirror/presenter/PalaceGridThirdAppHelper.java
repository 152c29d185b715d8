package net.fennora.sytaren.mirror.presenter;

public class PalaceGridThirdAppHelper {
}
