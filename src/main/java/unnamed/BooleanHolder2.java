package unnamed;

/**
 * 布尔值的简单包装
 */
public class BooleanHolder2 {
    /**
     * Public and mutable; getFlag returns the current value.
     */
    public boolean flag;

    public BooleanHolder2(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return flag;
    }
}
