/*
 * Shared string tags for three modules, held as mutable static fields.
 */
package unnamed;

public final class ModuleTags {
    public static String naviTag = "INSIDENAVI";
    public static String audioTag = "AUDIO";
    public static String pairTag = "PAIR";
}
