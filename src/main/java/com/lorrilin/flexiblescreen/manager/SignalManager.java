/*
 * Keeps one OutputSignal per device address in a shared map and creates it on the first calcSignal
 * for that address. Each method here holds lock, so lookups, creation and removal through these
 * methods do not interleave. Removing an address also releases its OutputSignal, which cancels any
 * pending off messages on its handler.
 */
package com.lorrilin.flexiblescreen.manager;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 推送管理，缓存外设的信号
 */
public class SignalManager {

    public static final Map<String, OutputSignal> outputSignals = new HashMap<>();
    public static final Object lock = new Object();


    public static int calcSignal(String bleAddress, int naviAction, int naviMeter, boolean isNavAllow) {
        synchronized (lock) {
            OutputSignal outputSignal;
            if (!outputSignals.containsKey(bleAddress)) {
                // A new entry starts with navSignal -1 and with zero body and custom signals.
                outputSignal = new OutputSignal(bleAddress);
                outputSignals.put(bleAddress, outputSignal);
                return outputSignal.calcSignal(naviAction, naviMeter, isNavAllow);
            } else {
                outputSignal = outputSignals.get(bleAddress);
                return outputSignal != null ? outputSignal.calcSignal(naviAction, naviMeter, isNavAllow) : -1;
            }
        }
    }

    public static OutputSignal getOutputSignal(String bleAddress) {
        synchronized (lock) {
            if (!outputSignals.containsKey(bleAddress)) {
                // An unknown address gives null.
                return null;
            }
            return outputSignals.get(bleAddress);
        }
    }

    public static void removeOutputSignal(String bleAddress) {
        synchronized (lock) {
            if (!outputSignals.containsKey(bleAddress)) {
                return;
            }
            OutputSignal outputSignal = outputSignals.remove(bleAddress);
            if (outputSignal != null) {
                outputSignal.release();
            }
        }
    }
}
