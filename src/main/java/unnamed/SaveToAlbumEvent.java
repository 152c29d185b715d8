package unnamed;

/**
 * Save a DVR file to the album: the car id and the file offset.
 */
public class SaveToAlbumEvent {
    public String carId;
    public int offset;

    public SaveToAlbumEvent(String carId, int offset) {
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
