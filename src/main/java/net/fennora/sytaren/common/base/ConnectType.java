package net.fennora.sytaren.common.base;

/**
 * How the car's head unit takes part in the projection, as its client info tells.
 */
public enum ConnectType {
    STANDARD(0),
    NI(1),
    DA(2),
    TWICC(3),
    FWNCC(4),
    LIGHT_VEHICLE_ENGINE(5);

    private final int value;

    ConnectType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * STANDARD for a value no type has.
     */
    public static ConnectType fromValue(int value) {
        for (ConnectType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return STANDARD;
    }
}
