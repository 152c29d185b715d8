package unnamed;

/**
 * Receives one vehicle's tire-pressure data. The implementation in TireUtil returns false once it
 * has updated a stored device.
 */
public interface TirePressureCallback {

    /**
     * 胎压数据回调
     *
     * @param vehicleInfo 车辆信息
     */
    boolean onTirePressureData(VehicleInfo vehicleInfo);
}
