/*
 * Holds one tire pressure sensor's readings plus a flag byte. The upper four bits of that byte are
 * alert bits, which the has...Alert methods read. A negative pressure means the sensor has no
 * signal, and a temperature of -400 means it is unknown.
 */
package com.ixvera.blesdk.common.value;

/**
 * 胎压传感器信息
 */
public class TirePressureSensorInfo {
    public int seq;
    public String mac;
    public int tag;
    public float alertPressureLow;
    public float alertPressureHigh;
    public float pressure;
    public int temperature;
    public int voltage;
    public int flag;

    public TirePressureSensorInfo(int seq, String mac, int tag, float alertPressureLow,
                                  float alertPressureHigh, float pressure, int temperature, int voltage, int flag) {
        this.seq = seq;
        this.mac = mac;
        this.tag = tag;
        this.alertPressureHigh = alertPressureHigh;
        this.alertPressureLow = alertPressureLow;
        this.pressure = pressure; // pressure < 0 --> no signal
        this.temperature = temperature;
        this.voltage = voltage;
        this.flag = flag;
    }

    /**
     * Short form for sources that give only an index, pressure and flag mask: MAC is null, tag,
     * both alert thresholds and voltage are 0, and temperature is unknown.
     */
    public TirePressureSensorInfo(int index, float pressure, int mask) {
        // -400 marks an invalid temperature
        this(index, null, 0, 0, 0, pressure, -400, 0, mask);
    }

    public boolean hasSignal() {
        return pressure >= 0;
    }

    public boolean hasPressureLowAlert() {
        // Each alert check tests a single bit of flag. For example, flag 0x30 reports both a low
        // and a high pressure alert, and the low four bits are never read here.
        return (flag & 0x10) > 0;
    }

    public boolean hasPressureHighAlert() {
        return (flag & 0x20) > 0;
    }

    public boolean hasTemperatureAlert() {
        return (flag & 0x40) > 0;
    }

    public boolean hasBatteryAlert() {
        return (flag & 0x80) > 0;
    }

    public boolean hasValidTemperature() {
        return temperature != -400;
    }
}
