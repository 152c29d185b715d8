package net.fennora.sytaren.common.entity;

/**
 * The car route preferences. Avoiding high speed and preferring high speed exclude each other, as
 * do avoiding cost and preferring high speed: setting one clears the other.
 */
public class PathStrategy {
    private boolean avoidCongestion;
    private boolean avoidHighSpeed;
    private boolean avoidCost;
    private boolean priorityHighSpeed;
    private boolean multiPath = true;

    public boolean isAvoidCongestion() {
        return avoidCongestion;
    }

    public void setAvoidCongestion(boolean avoidCongestion) {
        this.avoidCongestion = avoidCongestion;
    }

    /** Congestion is avoided when asked for. */
    public boolean computeAvoidCongestion() {
        return avoidCongestion;
    }

    public boolean isAvoidHighSpeed() {
        return avoidHighSpeed;
    }

    public void setAvoidHighSpeed(boolean avoidHighSpeed) {
        this.avoidHighSpeed = avoidHighSpeed;
        if (avoidHighSpeed) {
            this.priorityHighSpeed = false;
        }
    }

    public boolean isAvoidCost() {
        return avoidCost;
    }

    public void setAvoidCost(boolean avoidCost) {
        this.avoidCost = avoidCost;
        if (avoidCost) {
            this.priorityHighSpeed = false;
        }
    }

    public boolean isPriorityHighSpeed() {
        return priorityHighSpeed;
    }

    public void setPriorityHighSpeed(boolean priorityHighSpeed) {
        this.priorityHighSpeed = priorityHighSpeed;
        if (priorityHighSpeed) {
            this.avoidHighSpeed = false;
            this.avoidCost = false;
        }
    }

    public boolean isMultiPath() {
        return multiPath;
    }

    public void setMultiPath(boolean multiPath) {
        this.multiPath = multiPath;
    }

    /** Clears every preference; several routes stay asked for. */
    public void reset() {
        avoidCongestion = false;
        avoidHighSpeed = false;
        avoidCost = false;
        priorityHighSpeed = false;
        multiPath = true;
    }

    public void set(PathStrategy other) {
        if (other == null) {
            reset();
            return;
        }
        avoidCongestion = other.avoidCongestion;
        avoidHighSpeed = other.avoidHighSpeed;
        avoidCost = other.avoidCost;
        priorityHighSpeed = other.priorityHighSpeed;
        multiPath = other.multiPath;
    }

    public boolean different(PathStrategy other) {
        return other == null || avoidCongestion != other.avoidCongestion || avoidHighSpeed != other.avoidHighSpeed
                || avoidCost != other.avoidCost || priorityHighSpeed != other.priorityHighSpeed
                || multiPath != other.multiPath;
    }

    @Override
    public String toString() {
        return "PathStrategy{avoidCongestion=" + avoidCongestion + ", avoidHighSpeed=" + avoidHighSpeed
                + ", avoidCost=" + avoidCost + ", priorityHighSpeed=" + priorityHighSpeed + ", multiPath=" + multiPath + '}';
    }
}
