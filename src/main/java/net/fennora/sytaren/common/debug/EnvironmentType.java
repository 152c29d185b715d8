package net.fennora.sytaren.common.debug;

/**
 * The server environment the module talks to.
 */
public enum EnvironmentType {
    ONLINE(0),
    PRE_RELEASE(1),
    TEST(2);

    private final int value;

    EnvironmentType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * ONLINE for a value no environment has.
     */
    public static EnvironmentType convert(int value) {
        for (EnvironmentType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return ONLINE;
    }
}
