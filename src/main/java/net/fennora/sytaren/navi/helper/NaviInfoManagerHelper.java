package net.fennora.sytaren.navi.helper;

/**
 * The speed shown beside the guidance (current and limit), kept between navigation updates and
 * cleared when a navigation ends.
 */
public class NaviInfoManagerHelper {
    private static final NaviInfoManagerHelper INSTANCE = new NaviInfoManagerHelper();
    private volatile float currentSpeed = -1f;
    private volatile int limitSpeed;

    public static NaviInfoManagerHelper getInstance() {
        return INSTANCE;
    }

    public void setNaviSpeedInfo(float currentSpeed, int limitSpeed) {
        this.currentSpeed = currentSpeed;
        this.limitSpeed = limitSpeed;
    }

    public float getCurrentSpeed() {
        return currentSpeed;
    }

    public int getLimitSpeed() {
        return limitSpeed;
    }

    public void clearNaviSpeedInfo() {
        currentSpeed = -1f;
        limitSpeed = 0;
    }
}
