/*
 * Setting entry with a type, a label and four value slots; the constructor fills only the slot
 * matching the type.
 */
package unnamed;

public class SettingItem {
    public int type;
    public String label;
    public int value1;
    public int value2;
    public int value3;
    public int value4;

    public SettingItem(int type, String label, int value) {
        this.type = type;
        this.label = label;
        // For example, type 3 with value 7 sets value3 to 7 and leaves the others at 0; a type
        // outside 1 to 4 stores the value nowhere.
        if (type == 1) {
            this.value1 = value;
        } else if (type == 2) {
            this.value2 = value;
        } else if (type == 3) {
            this.value3 = value;
        } else if (type == 4) {
            this.value4 = value;
        }
    }

    public String getLabel() {
        return label;
    }

    public int getValue1() {
        return value1;
    }

    public int getValue4() {
        return value4;
    }

    public int getValue2() {
        return value2;
    }

    public int getValue3() {
        return value3;
    }

    public int getType() {
        return type;
    }

}
