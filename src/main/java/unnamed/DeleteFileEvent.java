package unnamed;

/**
 * Delete a DVR file: the car id and the file offset.
 */
public class DeleteFileEvent {
    public String carId;
    public int offset;

    public DeleteFileEvent(String carId, int offset) {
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
