package net.fennora.sytaren.common.control.bean;

/**
 * The values a property can be set to: from min to max in steps of step (NaN where the car gave
 * no bound).
 */
public class ControlRange {
    private double max;
    private double min;
    private double step;

    public double getMax() {
        return max;
    }

    public void setMax(double max) {
        this.max = max;
    }

    public double getMin() {
        return min;
    }

    public void setMin(double min) {
        this.min = min;
    }

    public double getStep() {
        return step;
    }

    public void setStep(double step) {
        this.step = step;
    }
}
