package unnamed;

/**
 * Gives the ConstraintLayout dimension ratio of a wallpaper preview for the screen orientation.
 */
public class LayoutResolver {

    public static String resolve(boolean vertical) {
        return getDimensionRatio(vertical);
    }

    public static String getDimensionRatio(boolean vertical) {
        return vertical ? "9:16" : "16:9";
    }
}
