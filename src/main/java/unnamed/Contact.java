/*
 * Holder for a contact's name, pinyin forms and phone numbers, with a toString for logging.
 */
package unnamed;

import java.util.List;

public class Contact {

    public String name;
    public String pinyin;
    public String pinyinTone;
    public List<String> numbers;

    public Contact() {
    }

    public Contact(String name, List<String> numbers) {
        // Sets pinyin to an empty string; pinyinTone stays null, since no constructor sets it.
        this(name, "", numbers);
    }

    public Contact(String name, String pinyin, List<String> numbers) {
        this.name = name;
        this.pinyin = pinyin;
        this.numbers = numbers;
    }

    @Override
    public String toString() {
        return "Contact{" +
                "name='" + name + '\'' +
                ", pinyin='" + pinyin + '\'' +
                ", pinyinTone='" + pinyinTone + '\'' +
                ", numbers='" + numbers + '\'' +
                '}';
    }

    public String getName() {
        return name;
    }

    public List<String> getNumbers() {
        return numbers;
    }
}
