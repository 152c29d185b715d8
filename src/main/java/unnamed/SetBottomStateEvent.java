package unnamed;

/**
 * Asks the dashcam page to put its bottom panels back to their start state.
 */
public class SetBottomStateEvent {
}
