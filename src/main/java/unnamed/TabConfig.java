/*
 * Describes one tab by type, with flags for selectable, visible and enabled plus an optional tag.
 * Any flag a constructor does not take stays false.
 */
package unnamed;

public class TabConfig {
    public int type ;
    public boolean selectable = false ;
    public boolean visible = false ;
    public boolean enabled = false ;
    public String tag ;


    public TabConfig(int type) {
        this.type = type;
    }

    public TabConfig(int type,boolean selectable, boolean enabled) {
        this.type = type;
        this.selectable = selectable ;
        this.enabled = enabled ;
    }

    public TabConfig(int type, boolean selectable, boolean visible, boolean enabled) {
        this.type = type;
        this.selectable = selectable;
        this.visible = visible;
        this.enabled = enabled;
    }

    /**
     * Returns this so the tag can be set in the same expression that constructs the config.
     */
    public TabConfig setTag(String tag) {
        this.tag = tag;
        return this ;
    }

    public String getTag() {
        return tag;
    }

    public int getType() {
        return type;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public boolean isVisible() {
        return visible;
    }
}
