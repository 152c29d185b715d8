/*
 * Holds two static int values: MODE_ONE is 1 and MODE_TWO is 2.
 */
package unnamed;

public class ModeConstants {
    public static int MODE_ONE = 1;
    public static int MODE_TWO = 2;
}
