package unnamed;

import com.lorrilin.flexiblescreen.component.imp.LedWriteCallback;

/**
 * A BLE link that frames are written to. A file transfer pauses it after a pause frame and waits
 * until it is resumed.
 */
public interface DataWriter extends LedWriteCallback {
    boolean isWriteEnable();

    void writeValue(byte[] data);

    void setPaused(boolean paused);

    boolean isPaused();

    boolean isReady();

    void setReady(boolean ready);
}
