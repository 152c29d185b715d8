/*
 * Event that carries one boolean, readable through the public field or getFlag.
 */
package unnamed;

/**
 * 布尔值的简单包装
 */
public class LocalVideoSelectionEvent {
    public boolean flag;

    public LocalVideoSelectionEvent(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return flag;
    }
}
