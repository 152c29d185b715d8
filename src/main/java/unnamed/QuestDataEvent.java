package unnamed;

/**
 * Asks the dashcam page to fetch its lists from the device again.
 */
public class QuestDataEvent {
}
