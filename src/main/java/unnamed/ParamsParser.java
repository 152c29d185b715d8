/*
 * Parses a command string of underscore-separated key=value pairs into a map, posting a
 * ParamsChangedEvent on EventBus before parsing starts.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ParamsParser {

    /**
     * 参数解析
     */
    public static Map<String, String> parseParams(String cmd) {

        if (TextUtils.isEmpty(cmd)) {
            return null;
        }

        String[] pairs = cmd.split("_");

        if (pairs == null || pairs.length <= 0) {
            return null;
        }

        //通知参数发生改变
        EventBus.getDefault().post(new ParamsChangedEvent());

        Map<String, String> paramsMap = new HashMap<>();

        for (String pair : pairs) {
            if (TextUtils.isEmpty(pair)) {
                continue;
            }

            // A pair must split into exactly two parts: "speed=30" stores speed→30, while "a=b=c"
            // and "a=" are skipped. A later duplicate key overwrites the earlier one.
            String[] param = pair.split("=");
            if (param == null || param.length != 2) {
                continue;
            }

            paramsMap.put(param[0], param[1]);
        }

        return paramsMap;
    }
}
