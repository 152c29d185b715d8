/*
 * Holds a width, height and tag fixed at construction, plus optional mode, enabled, cacheable and
 * flag settings. setMode, setEnabled and setCacheable return the same instance, so they can be
 * chained after the constructor; setWidth and setFlag return nothing.
 */
package unnamed;

public class AssociationStep {

    public int width;
    public int height;
    public String tag;
    public boolean cacheable;
    /**
     * Starts at 2 and stays there unless setMode changes it.
     */
    public int mode = 2;
    /**
     * Boxed, so it stays null until setEnabled is called, which lets callers tell unset apart from
     * false.
     */
    public Boolean enabled;
    public boolean flag;

    public AssociationStep(int width, int height, String tag) {
        this.width = width;
        this.height = height;
        this.tag = tag;
    }

    public int getHeight() {
        return height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public int getWidth() {
        return width;
    }

    public int getMode() {
        return mode;
    }

    public AssociationStep setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public String getTag() {
        return tag;
    }

    public AssociationStep setEnabled(Boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public AssociationStep setCacheable(boolean cacheable) {
        this.cacheable = cacheable;
        return this;
    }

    public boolean isFlag() {
        return flag;
    }
}
