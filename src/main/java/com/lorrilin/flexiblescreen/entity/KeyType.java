package com.lorrilin.flexiblescreen.entity;

/**
 * 控制器按键
 * <p>
 * position is the key id on the wire (keyid), 0-3 for the short presses and 4-7 for the long
 * ones, in the same order as the "keytype"/"keyvalue" arrays. type is 1 for a short press and 2
 * for a long press. signal is the factory action of the key.
 */
public enum KeyType {
    SHORT_1(1, 0, 2),
    SHORT_2(1, 1, 4),
    SHORT_3(1, 2, 3),
    SHORT_4(1, 3, 5),
    LONG_1(2, 4, 0),
    LONG_2(2, 5, 0),
    LONG_3(2, 6, 0),
    LONG_4(2, 7, 0);

    private final int type;
    private final int position;
    private final int signal;

    KeyType(int type, int position, int signal) {
        this.type = type;
        this.position = position;
        this.signal = signal;
    }

    /**
     * 按键id对应的按键, an unknown id gives null.
     */
    public static KeyType getKeyType(int keyId) {
        for (KeyType keyType : values()) {
            if (keyType.position == keyId) {
                return keyType;
            }
        }
        return null;
    }

    public int getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }

    public int getSignal() {
        return signal;
    }
}
