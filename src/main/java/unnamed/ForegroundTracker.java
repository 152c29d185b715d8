/*
 * Tracks whether the app is in the foreground by counting started activities. register stores the
 * listener and installs the lifecycle callbacks. onActivityStarted adds the activity to a map of
 * weak references and reports onForeground when the map had been empty. onActivityStopped removes
 * it and reports onBackground when that removal empties the map. The map is the only state the
 * callbacks share, and only the start and stop callbacks do any work.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class ForegroundTracker {

    /**
     * Keyed by activity.toString(), so two instances count separately only when their strings
     * differ.
     */
    public Map<String, WeakReference<Activity>> activities = new HashMap<>();
    public ForegroundListener listener;

    public Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // The empty check must come before the add; otherwise the first started activity would
            // never be seen as a move into the foreground.
            boolean hadActivities = hasActivities();
            addActivity(activity);
            if (!hadActivities && listener != null) {
                listener.onForeground();
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Runs on every stop, including stops that leave other activities started.
            SpeechDialogManager.dismissSpeechDialog();
            // Both emptiness checks are needed: stopping an activity that was never added leaves
            // the map empty, and this must not report a second move into the background.
            boolean wasEmpty = hasNoActivities();
            removeActivity(activity);
            boolean finalEmpty = hasNoActivities();
            if (!wasEmpty && finalEmpty) {
                if (listener != null) {
                    listener.onBackground();
                }
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    public final void addActivity(Activity activity) {
        if (activity == null) return;
        String key = activity.toString();
        WeakReference<Activity> exist = activities.get(key);
        // An entry is replaced only when it is missing or its referent has been collected, so
        // starting the same instance again keeps one entry.
        if (exist == null || exist.get() == null) {
            activities.put(key, new WeakReference<>(activity));
        }
    }

    public final void removeActivity(Activity activity) {
        if (activity == null) return;
        String key = activity.toString();
        activities.remove(key);
    }

    public final boolean hasActivities() {
        return !activities.isEmpty();
    }

    public final boolean hasNoActivities() {
        return activities.isEmpty();
    }

    /**
     * Must be called before the callbacks can fire. A later call replaces the listener and
     * registers the same callbacks object again.
     */
    public void register(Application application, ForegroundListener listener) {
        this.listener = listener;
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    public interface ForegroundListener {

        void onForeground();

        void onBackground();

    }

}
