package unnamed;

/**
 * Posted when the recorder reports its loop-recording period state.
 */
public class CirculatePeriodStatusEvent {
}
