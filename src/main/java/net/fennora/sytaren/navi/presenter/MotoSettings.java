/*
 * Holds motorcycle navigation preferences in memory and persists them. These are the route
 * strategy, the restriction flag, a displacement value, and a plate split into prefix and number.
 * The restriction flag is stored through SettingsDao; everything else goes through SpUtil.
 * loadSettings and loadPathStrategy are separate, so the strategy reflects storage only after
 * loadPathStrategy has been called. The strategy is stored as one integer code, chosen from the
 * strategy flags on write and mapped back to a single flag on read.
 */
package net.fennora.sytaren.navi.presenter;

import android.content.Context;
import android.text.TextUtils;

import net.fennora.sytaren.common.database.dao.SettingsDao;
import net.fennora.sytaren.common.entity.MotoPathStrategy;
import net.fennora.sytaren.utils.SpUtil;

public class MotoSettings {
    private final Context context;
    private final MotoPathStrategy pathStrategy = new MotoPathStrategy();
    private boolean restrictions;
    private int motorcycleCC;
    private String province;
    private String number;

    MotoSettings(Context context) {
        this.context = context;
    }

    void loadSettings() {
        // Missing values default to false, "", "" and 0 respectively.
        restrictions = SettingsDao.getInstance(context).querySettings(context, "navi_moto_car_line", false);
        province = SpUtil.getString(context, "KEY_MOTO_NUMBER_PROVINCE", "");
        number = SpUtil.getString(context, "KEY_MOTO_NUMBER", "");
        motorcycleCC = SpUtil.getInt(context, "KEY_MOTO_MOTORCYCLE_CC", 0);
    }

    // Stored codes: 2001 smart recommend, 2002 avoid high speed, 2003 prefer high speed, 2004 avoid cost
    void loadPathStrategy() {
        // A missing key and any unrecognised code both fall through to setSmartRecommend. Each
        // branch sets exactly one flag to true.
        switch (SpUtil.getInt(context, "KEY_MOTO_STRATEGY", 2001)) {
            case 2002:
                pathStrategy.setAvoidHighSpeed(true);
                break;
            case 2004:
                pathStrategy.setAvoidCost(true);
                break;
            case 2003:
                pathStrategy.setPriorityHighSpeed(true);
                break;
            case 2001:
            default:
                pathStrategy.setSmartRecommend(true);
                break;
        }
    }

    public String carNumber() {
        // Non-empty only when both prefix and number are non-empty; otherwise "".
        return (province == null || province.length() <= 0
                || number == null || number.length() <= 0) ? "" : province + number;
    }

    public boolean differentCarNumber(String carNumber) {
        // Null is compared as "", so it matches an incomplete stored plate.
        if (carNumber == null) carNumber = "";
        return !TextUtils.equals(carNumber(), carNumber);
    }

    public boolean differentPathStrategy(MotoPathStrategy strategy) {
        return pathStrategy.different(strategy);
    }

    public boolean differentRestrictions(boolean restrict) {
        return isRestrictions() != restrict;
    }

    public void setCarNumber(String carNumber) {
        // Splits after the first character, so "A123" becomes prefix "A" and number "123". Null or
        // empty input is ignored.
        if (carNumber != null && carNumber.length() > 0) {
            setCarNumber(carNumber.substring(0, 1), carNumber.substring(1));
        }
    }

    public void setPathStrategy(MotoPathStrategy strategy) {
        // The incoming strategy is applied first, and the code is then derived from the updated
        // flags.
        pathStrategy.set(strategy);
        int motopathStrategy;
        // The code is chosen by fixed priority: avoid cost, then avoid high speed, then prefer
        // high speed, then 2001. For example, with both avoid cost and avoid high speed set, 2004
        // is stored, and a later loadPathStrategy restores only avoid cost.
        if (pathStrategy.isAvoidCost()) {
            motopathStrategy = 2004;
        } else if (pathStrategy.isAvoidHighSpeed()) {
            motopathStrategy = 2002;
        } else if (pathStrategy.isPriorityHighSpeed()) {
            motopathStrategy = 2003;
        } else {
            motopathStrategy = 2001;
        }
        SpUtil.put(context, "KEY_MOTO_STRATEGY", motopathStrategy);
    }

    public void setMotorcycleCC(int motorcycleCC) {
        this.motorcycleCC = motorcycleCC;
        SpUtil.put(context, "KEY_MOTO_MOTORCYCLE_CC", motorcycleCC);
    }

    public void setRestrictions(boolean restrictions) {
        this.restrictions = restrictions;
        SettingsDao.getInstance(context).update(context, "navi_moto_car_line", restrictions);
    }

    /**
     * Persists the plate without touching the stored displacement.
     */
    public void setCarNumber(String province, String number) {
        setProvince(province);
        setNumber(number);
        SpUtil.put(context, "KEY_MOTO_NUMBER_PROVINCE", province);
        SpUtil.put(context, "KEY_MOTO_NUMBER", number);
    }

    /**
     * Updates memory and storage for plate and displacement together; setMotorcycleCC already
     * persists the displacement itself.
     */
    public void setCarNumber(String province, String number, int cc) {
        setProvince(province);
        setNumber(number);
        setMotorcycleCC(cc);
        SpUtil.put(context, "KEY_MOTO_NUMBER_PROVINCE", province);
        SpUtil.put(context, "KEY_MOTO_NUMBER", number);
        SpUtil.put(context, "KEY_MOTO_MOTORCYCLE_CC", cc);
    }

    /**
     * Compares a candidate displacement against the in-memory value, which is 0 until loaded or
     * set.
     */
    public boolean differentMotorcycleCC(int cc) {
        return this.motorcycleCC != cc;
    }

    public int getMotorcycleCC() {
        return motorcycleCC;
    }

    public String getNumber() {
        return number;
    }

    public MotoPathStrategy getPathStrategy() {
        return pathStrategy;
    }

    public String getProvince() {
        return province;
    }

    public boolean isRestrictions() {
        return restrictions;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
