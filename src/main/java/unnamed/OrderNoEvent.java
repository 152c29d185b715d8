package unnamed;

/**
 * An order was created, by its number.
 */
public class OrderNoEvent {
    public String orderNo;

    public OrderNoEvent(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
