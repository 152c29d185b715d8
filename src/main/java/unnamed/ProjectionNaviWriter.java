/*
 * StreamWriter over a PortController that writes bytes chosen by the code of each message it
 * handles.
 */
package unnamed;

import android.os.Message;

public class ProjectionNaviWriter extends StreamWriter {

    public ProjectionNaviWriter(PortController serialPortController) {
        super(serialPortController);
    }

    @Override
    public void handleMessage2(Message msg) {
        switch (msg.what) {
            // 触发发包
            case 1:
                writeBytes(CommandEncoder.buildAckRequest());
                break;
            case 2:
                // Code 2 writes msg.obj unchanged, so it must be a byte[]; any other code is
                // ignored.
                writeBytes((byte[]) msg.obj);
                break;
            default:
                break;
        }
    }

    @Override
    public String getThreadName() {
        return "ProjectionNaviWriteThread";
    }
}
