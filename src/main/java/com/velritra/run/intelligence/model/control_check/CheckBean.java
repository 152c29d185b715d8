/*
 * Plain data holder for a device check result, made of 28 Integer status fields and two String
 * fields, imei and productKey, each reached only through a matching getter and setter. Fields are
 * grouped by the prefixes ccs, ds and ps as they stand, and the class keeps no rules between them,
 * so any mix of set and null values is allowed. The JavaBean naming lets reflection-based mappers
 * fill and read it by property name. None of the accessors validate, convert or copy anything.
 */
package com.velritra.run.intelligence.model.control_check;

public class CheckBean {

    /**
     * Statuses are boxed Integer rather than int, so null can mark a value that was never set. The
     * class itself never assigns any field, so a freshly built instance has all 30 fields null.
     */
    private Integer ccs4GBleCommStatus;
    private Integer ccs4GCommStatus;
    private Integer ccsBlePowerStatus;
    private Integer ccsGpsStatus;
    /**
     * The ds group is the largest, with fourteen status fields from dsAbsStatus to
     * dsUnderVoltageStatus. Like the others they carry no range check, so any int or null may be
     * stored.
     */
    private Integer dsAbsStatus;
    private Integer dsCommStatus;
    private Integer dsControllerStatus;
    private Integer dsHallStatus;
    private Integer dsHandleStatus;
    private Integer dsOverVoltageStatus;
    private Integer dsOverflowStatus;
    private Integer dsOverloadStatus;
    private Integer dsStallStatus;
    private Integer dsSynthesizeStatus;
    private Integer dsTcsStatus;
    private Integer dsTempStatus;
    private Integer dsTirePressureStatus;
    private Integer dsUnderVoltageStatus;
    /**
     * imei and productKey are the only String fields, stored as passed, including null or empty
     * strings.
     */
    private String imei;
    private String productKey;
    /**
     * The ps group holds ten status fields. Its over-voltage and under-voltage entries are
     * separate from the ds ones of the same wording and are set independently.
     */
    private Integer psChargingCurrentStatus;
    private Integer psChargingHighTempStatus;
    private Integer psChargingLowTempStatus;
    private Integer psCommStatus;
    private Integer psDischargeCurrentStatus;
    private Integer psDischargeHighTempStatus;
    private Integer psDischargeLowTempStatus;
    private Integer psOverVoltageStatus;
    private Integer psShortCircuitStatus;
    private Integer psUnderVoltageStatus;

    /**
     * Each getter returns the stored Integer as is. Assigning it to an int, as in int s =
     * bean.getCcs4GBleCommStatus(), unboxes it and throws NullPointerException when the field is
     * null, so callers should check for null first or compare with equals.
     */
    public Integer getCcs4GBleCommStatus() {
        return ccs4GBleCommStatus;
    }

    public Integer getCcs4GCommStatus() {
        return ccs4GCommStatus;
    }

    public Integer getCcsBlePowerStatus() {
        return ccsBlePowerStatus;
    }

    public Integer getCcsGpsStatus() {
        return ccsGpsStatus;
    }

    public Integer getDsAbsStatus() {
        return dsAbsStatus;
    }

    public Integer getDsCommStatus() {
        return dsCommStatus;
    }

    public Integer getDsControllerStatus() {
        return dsControllerStatus;
    }

    public Integer getDsHallStatus() {
        return dsHallStatus;
    }

    public Integer getDsHandleStatus() {
        return dsHandleStatus;
    }

    public Integer getDsOverVoltageStatus() {
        return dsOverVoltageStatus;
    }

    public Integer getDsOverflowStatus() {
        return dsOverflowStatus;
    }

    public Integer getDsOverloadStatus() {
        return dsOverloadStatus;
    }

    public Integer getDsStallStatus() {
        return dsStallStatus;
    }

    public Integer getDsSynthesizeStatus() {
        return dsSynthesizeStatus;
    }

    public Integer getDsTcsStatus() {
        return dsTcsStatus;
    }

    public Integer getDsTempStatus() {
        return dsTempStatus;
    }

    public Integer getDsTirePressureStatus() {
        return dsTirePressureStatus;
    }

    public Integer getDsUnderVoltageStatus() {
        return dsUnderVoltageStatus;
    }

    /**
     * Returns the stored imei reference unchanged; null here means setImei was never called or was
     * called with null.
     */
    public String getImei() {
        return imei;
    }

    public String getProductKey() {
        return productKey;
    }

    public Integer getPsChargingCurrentStatus() {
        return psChargingCurrentStatus;
    }

    public Integer getPsChargingHighTempStatus() {
        return psChargingHighTempStatus;
    }

    public Integer getPsChargingLowTempStatus() {
        return psChargingLowTempStatus;
    }

    public Integer getPsCommStatus() {
        return psCommStatus;
    }

    public Integer getPsDischargeCurrentStatus() {
        return psDischargeCurrentStatus;
    }

    public Integer getPsDischargeHighTempStatus() {
        return psDischargeHighTempStatus;
    }

    public Integer getPsDischargeLowTempStatus() {
        return psDischargeLowTempStatus;
    }

    public Integer getPsOverVoltageStatus() {
        return psOverVoltageStatus;
    }

    public Integer getPsShortCircuitStatus() {
        return psShortCircuitStatus;
    }

    public Integer getPsUnderVoltageStatus() {
        return psUnderVoltageStatus;
    }

    /**
     * Setters store the argument directly with no check, so setting null clears a status and the
     * last call wins.
     */
    public void setCcs4GBleCommStatus(Integer ccs4GBleCommStatus) {
        this.ccs4GBleCommStatus = ccs4GBleCommStatus;
    }

    public void setCcs4GCommStatus(Integer ccs4GCommStatus) {
        this.ccs4GCommStatus = ccs4GCommStatus;
    }

    public void setCcsBlePowerStatus(Integer ccsBlePowerStatus) {
        this.ccsBlePowerStatus = ccsBlePowerStatus;
    }

    public void setCcsGpsStatus(Integer ccsGpsStatus) {
        this.ccsGpsStatus = ccsGpsStatus;
    }

    public void setDsAbsStatus(Integer dsAbsStatus) {
        this.dsAbsStatus = dsAbsStatus;
    }

    public void setDsCommStatus(Integer dsCommStatus) {
        this.dsCommStatus = dsCommStatus;
    }

    public void setDsControllerStatus(Integer dsControllerStatus) {
        this.dsControllerStatus = dsControllerStatus;
    }

    public void setDsHallStatus(Integer dsHallStatus) {
        this.dsHallStatus = dsHallStatus;
    }

    public void setDsHandleStatus(Integer dsHandleStatus) {
        this.dsHandleStatus = dsHandleStatus;
    }

    public void setDsOverVoltageStatus(Integer dsOverVoltageStatus) {
        this.dsOverVoltageStatus = dsOverVoltageStatus;
    }

    public void setDsOverflowStatus(Integer dsOverflowStatus) {
        this.dsOverflowStatus = dsOverflowStatus;
    }

    public void setDsOverloadStatus(Integer dsOverloadStatus) {
        this.dsOverloadStatus = dsOverloadStatus;
    }

    public void setDsStallStatus(Integer dsStallStatus) {
        this.dsStallStatus = dsStallStatus;
    }

    public void setDsSynthesizeStatus(Integer dsSynthesizeStatus) {
        this.dsSynthesizeStatus = dsSynthesizeStatus;
    }

    public void setDsTcsStatus(Integer dsTcsStatus) {
        this.dsTcsStatus = dsTcsStatus;
    }

    public void setDsTempStatus(Integer dsTempStatus) {
        this.dsTempStatus = dsTempStatus;
    }

    public void setDsTirePressureStatus(Integer dsTirePressureStatus) {
        this.dsTirePressureStatus = dsTirePressureStatus;
    }

    public void setDsUnderVoltageStatus(Integer dsUnderVoltageStatus) {
        this.dsUnderVoltageStatus = dsUnderVoltageStatus;
    }

    /**
     * imei is stored as given, without trimming or format checks, so a value with surrounding
     * spaces differs from the trimmed one under equals.
     */
    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public void setPsChargingCurrentStatus(Integer psChargingCurrentStatus) {
        this.psChargingCurrentStatus = psChargingCurrentStatus;
    }

    public void setPsChargingHighTempStatus(Integer psChargingHighTempStatus) {
        this.psChargingHighTempStatus = psChargingHighTempStatus;
    }

    public void setPsChargingLowTempStatus(Integer psChargingLowTempStatus) {
        this.psChargingLowTempStatus = psChargingLowTempStatus;
    }

    public void setPsCommStatus(Integer psCommStatus) {
        this.psCommStatus = psCommStatus;
    }

    public void setPsDischargeCurrentStatus(Integer psDischargeCurrentStatus) {
        this.psDischargeCurrentStatus = psDischargeCurrentStatus;
    }

    public void setPsDischargeHighTempStatus(Integer psDischargeHighTempStatus) {
        this.psDischargeHighTempStatus = psDischargeHighTempStatus;
    }

    public void setPsDischargeLowTempStatus(Integer psDischargeLowTempStatus) {
        this.psDischargeLowTempStatus = psDischargeLowTempStatus;
    }

    public void setPsOverVoltageStatus(Integer psOverVoltageStatus) {
        this.psOverVoltageStatus = psOverVoltageStatus;
    }

    public void setPsShortCircuitStatus(Integer psShortCircuitStatus) {
        this.psShortCircuitStatus = psShortCircuitStatus;
    }

    /**
     * Like every setter here, this one returns nothing and notifies no one, so a view showing the
     * old value will not refresh on its own.
     */
    public void setPsUnderVoltageStatus(Integer psUnderVoltageStatus) {
        this.psUnderVoltageStatus = psUnderVoltageStatus;
    }
}
