/*
 * Holds a password unlock setting: switch state, category, type, optional maximum length and the
 * password text.
 */
package com.ixvera.blesdk.common.value;

public class OpPasswordUnlock {
    public static final int CATE_DEFAULT = 0;
    public static final int CATE_TEMP = 1;

    public static final int TYPE_NUMERIC = 1;

    public SwitchState state;
    public int cate;
    public int type;
    public int maxLength;
    public String password;

    /**
     * Leaves maxLength at 0. This constructor takes state first, while the other constructor takes
     * it fourth, so callers must match each signature's order.
     */
    public OpPasswordUnlock(SwitchState state, int cate, int type, String password) {
        this.cate = cate;
        this.type = type;
        this.password = password;
        this.state = state;
    }

    public OpPasswordUnlock(int cate, int type, int maxLength, SwitchState state, String password) {
        this.cate = cate;
        this.type = type;
        this.maxLength = maxLength;
        this.state=state;
        this.password = password;
    }
}
