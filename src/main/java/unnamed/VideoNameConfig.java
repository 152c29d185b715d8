/*
 * Shared file name for compressed video; because it is a non-final static, any code can change it.
 */
package unnamed;

public class VideoNameConfig {
    public static String compressedVideoName = "compressed.mp4";
}
