package unnamed;

/**
 * The user asked to share the selected dashcam video.
 */
public class ShareVideoEvent {
}
