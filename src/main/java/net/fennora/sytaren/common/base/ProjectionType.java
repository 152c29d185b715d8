package net.fennora.sytaren.common.base;

/**
 * What the car's screen shows: the virtual map drawn for it, the phone's screen (true mirror) or
 * the split screen of the car's own pages beside the phone's.
 */
public enum ProjectionType {
    VIRTUAL_MAP(1),
    TRUE_MIRROR(2),
    SPLIT_SCREEN(3);

    private final int value;

    ProjectionType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
