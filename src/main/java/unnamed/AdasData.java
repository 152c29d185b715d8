/*
 * Holds four per-direction counts read from JSON by Gson through the serialized names, exposes
 * each one plus their sum, and gives value equality over exactly those four ints so instances can
 * be compared or used as hash keys.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class AdasData {

    @SerializedName("all_front")
    @Expose
    private int front;
    @SerializedName("all_back")
    @Expose
    private int back;
    @SerializedName("all_leftrear")
    @Expose
    private int leftRear;
    @SerializedName("all_rightrear")
    @Expose
    private int rightRear;

    public int getBack() {
        return back;
    }

    /**
     * Plain int addition, so a sum past Integer.MAX_VALUE wraps negative; counts of 1, 2, 3 and 4
     * give 10.
     */
    public int getTotal() {
        return front + back + leftRear + rightRear;
    }

    public int getFront() {
        return front;
    }

    public int getLeftRear() {
        return leftRear;
    }

    public int getRightRear() {
        return rightRear;
    }

    /**
     * 只比较成员变量是否相等
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses getClass rather than instanceof, so a subclass instance never equals an AdasData.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AdasData data = (AdasData) o;
        return front == data.front &&
                back == data.back &&
                leftRear == data.leftRear &&
                rightRear == data.rightRear;
    }

    @Override
    public int hashCode() {
        return Objects.hash(front, back, leftRear, rightRear);
    }

    @Override
    public String toString() {
        return "Adas{" +
                ", front=" + front +
                ", back=" + back +
                ", leftrear=" + leftRear +
                ", rightrear=" + rightRear +
                '}';
    }
}
