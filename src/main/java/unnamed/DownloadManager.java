/*
 * Keeps one process-wide registry of APK download tasks, keyed by task id. startTask registers a
 * task and then starts it, rejecting a null task or an id that is already present. cancelTask
 * pauses a registered task without removing it, and removeTask drops the entry.
 */
package unnamed;

import android.util.ArrayMap;

import com.cytefen.thinkride.ft.upgrade.download.exception.DownloadException;

import java.util.Map;

public class DownloadManager {

    public static volatile DownloadManager instance;
    public final Map<String, ApkDownloadTask> tasks;

    private DownloadManager() {
        tasks = new ArrayMap<>();
    }

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    public void startTask(ApkDownloadTask task) throws DownloadException {
        try {
            // A null task or an id already in the map both raise DownloadException, so a task must
            // be removed before another with the same id can start.
            if (task == null || tasks.containsKey(task.getTaskId())) {
                throw new DownloadException("You can't start any empty download task!");
            }
            tasks.put(task.getTaskId(), task);
            task.start();
        } catch (Throwable throwable) {
            // Any throwable, including the checked DownloadException, is rethrown unchanged
            // through the generic cast in rethrow.
            throw rethrow(throwable);
        }
    }

    public void removeTask(String taskId) {
        if (tasks != null && tasks.containsKey(taskId)) {
            tasks.remove(taskId);
        }
    }

    public void cancelTask(String taskId) {
        ApkDownloadTask task = tasks.get(taskId);
        if (task != null) {
            // Pausing keeps the entry in the map; removeTask must still be called before this id
            // can be started again.
            task.pause();
        }
    }

    // 不声明受检异常而原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
