package unnamed;

/**
 * Delete a DVR image: the car id and the file offset.
 */
public class DeleteImageEvent {
    public String carId;
    public int offset;

    public DeleteImageEvent(String carId, int offset) {
        this.carId = carId;
        this.offset = offset;
    }

    public String getCarId() {
        return carId;
    }

    public int getOffset() {
        return offset;
    }
}
