package unnamed;

/**
 * A DVR video was selected: the selected position, the adapter position and the name.
 */
public class DvrVideoSelectEvent {
    public int position;
    public int adapterPosition;
    public String name;

    public DvrVideoSelectEvent(int position, int adapterPosition, String name) {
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
