package net.fennora.sytaren.common;

/** Values the module's pages share. */
public final class Constant {
    /** The speed (km/h) of a simulated navigation, also shown as the speed while it runs. */
    public static final int EMULATOR_NAVIGATION_SPEED = 60;

    private Constant() {
    }
}
