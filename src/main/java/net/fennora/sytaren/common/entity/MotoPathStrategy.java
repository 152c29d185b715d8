package net.fennora.sytaren.common.entity;

/** The motorcycle route preference: one choice at a time, setting one clears the others. */
public class MotoPathStrategy {
    private boolean smartRecommend = true;
    private boolean avoidHighSpeed;
    private boolean avoidCost;
    private boolean priorityHighSpeed;

    private void clear() {
        smartRecommend = false;
        avoidHighSpeed = false;
        avoidCost = false;
        priorityHighSpeed = false;
    }

    public boolean isSmartRecommend() {
        return smartRecommend;
    }

    public void setSmartRecommend(boolean smartRecommend) {
        if (smartRecommend) clear();
        this.smartRecommend = smartRecommend;
    }

    public boolean isAvoidHighSpeed() {
        return avoidHighSpeed;
    }

    public void setAvoidHighSpeed(boolean avoidHighSpeed) {
        if (avoidHighSpeed) clear();
        this.avoidHighSpeed = avoidHighSpeed;
    }

    public boolean isAvoidCost() {
        return avoidCost;
    }

    public void setAvoidCost(boolean avoidCost) {
        if (avoidCost) clear();
        this.avoidCost = avoidCost;
    }

    public boolean isPriorityHighSpeed() {
        return priorityHighSpeed;
    }

    public void setPriorityHighSpeed(boolean priorityHighSpeed) {
        if (priorityHighSpeed) clear();
        this.priorityHighSpeed = priorityHighSpeed;
    }

    public void set(MotoPathStrategy other) {
        if (other == null) {
            setSmartRecommend(true);
            return;
        }
        smartRecommend = other.smartRecommend;
        avoidHighSpeed = other.avoidHighSpeed;
        avoidCost = other.avoidCost;
        priorityHighSpeed = other.priorityHighSpeed;
    }

    public boolean different(MotoPathStrategy other) {
        return other == null || smartRecommend != other.smartRecommend || avoidHighSpeed != other.avoidHighSpeed
                || avoidCost != other.avoidCost || priorityHighSpeed != other.priorityHighSpeed;
    }

    @Override
    public String toString() {
        return "MotoPathStrategy{smartRecommend=" + smartRecommend + ", avoidHighSpeed=" + avoidHighSpeed
                + ", avoidCost=" + avoidCost + ", priorityHighSpeed=" + priorityHighSpeed + '}';
    }
}
