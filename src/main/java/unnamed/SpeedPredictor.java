package unnamed;

/**
 * Kalman filter over speed and acceleration (constant acceleration between steps). It is fed
 * measured speeds and predicts the average speed of the time ahead.
 */
public class SpeedPredictor {
    public double speed;
    public double acceleration;
    // covariance [[p00, p01], [p01, p11]]
    public double p00;
    public double p01;
    public double p11;
    public double speedNoise;
    public double accelerationNoise;
    public double measurementNoise;

    public SpeedPredictor(double speed, double acceleration, double speedVariance, double accelerationVariance,
                          double speedNoise, double accelerationNoise, double measurementNoise) {
        this.speed = speed;
        this.acceleration = acceleration;
        this.p00 = speedVariance;
        this.p01 = 0;
        this.p11 = accelerationVariance;
        this.speedNoise = speedNoise;
        this.accelerationNoise = accelerationNoise;
        this.measurementNoise = measurementNoise;
    }

    /**
     * Moves the state dt seconds ahead.
     */
    public void predict(double dt) {
        speed += acceleration * dt;
        double n00 = p00 + 2 * dt * p01 + dt * dt * p11 + speedNoise;
        double n01 = p01 + dt * p11;
        double n11 = p11 + accelerationNoise;
        p00 = n00;
        p01 = n01;
        p11 = n11;
    }

    /**
     * Corrects the state with a measured speed.
     */
    public void update(double measuredSpeed) {
        double s = p00 + measurementNoise;
        double k0 = p00 / s;
        double k1 = p01 / s;
        double residual = measuredSpeed - speed;
        speed += k0 * residual;
        acceleration += k1 * residual;
        double n00 = (1 - k0) * p00;
        double n01 = (1 - k0) * p01;
        double n11 = p11 - k1 * p01;
        p00 = n00;
        p01 = n01;
        p11 = n11;
    }

    /**
     * Average speed over the next seconds at the current acceleration, never below 0.
     */
    public double averageOverTime(double seconds) {
        return Math.max(0, speed + acceleration * seconds / 2);
    }
}
