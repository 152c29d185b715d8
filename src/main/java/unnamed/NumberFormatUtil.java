/*
 * Formats decimal values as strings by cutting surplus digits rather than rounding them.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberFormatUtil {

    public static String truncateDecimal(String source) {
        try {
            BigDecimal bigDecimal = new BigDecimal(source);
            int intValue = bigDecimal.intValue();
            BigDecimal decimalValue = bigDecimal.remainder(new BigDecimal("1"));
            // DOWN cuts toward zero at one decimal, so "3.789" gives "3.7" and "-3.789" gives
            // "-3.7"; text that BigDecimal cannot parse comes back unchanged.
            return bigDecimal.setScale(1, RoundingMode.DOWN).toPlainString();
        } catch (Exception e) {
            e.printStackTrace();
            return source;
        }
    }

    public static String formatFixed(int scale, double value) {
        // NaN and infinities give "0.0" whatever the scale.
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return "0.0";
        }

        BigDecimal decimal = new BigDecimal(value);
        // FLOOR cuts toward negative infinity, so 1.25 at scale 1 gives "1.2" but -1.25 gives
        // "-1.3".
        decimal = decimal.setScale(scale, BigDecimal.ROUND_FLOOR);
        return decimal.toString();
    }

}
