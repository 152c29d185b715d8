/*
 * Holds one tire's alarm flags, temperature and pressure levels, and its pressure and temperature
 * values, and formats the pressure for display in a given unit.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 轮胎信息
 */

public class PanelTire {
    //漏气报警
    public int leakStatus;
    //电池报警
    public int batStatus;
    //温度等级
    public int tempStatus;
    //胎压等级
    public int preStatus;
    //胎压
    public float pressure;
    //温度
    public int temperature;

    public PanelTire(int leakStatus, int batStatus, int tempStatus, int preStatus, float pressure, int temperature) {
        this.leakStatus = leakStatus;
        this.batStatus = batStatus;
        this.tempStatus = tempStatus;
        this.preStatus = preStatus;
        this.pressure = pressure;
        this.temperature = temperature;
    }

    @Override
    public String toString() {
        return "PanelTire{" +
                "leakStatus=" + leakStatus +
                ", batStatus=" + batStatus +
                ", tempStatus=" + tempStatus +
                ", preStatus=" + preStatus +
                ", pressure=" + pressure +
                ", temperature=" + temperature +
                '}';
    }

    public String formatPressure(String tspUnit) {
        if ("bar".equals(tspUnit)) {
            // For "bar", UnitConverter.formatSpeed formats the pressure instead of the rounding
            // below.
            return new UnitConverter().formatSpeed(getPressure());
        }
        // Any other unit, null included, rounds to one decimal half up. For example, pressure 2.46
        // gives "2.5" and 32.04 gives "32.0".
        return String.valueOf(new BigDecimal(getPressure()).setScale(1, RoundingMode.HALF_UP).floatValue());
    }

    public int getPreStatus() {
        return preStatus;
    }

    public float getPressure() {
        return pressure;
    }

    public int getTemperature() {
        return temperature;
    }
}
