package net.fennora.sytaren.utils;

import java.util.HashSet;
import java.util.Set;

/**
 * The Wi-Fi Direct address of the car the phone last joined, and the cars the user refused.
 */
public class ClientVerify {

    public static String mConnectedAddress;

    private static final Set<String> sRefuseList = new HashSet<>();

    public static synchronized void clearRefuseList() {
        sRefuseList.clear();
    }
}
