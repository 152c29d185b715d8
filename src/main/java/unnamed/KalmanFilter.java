package unnamed;

import java.lang.reflect.Array;

/**
 * 1-D constant-velocity Kalman filter. The state is [position, velocity], and only position is
 * measured.
 */
public class KalmanFilter {

    public final double processNoisePosition;
    public final double processNoiseVelocity;
    public final double measurementNoise;
    public double position;  // 当前位置
    public double velocity;  // 当前速度
    public double[][] covariance; // 误差协方差矩阵

    public KalmanFilter(double initPosition, double initVelocity,
                        double initPositionVariance, double initVelocityVariance,
                        double processNoisePosition, double processNoiseVelocity,
                        double measurementNoise) {
        this.position = initPosition;
        this.velocity = initVelocity;

        // 初始化协方差矩阵 P = [[P_pp, P_pv], [P_vp, P_vv]]
        this.covariance = new double[2][2];
        this.covariance[0][0] = initPositionVariance; // 初始位置误差
        this.covariance[0][1] = 0;
        this.covariance[1][0] = 0;
        this.covariance[1][1] = initVelocityVariance; // 初始速度误差

        this.processNoisePosition = processNoisePosition;  // Q的位置分量
        this.processNoiseVelocity = processNoiseVelocity;  // Q的速度分量
        this.measurementNoise = measurementNoise;          // R（观测噪声）
    }

    /**
     * 预测阶段：基于匀速运动模型，预测下一时刻的位置和速度
     *
     * @param deltaTime 时间步长
     */
    public void predict(double deltaTime) {
        // 状态转移：位置更新 = 当前位置 + 速度 * 时间
        position += velocity * deltaTime;

        // 速度假设为常数（无加速度），所以速度不变

        // 构建状态转移矩阵 F = [[1, dt], [0, 1]]
        double[][] F = {{1, deltaTime}, {0, 1}};
        // 构建过程噪声矩阵 Q = [[Q_p, 0], [0, Q_v]]
        double[][] Q = {
                {processNoisePosition, 0},
                {0, processNoiseVelocity}
        };

        // 更新协方差矩阵: P = F * P * F^T + Q
        double[][] FP = multiplyMatrices(F, covariance);
        // Worked numbers with dt=1, P=[[1,0],[0,1]] and Q=0: F·P=[[1,1],[0,1]], and
        // F·P·Fᵀ=[[2,1],[1,1]].
        double[][] FT = {{1, 0}, {deltaTime, 1}}; // F的转置
        double[][] FPFT = multiplyMatrices(FP, FT);
        // Q has no off-diagonal terms, so the cross terms change only through F·P·Fᵀ.
        covariance[0][0] = FPFT[0][0] + Q[0][0];
        covariance[0][1] = FPFT[0][1] + Q[0][1];
        covariance[1][0] = FPFT[1][0] + Q[1][0];
        covariance[1][1] = FPFT[1][1] + Q[1][1];
    }

    /**
     * 更新阶段：基于实际测量的位置，修正预测的位置和速度
     *
     * @param measuredPosition 实际测量的位置
     */
    public void update(double measuredPosition) {
        // 观测矩阵 H = [1, 0]（仅测量位置）
        double[] H = {1, 0};

        // 计算预测误差 y = measuredPosition - H*x
        double y = measuredPosition - position;

        // 计算创新协方差 S = H * P * H^T + R
        double S = covariance[0][0] + measurementNoise;

        // 计算卡尔曼增益 K = P * H^T / S
        double[] K = new double[2];
        // With P00=2 and R=1: S=3, K0=2/3, K1=P10/S. The gain shrinks as R grows.
        K[0] = covariance[0][0] / S;
        K[1] = covariance[1][0] / S;

        // 更新状态 x = x + K * y
        position += K[0] * y;
        // Velocity is corrected only through the position-velocity covariance. With P10=0 it stays
        // unchanged.
        velocity += K[1] * y;

        // 更新协方差 P = (I - K*H) * P
        double[][] I_KH = new double[2][2];
        I_KH[0][0] = 1 - K[0] * H[0];
        I_KH[0][1] = -K[0] * H[1];
        I_KH[1][0] = -K[1] * H[0];
        I_KH[1][1] = 1 - K[1] * H[1];

        double[][] newCovariance = multiplyMatrices(I_KH, covariance);
        // Replaced by a new array rather than written in place, because multiplyMatrices reads
        // covariance while computing.
        covariance = newCovariance;
    }

    /**
     * 计算预测时间段内的平均位置
     *
     * @param predictionTime 预测时间
     * @return 预测时间段内的平均位置
     */
    public double averageOverTime(double predictionTime) {
        // 按步长 1 逐步推算位置（不小于 0），再对各步位置取平均
        double predictedPos = this.position;
        double velocity = this.velocity;
        double sum = 0.0;
        // Steps of 1 run while t < predictionTime. 2.5 gives 3 steps but divides by 2.5. 0 gives
        // 0.0/0.0, which is NaN.
        for (double t = 0.0; t < predictionTime; t += 1.0) {
            // Clamped at 0, so negative velocity stops at zero. With position 0, velocity 2 and
            // time 3, the steps give 2, 4, 6, and the average is 4.
            predictedPos = Math.max(0.0, predictedPos + velocity * 1.0);
            sum += predictedPos * 1.0;
        }
        return sum / predictionTime;
    }

    // 辅助方法：矩阵乘法
    private double[][] multiplyMatrices(double[][] a, double[][] b) {
        // Fixed at 2x2. Larger inputs are read only in their top-left 2x2 block.
        double[][] result = (double[][]) Array.newInstance(double.class, 2, 2);
        result[0][0] = a[0][0] * b[0][0] + a[0][1] * b[1][0];
        result[0][1] = a[0][0] * b[0][1] + a[0][1] * b[1][1];
        result[1][0] = a[1][0] * b[0][0] + a[1][1] * b[1][0];
        result[1][1] = a[1][0] * b[0][1] + a[1][1] * b[1][1];
        return result;
    }
}
