/*
 * Holds one string in a public field and exposes it through a getter.
 */
package unnamed;

public class NamedValue {
  public String text;

  public NamedValue(String text) {
    this.text = text;
  }

  public String getText() {
    return text;
  }
}
