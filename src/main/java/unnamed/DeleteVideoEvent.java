package unnamed;

/**
 * Delete a DVR video: the car id and the file offset.
 */
public class DeleteVideoEvent {
    public String carId;
    public int offset;

    public DeleteVideoEvent(String carId, int offset) {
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
