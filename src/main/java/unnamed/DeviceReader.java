/*
 * Reads framed packets from the device stream on its own thread and hands them to three senders on
 * the handler thread. startProcessing reads a 6-byte header, which CommandFrame turns into kind,
 * subKind and a payload length in value, then reads that payload. It posts the payload as message
 * 10000, 10001 or 10002 according to the frame kind. onMessage receives those messages and routes
 * each to ProtocolSender, RemoteCommandSender or RemoteMessageSender. Every step checks
 * AccountManager credentials again, so frames that arrive after sign-out are dropped.
 */
package unnamed;

import android.os.Message;

import com.pelnorex.thinkride.util.LogWrapper;

public class DeviceReader extends StreamReader {
    /**
     * The three senders are created in the constructor and nulled by release, so onMessage must
     * not run after release.
     */
    public ProtocolSender uplinkHandler;
    public RemoteCommandSender jsonHandler;
    public RemoteMessageSender statusHandler;

    public DeviceReader(WifiController controller, SqMobileInterface callback) {
        super(controller, callback);
        uplinkHandler = new ProtocolSender(controller, callback);
        jsonHandler = new RemoteCommandSender(controller, callback);
        statusHandler = new RemoteMessageSender(controller, callback);
    }

    @Override
    public void onMessage(Message msg) {
        // The payload may be null when a frame had no body, which happens when value is 0 or less.
        byte[] data = msg.obj != null ? (byte[]) msg.obj : null;
        switch (msg.what) {
            case 10000:
                LogWrapper.e("收到上行消息");
                uplinkHandler.onEvent(msg.arg1, data);
                break;
            case 10001:
                LogWrapper.e("收到Json消息");
                jsonHandler.sendCommand(data);
                break;
            case 10002:
                LogWrapper.v("收到常规消息");
                statusHandler.sendCommand(msg.arg1, data);
                break;
        }
    }

    @Override
    public void startProcessing() {
        // The loop ends only when the stream is gone or credentials are cleared; a null header
        // just retries.
        while (inputStream != null && AccountManager.getInstance().hasCredentials()) {
            byte[] header = readBytes(6);
            if (header == null || !AccountManager.getInstance().hasCredentials()) {
                continue;
            }

            CommandFrame commandFrame = new CommandFrame(header);
            // Json 包的长度不含末尾校验字节
            if (commandFrame.kind == -18
                    && commandFrame.subKind == -3) {
                // The device's length leaves out the trailing check byte, so one more byte is
                // read. For example, a stated length of 10 reads 11 bytes, the last of which is
                // the check byte.
                commandFrame.value += 1;
            }
            // A payload is read only when value > 0; otherwise null is posted, or skipped for JSON
            // frames.
            byte[] content = commandFrame.value > 0 ? this.readBytes(commandFrame.value) : null;
            if (commandFrame.kind == 6) {
                Message message = this.handler.obtainMessage(10000, content);
                // subKind travels in arg1 so the handler-thread side can tell sub-commands apart.
                message.arg1 = commandFrame.subKind;
                if (AccountManager.getInstance().hasCredentials()) {
                    this.handler.sendMessage(message);
                }
            } else if (commandFrame.kind == -18
                    && commandFrame.subKind == -3) {
                if (content == null || content.length == 0) {
                    continue;
                }
                // The JSON frame must end in -1, which is 0xFF as a signed byte; otherwise it is
                // logged and dropped.
                if (content[content.length - 1] != -1) {
                    LogWrapper.e("17818Json数据", "数据尾字节校验不通过:" + content[content.length - 1]);
                    continue;
                }
                if (AccountManager.getInstance().hasCredentials()) {
                    Message msg = handler.obtainMessage(10001, content);
                    handler.sendMessage(msg);
                }
            } else if (commandFrame.kind == 1 || commandFrame.kind == 2) {
                if (AccountManager.getInstance().hasCredentials()) {
                    Message message = this.handler.obtainMessage(10002, content);
                    message.arg1 = commandFrame.subKind;
                    this.handler.sendMessage(message);
                }
            }
        }
    }

    @Override
    public void release() {
        super.release();

        // The parent is released first, then each sender is released and its reference dropped.
        uplinkHandler.clear();
        uplinkHandler = null;

        jsonHandler.release();
        jsonHandler = null;

        statusHandler.release();
        statusHandler = null;
    }

    @Override
    public String getThreadName() {
        return "DeviceReaderThread";
    }
}
