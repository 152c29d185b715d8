/*
 * Writer thread for the recorder link; it turns queued messages into byte writes through the
 * inherited writeBytes.
 */
package unnamed;

import android.os.Message;

public class DvrWriterThread extends StreamWriter {

    public DvrWriterThread(PortController portController) {
        super(portController);
    }

    @Override
    public void handleMessage2(Message msg) {
        switch (msg.what) {
            // what 2 writes the byte array carried in obj, what 1 writes an ack built by
            // CommandEncoder, and other values are ignored.
            case 2:
                writeBytes((byte[]) msg.obj);
                break;
            case 1:
                writeBytes(CommandEncoder.buildAckRequest());
                break;
            default:
                break;
        }
    }

    @Override
    public String getThreadName() {
        return "DvrWriterThread";
    }
}
