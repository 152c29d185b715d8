/*
 * Presenter between the tire monitor screen and TirePressureModel. Load methods ask the model for
 * picker options, show methods hand results to the view, and set methods read the stored TireParam
 * for a type, change one part and save the whole set. Each set method does nothing unless logged
 * in, and it passes its own fourth argument to saveTireConfig: 1 from setPressureUnit, 2 from
 * setTemperatureValue, 3 from setPressureValue and 4 from setWarningStatus.
 */
package unnamed;

import android.content.Context;

import com.pelnorex.thinkride.base.BasePresenter;
import com.cytefen.thinkride.ft.tire.monitor.TirePressureMonitorActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class TirePressurePresenter extends BasePresenter<TirePressureMonitorActivity, TirePressureModel> {
    @Override
    public TirePressureModel bindModel() {
        return new TirePressureModel(this);
    }

    public void loadWarningLevel(Context ctx, int pos) {
        // The load methods call differently named model methods. This one requests minimum
        // pressure options.
        mModel.loadMinPressureOptions(ctx, pos);
    }

    public void loadTemperatureLevel(Context ctx, int pos) {
        mModel.loadMaxTemperatureOptions(ctx, pos);
    }

    public void loadPressureLevel(Context ctx, int pos) {
        mModel.loadMaxPressureOptions(ctx, pos);
    }

    public void showWarningLevel(List<String> titles, int pos) {
        // As called here, this opens the max picker, the next method the min picker and the last
        // the temperature picker.
        mView.showMaxPicker(titles, pos);
    }

    public void showTemperatureLevel(List<String> titles, int pos) {
        mView.showMinPicker(titles, pos);
    }

    public void showPressureLevel(List<String> titles, int pos) {
        mView.showTempPicker(titles, pos);
    }

    /**
     * 修改气压值
     */
    public void setPressureValue(String deviceId, int position, int type, float value) {
        if (!AppStateManager.isLoggedIn()) {
            return;
        }
        TireParam tp = AppStateManager.getConfigByType(type);
        String pressureUnit = tp.getPressureUnit();
        float psiPressure = value;
        float barPressure;
        // For bar, the converted value is rounded and held to 20 to 34 while the psi slot keeps
        // the raw input. For example, a converted 35.26 becomes 35.3 and then 34. For other units,
        // the rounded value is held to 1.4 to 2.4 and the bar slot keeps the raw input.
        if (pressureUnit.equals("bar")) {
            UnitConverter converter = new UnitConverter();
            BigDecimal bp = new BigDecimal(converter.toRawValue(value));
            barPressure = bp.setScale(1, RoundingMode.HALF_UP).floatValue();
            barPressure = clampValue(barPressure, 34, 20);
        } else {
            UnitConverter converter = new UnitConverter();
            BigDecimal ps = new BigDecimal(converter.formatSpeedValue(value));
            psiPressure = ps.setScale(1, RoundingMode.HALF_UP).floatValue();
            psiPressure = clampValue(psiPressure, 2.4f, 1.4f);
            barPressure = value;
        }
        // The computed bar value and then the psi value fill the slots where setPressureUnit
        // passes the stored minimum psi and minimum bar.
        mModel.saveTireConfig(deviceId, position, type, 3, pressureUnit, tp.getMaxPsiPressure(), tp.getMaxBarPressure(), barPressure, psiPressure, tp.getMaxTemperature());
    }

    /**
     * Arguments come in value, max, min order, so clampValue(1.2f, 2.4f, 1.4f) returns 1.4.
     */
    public final float clampValue(float value, float max, float min) {
        if (value > max) {
            return max;
        } else if (value < min) {
            return min;
        } else {
            return value;
        }
    }

    /**
     * 修改单位
     */
    public void setPressureUnit(String deviceId, int position, int type, String unit) {
        if (!AppStateManager.isLoggedIn()) {
            return;
        }
        TireParam tp = AppStateManager.getConfigByType(type);
        String oldUnit = tp.getPressureUnit();
        if (oldUnit.equals(unit)) {
            // 单位没有变化,就不修改了
            return;
        }
        // Only the unit changes, and every stored limit is sent back as it was.
        mModel.saveTireConfig(deviceId, position, type, 1, unit, tp.getMaxPsiPressure(), tp.getMaxBarPressure(), tp.getMinPsiPressure(), tp.getMinBarPressure(), tp.getMaxTemperature());
    }

    public void setTemperatureValue(String deviceId, int position, int type, float value) {
        if (!AppStateManager.isLoggedIn()) {
            return;
        }
        TireParam tp = AppStateManager.getConfigByType(type);
        String pressureUnit = tp.getPressureUnit();
        float psiPressure = value;
        float barPressure;
        if (pressureUnit.equals("bar")) {
            UnitConverter tc = new UnitConverter();
            BigDecimal bp = new BigDecimal(tc.toRawValue(value));
            barPressure = bp.setScale(1, RoundingMode.HALF_UP).floatValue();
            // Only values above 55 change, and they become 55.
            if (barPressure > 55.0f) {
                barPressure = clampValue(barPressure, 55, 33);
            }
        } else {
            UnitConverter converter = new UnitConverter();
            BigDecimal ps = new BigDecimal(converter.formatSpeedValue(value));
            psiPressure = ps.setScale(1, RoundingMode.HALF_UP).floatValue();
            // A converted 3.86 rounds to 3.9 and is capped at 3.8.
            psiPressure = clampValue(psiPressure, 3.8f, 2.3f);
            barPressure = value;
        }
        // The computed pair takes the first two value slots, where the other set methods pass the
        // stored maxima.
        mModel.saveTireConfig(deviceId, position, type, 2, pressureUnit, barPressure, psiPressure, tp.getMinPsiPressure(), tp.getMinBarPressure(), tp.getMaxTemperature());
    }

    public void setWarningStatus(String deviceId, int position, int type, int status) {
        if (!AppStateManager.isLoggedIn()) {
            return;
        }
        TireParam tp = AppStateManager.getConfigByType(type);
        // status fills the last slot, where the other set methods pass the maximum temperature.
        mModel.saveTireConfig(deviceId, position, type, 4, tp.getPressureUnit(), tp.getMaxPsiPressure(), tp.getMaxBarPressure(), tp.getMinPsiPressure(), tp.getMinBarPressure(), status);
    }

    public void showError(String message) {
        mView.onUnitChanged(message);
    }

    public void showRearData(float psiPre, float bar) {
        mView.updateMinValue(psiPre, bar);
    }

    public void showFrontData(float psi, float barPre) {
        mView.updateMaxValue(psi, barPre);
    }

    public void showDefaultStatus(int type) {
        mView.setTempMaxValue(type);
    }
}
