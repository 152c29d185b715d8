package net.fennora.sytaren.amap3d.database;

/**
 * The footmark page's totals over the user's navigations: distance in metres and trip count.
 */
public class FootMarkUiHelper {
    public static long totalNavigationDistance;
    public static int totalNavigationCount;

    /** Clears the totals, e.g. when the user logs out. */
    public static void resetAllField() {
        totalNavigationDistance = 0;
        totalNavigationCount = 0;
    }
}
