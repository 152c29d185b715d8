/*
 * Converts and rounds numeric values to strings using fixed scale factors, always rounding to one
 * decimal with HALF_UP. convertUnit goes through unit 2 as a common base. formatSpeed and
 * toRawValue apply the unit 1 factor and its inverse.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class UnitConverter {

    /**
     * Any parse failure, including null input, returns defaultVal.
     */
    public float parseFloatOr(String str, float defaultVal) {
        try {
            return Float.parseFloat(str);
        } catch (Exception e) {
            return defaultVal;
        }
    }

    /**
     * Example: 100 becomes 100 * 69 / 1000 = 6.9 and is returned as "6.9"; formatSpeedValue
     * computes the same thing.
     */
    public String formatSpeed(float speedKph) {
        BigDecimal b = new BigDecimal(speedKph * 69f / 1000f);
        return String.valueOf(b.setScale(1, RoundingMode.HALF_UP).floatValue());
    }

    public String formatSpeedValue(float kphUnit) {
        BigDecimal b = new BigDecimal(kphUnit * 69f / 1000f);
        return String.valueOf(b.setScale(1, RoundingMode.HALF_UP).floatValue());
    }

    // Units are 1 to 4; values are first converted to unit 2, then to the target unit.
    public String convertUnit(int fromUnit, int toUnit, String value) {
        float baseVal = 0;
        float targetVal = 0;
        int precision = 1;
        // An unparseable value becomes 0, and an unknown unit code leaves baseVal or targetVal at
        // 0; in either case the result is "0.0".
        float currentVal = parseFloatOr(value, 0);
        switch (fromUnit) {
            case 1:
                baseVal = currentVal * 1000f / 69f;
                break;
            case 2:
                baseVal = currentVal;
                break;
            case 3:
                baseVal = currentVal * 10000f / 703f;
                break;
            case 4:
                baseVal = currentVal * 1000f / 6895f;
                break;
            default:
                break;
        }
        // Example from unit 1 to unit 3 with "6.9": the base is 6.9 * 1000 / 69 = 100, then 100 *
        // 703 / 10000 = 7.03, which is returned as "7.0".
        switch (toUnit) {
            case 1:
                targetVal = baseVal * 69f / 1000f;
                break;
            case 2:
                targetVal = baseVal;
                break;
            case 3:
                targetVal = baseVal * 703f / 10000f;
                break;
            case 4:
                targetVal = baseVal * 6895f / 1000f;
                break;
            default:
                break;
        }
        BigDecimal b = new BigDecimal(targetVal);
        return String.valueOf(b.setScale(precision, RoundingMode.HALF_UP).floatValue());
    }

    /**
     * Inverse of formatSpeed: 6.9 gives 100.0.
     */
    public String toRawValue(float speedKph) {
        BigDecimal b = new BigDecimal(speedKph * 1000f / 69f);
        return String.valueOf(b.setScale(1, RoundingMode.HALF_UP).floatValue());
    }

    /**
     * When isSc is true the byte is returned unchanged. Otherwise the value is multiplied by 18,
     * offset by 320 and integer-divided by 10; for example, 10 gives 500 / 10 = 50 and 0 gives 32.
     */
    public byte encodeByte(boolean isSc, byte dataAt3) {
        int d = dataAt3;
        if (!isSc) {
            d = dataAt3 * 18 + 320;
            if (dataAt3 != 0) {
                d = (byte) (d / 10);
            } else {
                d = d / 10;
            } // if(dataAt3!=0)
        }
        return (byte) d;
    }

    /**
     * Throws NumberFormatException for text that BigDecimal cannot parse; "2.35" gives 2.4.
     */
    public float roundOneDecimal(String value) {
        BigDecimal b = new BigDecimal(value);
        return b.setScale(1, RoundingMode.HALF_UP).floatValue();
    }

}
