/*
 * Holds one string, exposed both as a public field and through getText.
 */
package unnamed;

public class TextHolder {
    public String text;

    public TextHolder(String str){
        this.text = str;
    }

    public String getText() {
        return text;
    }
}
