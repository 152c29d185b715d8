package unnamed;

/**
 * Keeps the time of the last heartbeat the device reported.
 */
public class HeartbeatRecorder {

    public static volatile long lastHeartbeatTime;

    public static void record() {
        lastHeartbeatTime = System.currentTimeMillis();
    }
}
