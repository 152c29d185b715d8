package unnamed;

/**
 * A tire sensor was paired or its data changed.
 */
public class SensorUpdateEvent {
}
