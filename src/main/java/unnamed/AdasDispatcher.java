/*
 * Routes raw ADAS bytes, keyed by device mac, to one AdasMsgManager per mac, and creates that
 * manager on the first data for the mac. Decoded messages and parameters fan out to the registered
 * listeners. All state is static and shared by every caller: the mac-to-manager map, the listener
 * list and the lock object. A channel lives from its first writeData until removeChannel. Writing
 * again after removal starts a fresh manager with an empty buffer.
 */
package unnamed;

import com.cytefen.thinkride.ft.adas.external.data.AdasMsg;
import com.cytefen.thinkride.ft.adas.external.data.AdasParam;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * ADAS消息转发处理
 */
public class AdasDispatcher {

    /**
     * mac-消息处理器
     */
    public static Map<String, AdasMsgManager> channels;
    /**
     * These static collections are a ConcurrentHashMap and a CopyOnWriteArrayList; writeData looks up
     * and creates managers while holding lock.
     */
    public static List<AdasListener> listeners;
    public static boolean enabled;
    public static Object lock;

    static {
        enabled = true;
        channels = new ConcurrentHashMap<>();
        listeners = new CopyOnWriteArrayList<>();
        lock = new Object();
    }

    /**
     * Duplicate registrations are skipped, so each listener is notified once per message.
     */
    public static void addListener(AdasListener lis){
        if (listeners.contains(lis)==false)
            listeners.add(lis);
    }

    public static void removeListener(AdasListener lis){
        if (listeners.contains(lis)==true)
            listeners.remove(lis);
    }

    public static void writeData(final String mac, byte[] bs){
        AdasMsgManager msgManager = null;
        // Lookup and creation happen under the lock, so two first writes for the same mac share
        // one manager; the data itself is handed over outside the lock.
        synchronized (lock) {
        if(channels.containsKey(mac)){
            msgManager = channels.get(mac);
        }
        if(null==msgManager){
            msgManager = new AdasMsgManager(mac);
            channels.put(mac,msgManager);
        }
        }
        msgManager.onDataReceived(bs);
    }

    public static void pauseChannel(final String mac){
        AdasMsgManager msgManager = null;
        if(channels.containsKey(mac)){
            msgManager = channels.get(mac);
        }
        if(null!=msgManager){
            msgManager.queryCorrelationMac();
        }
    }

    public static void removeChannel(final String mac){
        // The manager is removed before its buffer is cleared, so a concurrent writeData can no
        // longer reach it.
        AdasMsgManager msgManager = channels.remove(mac);
        if(null!=msgManager){
            msgManager.clearBuffer();
        }
    }

    public static void notifyMsg(String mac, long time, AdasMsg adasMsg){
        // The copy-on-write list iterates a snapshot, so listeners added or removed inside a
        // callback only affect later notifications; null entries are skipped.
        for(AdasListener ln:listeners){
            if(null==ln){
                continue;
            }
            ln.onAdasMessage(mac,time,adasMsg);
        }
    }

    public static void notifyParam(String mac, AdasParam adasParam){
        for(AdasListener ln:listeners){
            if(null==ln){
                continue;
            }
            ln.onAdasParam(mac,adasParam);
        }
    }

}
