/*
 * Keeps one LogWriter per log type and writes time-stamped lines only to enabled writers. Stopping
 * any type other than "wifi" sends a CommonProcessMsg with code 6 to the listener, if one is set.
 * setListener sends the same message at once when the wifi logger is already enabled.
 */
package unnamed;

import com.cytefen.thinkride.ft.process.mobile.common.CommonProcessMsg;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public class LogManager {
    public static volatile LogManager instance = new LogManager();
    public Map<String, LogWriter> loggers = new HashMap<>();
    public MobileMsgCenter listener;

    public static LogManager getInstance() {
        return instance;
    }

    /**
     * Creates and stores a writer the first time a type is asked for, so log, stopLogger and
     * isLogEnabled all create one for an unknown type.
     */
    public final LogWriter getLogger(String type){
        LogWriter logWriter = loggers.get(type);
        if(logWriter == null){
            logWriter = new LogWriter(type);
            loggers.put(type, logWriter);
        }
        return logWriter;
    }

    /**
     * Description：结束日志收集
     */
    public void closeLogger(String type){
        // May create a writer only to clear it; removing the entry makes the next use of this type
        // build a fresh one.
        getLogger(type).clearThread();
        loggers.remove(type);
    }

    /**
     * Description：关闭日志收集
     */
    public void stopLogger(String type){
        LogWriter logWriter = getLogger(type);
        logWriter.stop();
        if("wifi".equals(type)){
            return;
        }
        if(listener == null){
            return;
        }
        CommonProcessMsg msg = new CommonProcessMsg(6);
        listener.sendCommonMsg(msg);
    }

    public void log(String type, String content){
        LogWriter logWriter = getLogger(type);
        if(!logWriter.enabled){
            //日志关闭状态，直接返回
            return;
        }
        // Each line is the local time, three spaces, then the content.
        String timeStr = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss").format(System.currentTimeMillis());
        String s =timeStr+"   "+content;
        logWriter.log(s);
    }

    public void setListener(MobileMsgCenter mobileMsgCenter) {
        this.listener = mobileMsgCenter;
        boolean wifiLogger = isLogEnabled("wifi");
        if(wifiLogger && listener != null){
            CommonProcessMsg msg = new CommonProcessMsg(6);
            listener.sendCommonMsg(msg);
        }
    }

    public final boolean isLogEnabled(String type) {
        return getLogger(type).isEnabled();
    }
}
