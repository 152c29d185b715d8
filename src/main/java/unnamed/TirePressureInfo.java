/*
 * Gson-mapped tire pressure monitoring settings: a unit code, upper and lower alarm thresholds in
 * both bar and psi, a temperature and a type. Each field is bound to the JSON key in its
 * SerializedName and marked Expose for Gson instances that only handle exposed fields. There are
 * no setters, so values arrive only through deserialization. Both threshold pairs are kept
 * regardless of unit.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 胎压监测系统的相关信息
 */
public class TirePressureInfo {
    /**
     * 采取的压力单位
     */
    @SerializedName("unit")
    @Expose
    private int unit;
    /**
     * 压力增高的报警值  bar
     */
    @SerializedName("bar_pressure_upper")
    @Expose
    private float barPressureUpper;
    /**
     * 压力降低的报警值  bar
     */
    @SerializedName("bar_pressure_lower")
    @Expose
    private float barPressureLower;
    /**
     * 压力增高的报警值  psi
     */
    @SerializedName("psi_pressure_upper")
    @Expose
    private float psiPressureUpper;
    /**
     * 压力降低的报警值  psi
     */
    @SerializedName("psi_pressure_lower")
    @Expose
    private float psiPressureLower;
    /**
     * 温度
     */
    @SerializedName("temperature")
    @Expose
    private int temperature;
    /**
     * 类型
     */
    @SerializedName("type")
    @Expose
    private int type;

    public int getUnit() {
        return unit;
    }

    public float getBarPressureUpper() {
        return barPressureUpper;
    }

    public float getBarPressureLower() {
        return barPressureLower;
    }

    public float getPsiPressureUpper() {
        return psiPressureUpper;
    }

    public float getPsiPressureLower() {
        return psiPressureLower;
    }

    public int getTemperature() {
        return temperature;
    }

    public int getType() {
        return type;
    }
}
