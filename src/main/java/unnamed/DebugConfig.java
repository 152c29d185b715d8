package unnamed;

/**
 * Debug switches of the BLE link. debugLog adds the failed write contents and extra link details
 * to the message log; it is off in release builds.
 */
public class DebugConfig {

    public static boolean debugLog = false;
}
