/*
 * Decodes a received byte frame as text, strips tabs and newlines, logs it, and posts it to
 * DvrHelper's handler as message 1002.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.pelnorex.thinkride.util.LogWrapper;

public class DeviceJsonReceiver {

    public void handleJsonMessage(byte[] data) {
        // Drops the final byte and decodes with the platform default charset.
        String jsonStr = new String(data, 0, data.length - 1);
        if (!TextUtils.isEmpty(jsonStr)) {
            jsonStr = jsonStr.replaceAll("\t", "").replaceAll("\n", "");
        }

        if (TextUtils.isEmpty(jsonStr)) {
            return;
        }

        LogWrapper.e("收到车机发来json消息", jsonStr.trim());
        DvrHelper dvrHelper = DvrHelper.getInstance();
        Handler handler = dvrHelper.getHandler();

        Message message = handler.obtainMessage(1002, jsonStr);
        handler.sendMessage(message);
    }
}
