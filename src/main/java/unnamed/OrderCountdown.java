package unnamed;

import com.cytefen.thinkride.ft.order.OrderEntity;

/**
 * An order on the service order list with the time left to pay it, counted on the server clock
 * like OrderEntity.isExpire.
 */
public class OrderCountdown {
    public OrderEntity order;
    public OrderStatusListener orderStatusListener;

    public OrderCountdown(OrderEntity order) {
        this.order = order;
    }

    public OrderEntity getOrder() {
        return order;
    }

    /**
     * Milliseconds until the order expires 15 minutes after its creation; 0 once expired.
     */
    public long getRemainingPayTime() {
        long expiredTime = order.getCreateTime() * 1000L + 15 * 60 * 1000;
        return Math.max(0, expiredTime - ThinkRideApp.getServerTimeMillis());
    }

    public OrderStatusListener getOrderStatusListener() {
        return orderStatusListener;
    }

    public void setOrderStatusListener(OrderStatusListener orderStatusListener) {
        this.orderStatusListener = orderStatusListener;
    }
}
