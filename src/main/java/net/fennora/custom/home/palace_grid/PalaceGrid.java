package net.fennora.custom.home.palace_grid;

/** One card of the home grid: its key (what it opens), its title, and a value the card carries. */
public class PalaceGrid {
    public final String key;
    public final String title;
    private final Object object;

    public PalaceGrid(String key, String title, Object object) {
        this.key = key;
        this.title = title;
        this.object = object;
    }

    public Object getObject() {
        return object;
    }
}
