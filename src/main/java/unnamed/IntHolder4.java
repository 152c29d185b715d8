package unnamed;

public class IntHolder4 {
    public int value;

    public IntHolder4(int value) {
        this.value = value;

    }

    public int getValue() {
        return value;
    }
}
