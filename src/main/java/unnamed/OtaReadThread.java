/*
 * Reads framed data from the inherited stream while credentials exist and forwards upgrade data
 * blocks through the inherited handler. startProcessing reads a 6-byte header and then its
 * payload. A payload whose frame has kind -18 and subKind -3 and ends in -1 is posted as message
 * 1, and onMessage passes that payload to listener.sendBlock. The loop stops when the stream is
 * null, credentials are gone or no handler is set.
 */
package unnamed;

import android.os.Message;
import android.os.RemoteException;

import com.pelnorex.thinkride.util.LogWrapper;

import java.io.IOException;

//升级程序
public class OtaReadThread extends StreamReader {

    public OtaReadThread(WifiController controller, SqMobileInterface aidlApi) {
        super(controller, aidlApi);
    }

    @Override
    public void onMessage(Message msg) {
        final byte[] data = (byte[]) msg.obj;
        switch (msg.what) {
            case 1: {
                try {
                    // The whole payload is sent, trailing -1 byte included.
                    listener.sendBlock(19000, 1, 1, data);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            } break;
        }
    }

    @Override
    public void startProcessing() {
        try {
            while (inputStream != null) {
                if (AccountManager.getInstance().hasCredentials()) {
                    byte[] command = readBytes(6);
                    // A null header read retries instead of ending the loop.
                    if (command == null) {
                        continue;
                    }
                    CommandFrame commandFrame = new CommandFrame(command);
                    // An all-zero header is treated as a lost connection, and the throw ends the
                    // loop through the catch below.
                    if (commandFrame.kind == 0x00 && commandFrame.subKind == 0x00 && commandFrame.value == 0x00) {
                        throw new IOException("Device disconnected");
                    }
                    LogWrapper.e("Ota", "主功能号:" + commandFrame.kind + "，副功能号：" + commandFrame.subKind);
                    LogWrapper.e("Ota", "数据长度:" + commandFrame.value);
                    // this frame carries one extra trailing check byte
                    if (commandFrame.kind == -18 && commandFrame.subKind == -3) {
                        // Example: a header value of 10 makes the loop read 11 bytes, and the
                        // frame is forwarded only if the 11th byte is -1.
                        commandFrame.value = commandFrame.value + 1;
                    }
                    byte[] value = null;
                    if (commandFrame.value > 0) {
                        value = readBytes(commandFrame.value);
                    }
                    if (this.handler != null) {
                        if (commandFrame.kind == -18 && commandFrame.subKind == -3 && value != null) {
                            if (value[value.length - 1] == -1) {
                                this.handler.sendMessage(this.handler.obtainMessage(1, value));
                            } else {
                                LogWrapper.e("Ota", "数据尾字节校验不通过:" + value[value.length - 1]);
                            }
                        }
                    } else {
                        break;
                    }
                } else {
                    break;
                }
            }
        } catch (Throwable e) {
            // The throwable is rethrown unchecked, so a checked IOException can leave a method
            // that declares none.
            throw sneakyThrow(e);
        }
    }

    @Override
    public String getThreadName() {
        return "OtaReadThread";
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
