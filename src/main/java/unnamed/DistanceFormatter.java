/*
 * Formats a kilometre distance to scale decimal places, converting to miles when the unit system
 * is 2.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DistanceFormatter {
    public static String formatDistance(int scale, float distanceKM) {
        BigDecimal b1;

        int unitSystemType = UnitSystemManager.getInstance().getUnitSystem();
        if (unitSystemType == 2) {//英制
            // For example, 10 km at scale 1 gives 10 / 1.60934 = 6.21, printed as 6.2.
            b1 = new BigDecimal(distanceKM).divide(new BigDecimal("1.60934"), scale, RoundingMode.HALF_DOWN);
            return b1.setScale(scale, RoundingMode.HALF_DOWN).toString();
        } else {
            return new BigDecimal(distanceKM).setScale(scale, RoundingMode.HALF_DOWN).toString();
        }
    }
}
