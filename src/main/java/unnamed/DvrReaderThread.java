/*
 * Reads framed packets from the inherited input stream in a loop and posts them through the
 * inherited handler. startProcessing parses each six-byte header into a CommandFrame, then posts
 * checked JSON bodies as message 1002 and DVR bodies as 1003. onMessage routes these codes to a
 * DeviceJsonReceiver or a DvrMessageDispatcher.
 */
package unnamed;

import android.os.Message;

import com.pelnorex.thinkride.util.LogWrapper;

public class DvrReaderThread extends StreamReader {

    private DeviceJsonReceiver jsonReceiver = new DeviceJsonReceiver();
    private DvrMessageDispatcher dvrReceiver = new DvrMessageDispatcher();

    public DvrReaderThread(WifiController wifi, SqMobileInterface socket) {
        super(wifi, socket);
        // Registers the same dispatcher that onMessage feeds, so DvrHelper and this reader share
        // one instance.
        DvrHelper.getInstance().setPlayerListener(dvrReceiver);
    }

    @Override
    public void onMessage(Message msg) {
        byte[] param = null;
        // The payload stays null when a frame had no body, so the receivers can be passed null.
        if (msg.obj != null) {
            param = (byte[]) msg.obj;
        }
        switch (msg.what) {
            case 1002:
                jsonReceiver.handleJsonMessage(param);
                break;
            case 1003:
                dvrReceiver.dispatchDvrMessage(msg.arg1, param);
                break;
        }
    }

    @Override
    public void startProcessing() {
        // Runs until the stream is gone or the credentials are cleared; a null header read just
        // retries.
        while (inputStream != null && AccountManager.getInstance().hasCredentials()) {
            byte[] headers = readBytes(6);
            if (headers == null) {
                continue;
            }
            CommandFrame frame = new CommandFrame(headers);
            LogWrapper.e("读取车机数据", "func is " + frame.kind + ", subFunc is " + frame.subKind + ", length is " + frame.value);
            // json数据包
            if (frame.kind == -2) {
                LogWrapper.e("新消息头", "0xfe");
                LogWrapper.e("DvrService", " 读取车机数据 ： " + FrameByteUtils.byteToHex(frame.subKind));
                if (frame.subKind == -3) {
                    LogWrapper.e("JSON消息", "长度：" + frame.value);
                    // Reads the body plus one trailer byte: for value 10 it reads 11 bytes and
                    // json[10] must be -1, or else the packet is dropped; the trailer stays in the
                    // array that is posted.
                    byte[] json = readBytes(frame.value + 1);
                    if (json == null || json[frame.value] != -1) {
                        LogWrapper.e("读取消息出错", "尾数校验不合格");
                        continue;
                    }
                    handler.sendMessage(handler.obtainMessage(1002, json));
                }
                continue;
            }
            // 处理其他数据包
            byte[] message = null;
            // The body is read even for kinds that are not forwarded, so the next header read
            // starts at the right byte.
            if (frame.value > 0) {
                message = readBytes(frame.value);
                LogWrapper.e("数据长度", frame.value + "");
            }
            //DVR模式数据
            if (frame.kind == 5) {
                LogWrapper.e("DvrService", " 读取车机数据 主功能Dvr： " + FrameByteUtils.byteToHex(frame.subKind));
                Message m = handler.obtainMessage(1003, message);
                // The sub-kind travels in arg1 so that onMessage can pass it to the dispatcher
                // along with the payload.
                m.arg1 = frame.subKind;
                handler.sendMessage(m);
            }
        }
    }

    @Override
    public String getThreadName() {
        return "DvrReaderThread";
    }
}
