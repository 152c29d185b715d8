package net.fennora.sytaren.common.database.model;

/** One stored on/off setting. */
public class NativeSetting {
    private final String key;
    private final boolean booleanValue;

    public NativeSetting(String key, boolean booleanValue) {
        this.key = key;
        this.booleanValue = booleanValue;
    }

    public String getKey() {
        return key;
    }

    public boolean getBooleanValue() {
        return booleanValue;
    }
}
