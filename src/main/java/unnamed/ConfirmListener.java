package unnamed;

/**
 * Confirmation of a receipt dialog, with the order it confirms.
 */
public interface ConfirmListener {
    void onConfirm(String orderId);
}
