package unnamed;

/**
 * A DVR picture was selected: the selected position, the adapter position and the name.
 */
public class DvrPictureSelectEvent {
    public int position;
    public int adapterPosition;
    public String name;

    public DvrPictureSelectEvent(int position, int adapterPosition, String name) {
        this.position = position;
        this.adapterPosition = adapterPosition;
        this.name = name;
    }

    public int getPosition() {
        return position;
    }

    public int getAdapterPosition() {
        return adapterPosition;
    }

    public String getName() {
        return name;
    }
}
