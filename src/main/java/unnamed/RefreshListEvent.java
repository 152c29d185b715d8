package unnamed;

/**
 * Asks the dashcam video list to redraw.
 */
public class RefreshListEvent {
}
