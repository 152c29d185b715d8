package unnamed;

/**
 * A second of the running ride passed.
 */
public class RidingTickEvent {
}
