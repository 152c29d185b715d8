/*
 * Keeps a set of device address strings in persistent storage through SPUtils under one key, and
 * notifies registered listeners whenever the set is rewritten. Add and remove each read the stored
 * set into a fresh list, change it, and write it back through saveNotifyList. That method stores
 * the list as a sorted TreeSet and then calls every listener with the list exactly as passed in. A
 * single instance is created lazily by the nested holder class on the first getInstance call.
 */
package unnamed;

import com.pelnorex.thinkride.util.SPUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * 通知的设备的列表
 */
public class NotifyListManager {

    public static NotifyListManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public List<String> getNotifyList() {
        Set<String> list = SPUtils.getStringSet("key_need_notify_list");
        return new ArrayList<>(list);
    }

    public interface NotifyListener {
        void onListChanged(List<String> addresses);
    }

    public List<NotifyListener> listeners;

    private NotifyListManager() {

    }

    public void addNotifyKey(String address) {
        List<String> list = getNotifyList();
        list.add(address);
        saveNotifyList(list);
    }

    public void removeNotifyKey(String address) {
        List<String> list = getNotifyList();
        list.remove(address);
        saveNotifyList(list);
    }

    public void saveNotifyList(List<String> list) {
        // The TreeSet drops duplicates, so adding an address already present leaves the stored set
        // unchanged, though listeners still receive the list holding the duplicate.
        SPUtils.putStringSet("key_need_notify_list", new TreeSet<>(list));
        if (null != listeners && listeners.size() != 0) {
            for (NotifyListener l: listeners) {
                l.onListChanged(list);
            }
        }
    }

    public void removeListener(NotifyListener listener) {
        if (null != listeners) {
            listeners.remove(listener);
        }
    }

    public void addListener(NotifyListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        if (listener == null) {
            return;
        }
        listeners.add(listener);
    }

    /** 使用静态内部类的方式实现单例，基于java虚拟机,只有当调用getInstance时才进行实例化操作 **/
    public static class InstanceHolder {
        public static final NotifyListManager INSTANCE = new NotifyListManager();

        private InstanceHolder(){}

        public static NotifyListManager getInstance() {
            return InstanceHolder.INSTANCE;
        }
    }
}
