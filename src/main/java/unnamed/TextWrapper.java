/*
 * Wraps a single text string, readable through getText().
 */
package unnamed;

public class TextWrapper {
    public String text;// 文本信息

    public TextWrapper(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
