package net.fennora.sytaren.bluetooth.bean;

import java.util.UUID;

/**
 * A Bluetooth device the phone is linked to, known by its address and the service it was linked
 * through.
 */
public class IDevice {
    public final String address;
    public final UUID uuid;

    public IDevice(String address, UUID uuid) {
        this.address = address;
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        return "IDevice{" + address + ", " + uuid + '}';
    }
}
