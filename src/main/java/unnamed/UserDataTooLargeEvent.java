package unnamed;

/**
 * The user data on the device leaves no room for an upgrade package.
 */
public class UserDataTooLargeEvent {
}
