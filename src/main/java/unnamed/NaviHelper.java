package unnamed;

public class NaviHelper {
    /**
     * Background scans for devices are left off while a navigation runs.
     */
    public static boolean isAutoScanEnabled() {
        return !ThinkRideApp.getInstance().isInNavi();
    }
}
