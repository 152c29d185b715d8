package unnamed;

/**
 * Mileage reported by the device: total and trip.
 */
public class MileageEvent {
    public String mac;
    public float total;
    public float subtotal;

    public MileageEvent(String mac, float total, float subtotal) {
        this.mac = mac;
        this.total = total;
        this.subtotal = subtotal;
    }

    public String getMac() {
        return mac;
    }

    public float getTotal() {
        return total;
    }

    public float getSubtotal() {
        return subtotal;
    }
}
