/*
 * Holds one snapshot of vehicle readings, keyed by an id and a Bluetooth name: tire pressure,
 * remaining fuel, range, total and subtotal mileage, current, maximum and average speed, and a
 * creation time. It is a plain holder with no logic or validation. The no-arg constructor keeps
 * the field initializers, the eleven-argument constructor replaces every field, and each setter
 * changes one field.
 */
package com.lorrilin.data.entity;

/**
 * The defaults are mixed. Pressure, oil, endurance and both mileages start at -1, the three speeds
 * start at 0, id and bleName start null, and datetime starts at 0.
 */
public class DeviceData {
    private Long   id;

    /**
     * Null until set. toString wraps it in single quotes, so an unset name prints as 'null'.
     */
    private String bleName;

    /**
     * 胎压:kPa
     */
    private int    tirePressure = -1;

    /**
     * 剩余油量:L
     */
    private int    remainingOil = -1;

    /**
     * 续航：km
     */
    private int    endurance = -1;

    /**
     * 总里程:km
     */
    private float  totalMileage = -1;

    /**
     * 小计里程：km
     */
    private float  subtotalMileage = -1;

    /**
     * 当前速度：km
     */
    private int    currentSpeed = 0;

    /**
     * 最高速度：km
     */
    private int    maxSpeed = 0;
    
    /**
     * 平均速度：km
     */
    private int    averageSpeed = 0;

    /**
     * A primitive long, unlike the boxed id, so it reads 0 rather than null when never assigned.
     */
    private long   datetime;

    /**
     * Keeps every field initializer, so a getter returning -1 cannot tell an unset reading from a
     * stored -1.
     */
    public DeviceData(){}
    public DeviceData(Long id,
                      String bleName,
                      int tirePressure,
                      int remainingOil,
                      int endurance,
                      float totalMileage,
                      float subtotalMileage,
                      int currentSpeed,
                      int maxSpeed,
                      int averageSpeed,
                      long datetime){
        // Assigns in parameter order with no range checks. Passing 0 replaces the -1 defaults, so
        // the -1 markers survive only when the caller passes -1 explicitly.
        this.id = id;
        this.bleName = bleName;
        this.tirePressure = tirePressure;
        this.remainingOil = remainingOil;
        this.endurance = endurance;
        this.totalMileage = totalMileage;
        this.subtotalMileage = subtotalMileage;
        this.currentSpeed = currentSpeed;
        this.maxSpeed = maxSpeed;
        this.averageSpeed = averageSpeed;
        this.datetime = datetime;
    }

    @Override
    public String toString() {
        // Floats print with a decimal point. A default instance shows totalMileage=-1.0 but
        // tirePressure=-1.
        return "DeviceData{" +
                "id=" + id +
                ", bleName='" + bleName + '\'' +
                ", tirePressure=" + tirePressure +
                ", remainingOil=" + remainingOil +
                ", endurance=" + endurance +
                ", totalMileage=" + totalMileage +
                ", subtotalMileage=" + subtotalMileage +
                ", currentSpeed=" + currentSpeed +
                ", maxSpeed=" + maxSpeed +
                ", averageSpeed=" + averageSpeed +
                ", datetime=" + datetime +
                '}';
    }

    /**
     * 获取平均速度:km
     */
    public int getAverageSpeed() {
        return averageSpeed;
    }

    /**
     * 获取应用端蓝牙名称
     */
    public String getBleName() {
        return bleName;
    }

    /**
     * 获取当前速度:km
     */
    public int getCurrentSpeed() {
        return currentSpeed;
    }

    /**
     * 获取创建数据的时间:ms
     */
    public long getDatetime() {
        // Returns 0 for an instance that was never given a time.
        return datetime;
    }

    /**
     * 获取续航:km
     */
    public int getEndurance() {
        return endurance;
    }

    /**
     * 获取id
     */
    public Long getId() {
        return id;
    }

    /**
     * 获取最高速度:km
     */
    public int getMaxSpeed() {
        return maxSpeed;
    }

    /**
     * 获取剩余油量:L
     */
    public int getRemainingOil() {
        return remainingOil;
    }

    /**
     * 获取小计里程:km
     */
    public float getSubtotalMileage() {
        // Float holds about seven significant digits. Near 100000 km the step between
        // representable values is about 0.016 km, so tiny increments can be lost.
        return subtotalMileage;
    }

    /**
     * 获取胎压:kPa
     */
    public int getTirePressure() {
        return tirePressure;
    }

    /**
     * 获取总里程:km
     */
    public float getTotalMileage() {
        // The same float precision limit applies as for subtotal mileage. A total of 131072.0 km
        // plus 0.005 km stays 131072.0.
        return totalMileage;
    }

    /**
     * 设置平均速度:km
     */
    public void setAverageSpeed(int averageSpeed) {
        this.averageSpeed = averageSpeed;
    }

    /**
     * 设置应用端蓝牙名称
     */
    public void setBleName(String bleName) {
        this.bleName = bleName;
    }

    /**
     * 设置当前速度:km
     */
    public void setCurrentSpeed(int currentSpeed) {
        this.currentSpeed = currentSpeed;
    }

    /**
     * 设置创建数据的时间:ms
     */
    public void setDatetime(long datetime) {
        this.datetime = datetime;
    }

    /**
     * 设置续航:km
     */
    public void setEndurance(int endurance) {
        this.endurance = endurance;
    }

    /**
     * 设置id
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * 设置最高速度:km
     */
    public void setMaxSpeed(int maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    /**
     * 设置剩余油量:L
     */
    public void setRemainingOil(int remainingOil) {
        this.remainingOil = remainingOil;
    }

    /**
     * 设置小计里程:km
     */
    public void setSubtotalMileage(float subtotalMileage) {
        this.subtotalMileage = subtotalMileage;
    }

    /**
     * 设置胎压:kPa
     */
    public void setTirePressure(int tirePressure) {
        this.tirePressure = tirePressure;
    }

    /**
     * 设置总里程:km
     */
    public void setTotalMileage(float totalMileage) {
        this.totalMileage = totalMileage;
    }
}
