package net.fennora.sytaren.navi.hud;

public class HUDManager {
}
