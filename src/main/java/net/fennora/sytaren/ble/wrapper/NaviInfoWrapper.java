/*
 * Holds one snapshot of navigation guidance values (remaining distances and time, road name, speed
 * and an icon type code) in six plain fields. Each field has a getter and a setter that store and
 * return the value unchanged, with no validation and no derived values.
 */
package net.fennora.sytaren.ble.wrapper;

public class NaviInfoWrapper {
    /**
     * The int fields start at 0 and currentRoadName at null until a setter runs, so a reader
     * cannot tell an unset value from a real zero.
     */
    private int currStepRetainDistance;
    private String currentRoadName;
    private int currentSpeed;
    private int iconType;
    private int pathRetainDistance;
    private int pathRetainTime;

    public int getCurrStepRetainDistance() {
        return this.currStepRetainDistance;
    }

    public String getCurrentRoadName() {
        return this.currentRoadName;
    }

    public int getCurrentSpeed() {
        return this.currentSpeed;
    }

    public int getIconType() {
        return this.iconType;
    }

    public int getPathRetainDistance() {
        return this.pathRetainDistance;
    }

    public int getPathRetainTime() {
        return this.pathRetainTime;
    }

    public void setCurrStepRetainDistance(int currStepRetainDistance) {
        this.currStepRetainDistance = currStepRetainDistance;
    }

    public void setCurrentRoadName(String currentRoadName) {
        this.currentRoadName = currentRoadName;
    }

    public void setCurrentSpeed(int currentSpeed) {
        this.currentSpeed = currentSpeed;
    }

    public void setIconType(int iconType) {
        this.iconType = iconType;
    }

    public void setPathRetainDistance(int pathRetainDistance) {
        this.pathRetainDistance = pathRetainDistance;
    }

    public void setPathRetainTime(int pathRetainTime) {
        this.pathRetainTime = pathRetainTime;
    }
}
