/*
 * Holds tire alarm limits: minimum and maximum pressure in both psi and bar, a maximum temperature
 * and the current pressure unit. It checks readings against the limits for that unit. Each setter
 * stores its new values and, when refresh is true, calls AppStateManager with slot 1 or 2 chosen
 * by axle. Only setPressureUnit also posts a DeviceStatusEvent.
 */
package unnamed;

import com.pelnorex.thinkride.util.LogWrapper;

import org.greenrobot.eventbus.EventBus;

public class TireParam {
    public String pressureUnit;
    public float maxPsiPressure;
    public float maxBarPressure;
    public float minPsiPressure;
    public float minBarPressure;
    public int maxTemperature;
    /**
     * axle stays 0 until setAxle. The refresh branches act only on 1 or 2, so any other value
     * skips AppStateManager.
     */
    public int axle;
    public UnitConverter callbacks = new UnitConverter();

    public TireParam(int pressureUnitType, float maxPsiPressure, float maxBarPressure, float minPsiPressure, float minBarPressure, int maxTemperature) {
        // Unit type 1 gives "bar", and any other value, including 0, gives "psi".
        this.pressureUnit = pressureUnitType == 1 ? "bar" : "psi";
        this.maxPsiPressure = maxPsiPressure;
        this.maxBarPressure = maxBarPressure;
        this.minPsiPressure = minPsiPressure;
        this.minBarPressure = minBarPressure;
        this.maxTemperature = maxTemperature;
    }

    public void setAxle(int axle) {
        LogWrapper.e("TireParam","设置前后轮--->>> "+axle+" - "+toString());
        this.axle = axle;
    }

    public String getPressureUnit() {
        return this.pressureUnit;
    }

    public float getMaxPsiPressure() {
        return this.maxPsiPressure;
    }

    public float getMaxBarPressure() {
        return this.maxBarPressure;
    }

    public float getMinPsiPressure() {
        return this.minPsiPressure;
    }

    public float getMinBarPressure() {
        return this.minBarPressure;
    }

    public int getMaxTemperature() {
        return this.maxTemperature;
    }

    @Override
    public String toString() {
        // axle is printed under the label "type".
        return "TireParam{type=" + axle + ", pressureUnit='" + pressureUnit + '\'' + ", maxPsiPressure=" + maxPsiPressure + ", maxBarPressure=" + maxBarPressure + ", minPsiPressure=" + minPsiPressure + ", minBarPressure=" + minBarPressure + ", maxTemperature=" + maxTemperature + '}';
    }

    /**
     * The unit string is stored as given. The limit getters compare it to "psi" exactly, so any
     * other string, even "PSI", selects the bar limits.
     */
    public void setPressureUnit(String pressureUni,boolean refresh) {
        this.pressureUnit = pressureUni;
        if(!refresh)return;
            if(axle==1){
                AppStateManager.setSessionIndex(1);
            }
            if(axle==2){
                AppStateManager.setSessionIndex(2);
            }
            EventBus.getDefault().post(new DeviceStatusEvent(true));
    }

    public void setMinPressure(final float pressureUnitType,float pressureMin,boolean refresh) {
        // pressureUnitType is stored as the psi minimum and pressureMin as the bar minimum.
        this.minPsiPressure = pressureUnitType;
        this.minBarPressure = pressureMin;
        if(!refresh)return;
            if(axle==1){
                AppStateManager.setSessionIndex(1);
            }
            if(axle==2){
                AppStateManager.setSessionIndex(2);
            }
    }

    public void setMaxPressure(final float pressureUnitType,float pressureMax,boolean refresh) {
        // pressureUnitType is stored as the psi maximum and pressureMax as the bar maximum.
        this.maxPsiPressure = pressureUnitType;
        this.maxBarPressure = pressureMax;
        if(!refresh)return;
            if(axle==1){
                AppStateManager.setSessionIndex(1);
            }
            if(axle==2){
                AppStateManager.setSessionIndex(2);
            }
    }

    public void setMaxTemperature(int maxTemperature1,boolean refresh) {
        this.maxTemperature = maxTemperature1;
        if(!refresh)return;
            if(axle==1){
                // Unlike the pressure setters, this refresh calls removeAt for the axle's slot
                // rather than setSessionIndex.
                AppStateManager.removeAt(1);
            }
            if(axle==2){
                AppStateManager.removeAt(2);
            }
    }

    public float getMaxPressure() {
        return "psi".equals(getPressureUnit()) ? this.getMaxPsiPressure() : this.getMaxBarPressure();
    }

    /**
     * Both bounds are inclusive: with psi limits 28 to 36, readings of 28 and 36 pass while 27.9
     * and 36.1 fail. A NaN reading passes because both comparisons are false.
     */
    public boolean isPressureInRange(float pressure) {
        if (pressure > this.getMaxPressure()) {
            return false;
        }
        return !(pressure < this.getMinPressure());
    }

    public float getMinPressure() {
        return "psi".equals(getPressureUnit()) ? this.getMinPsiPressure() : this.getMinBarPressure();
    }

    public boolean isTemperatureSafe(int temperature) {
        // Only an upper bound applies: with a maximum of 75, a reading of 75 passes and 76 fails.
        return temperature <= this.getMaxTemperature();
    }
}
