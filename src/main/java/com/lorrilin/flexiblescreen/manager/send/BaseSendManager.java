/*
 * Holds the device address shared by the concrete send managers, plus a loss counter and its
 * limit; setBleAddress stores the address that getBleAddress returns.
 */
package com.lorrilin.flexiblescreen.manager.send;

public abstract class BaseSendManager implements ISendManager {

    public String bleAddress;

    public volatile int lossCount = 0;

    public static final int MAX_LOSS_COUNT = 3;

    public String getBleAddress() {
        return bleAddress;
    }

    @Override
    public void setBleAddress(String bleAddress) {
        this.bleAddress = bleAddress;
    }
}
