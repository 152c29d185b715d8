package unnamed;

/**
 * Posted when a recorder video has been compressed.
 */
public class CompressDownEvent {
}
