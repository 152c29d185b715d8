package unnamed;

/**
 * A permission the voice assistant needs was granted or taken back.
 */
public class PermissionChangeEvent {
}
