package unnamed;

public class StringHolder4 {
    public String text;

    public StringHolder4(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
