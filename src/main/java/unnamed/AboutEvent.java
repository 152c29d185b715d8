package unnamed;

/**
 * Posted to the about page when its information changes.
 */
public class AboutEvent {
}
