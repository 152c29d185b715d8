/*
 * Loads a list of package-name strings off the main thread and hands it to an AppListCallback on
 * the main thread. The Context is held only weakly: if it has been collected, the background step
 * returns null without calling appManager.getResult.
 */
package com.cytefen.thinkride.ft.settings.appnotify;

import android.content.Context;
import android.os.AsyncTask;

import com.pelnorex.thinkride.base.IAppManager;

import java.lang.ref.WeakReference;
import java.util.List;

public class AppListTask extends AsyncTask<Void, Void, List<String>> {
    public final WeakReference<Context> contextRef;
    public IAppManager appManager;
    public AppListCallback callback;

    public interface AppListCallback {
        void onAppsLoaded(List<String> apps);
    }

    public AppListTask(Context context, IAppManager manager, AppListCallback callback) {
        this.contextRef = new WeakReference<>(context);
        this.appManager = manager;
        this.callback = callback;
    }

    @Override
    public List<String> doInBackground(Void... voids) {
        Context context = contextRef.get();
        return context != null ? appManager.getResult(context.getPackageManager()) : null;
    }

    @Override
    public void onPostExecute(List<String> apps) {
        if (callback != null) {
            callback.onAppsLoaded(apps);
        }
    }

    /**
     * Clearing the callback makes onPostExecute skip delivery, so a load that finishes later
     * reaches nobody, though the background work itself still runs.
     */
    public void cancelCallback() {
        callback = null;
    }
}
