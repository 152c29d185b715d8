package net.fennora.sytaren.sdk_communication.M2P;

/**
 * The kind of vehicle an MCU reports in its client info (project_type).
 */
public enum MIProjectType {
    UNKNOWN(0),
    MOTORCYCLE(1),
    ELECTRIC_BIKE(2),
    CAR(3);

    private final int value;

    MIProjectType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Throws IllegalArgumentException for a value no type has.
     */
    public static MIProjectType convert(int value) {
        for (MIProjectType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        throw new IllegalArgumentException("unknown project type " + value);
    }
}
