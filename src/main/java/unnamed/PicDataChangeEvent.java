package unnamed;

/**
 * The dashcam picture list changed.
 */
public class PicDataChangeEvent {
}
