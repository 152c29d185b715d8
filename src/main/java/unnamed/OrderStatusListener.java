package unnamed;

/**
 * Marks the list that shows an OrderCountdown; the countdown keeps it to know it is bound.
 */
public interface OrderStatusListener {
}
