/*
 * Event carrying one int result value, set by the constructor and read through getValue.
 */
package unnamed;

/**
 * 单值持有包装类。
 */
public class VideoUnlockResultEvent {

    public int value;

    public VideoUnlockResultEvent(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
