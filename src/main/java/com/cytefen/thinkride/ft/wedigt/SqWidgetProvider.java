/*
 * Puts three shortcut buttons on every home-screen widget instance, each opening LauncherActivity
 * with a different integer "quickData" extra: 4 for search, 0 for home, 1 for company. A fresh
 * RemoteViews is built for each widget id, its buttons get PendingIntents, and the result is
 * pushed through AppWidgetManager. No state is kept between updates.
 */
package com.cytefen.thinkride.ft.wedigt;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.launcher.LauncherActivity;

public class SqWidgetProvider extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // Every id in the batch gets the same layout and the same three intents, so all instances
        // behave identically.
        for (int widgetId : appWidgetIds) {
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_shortcut_widget);
            // Below Android S the flags stay 0. From S on, an app targeting that level must state
            // mutability explicitly, so FLAG_MUTABLE is given there. FLAG_UPDATE_CURRENT makes an
            // existing matching PendingIntent take the new extras.
            int piFlag = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                piFlag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;
            }
            //搜索界面
            Intent intentSearch = new Intent(context.getApplicationContext(), LauncherActivity.class);
            // CLEAR_TOP removes any activities above an existing LauncherActivity in its task, so
            // the tap lands on that instance rather than stacking a new one above them.
            intentSearch.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intentSearch.setComponent(new ComponentName(context, LauncherActivity.class));
            // This value is what tells the search tap apart from the home (0) and company (1)
            // taps.
            intentSearch.putExtra("quickData", 4);
            // PendingIntent matching ignores extras, so the distinct request codes 0, 1 and 2 are
            // what keep these three intents separate. With equal codes all three buttons would
            // share one PendingIntent and carry the same quickData.
            PendingIntent pendingIntentSearch = PendingIntent.getActivity(context.getApplicationContext(), 0, intentSearch, piFlag);
            remoteViews.setOnClickPendingIntent(R.id.tv_search, pendingIntentSearch);
            //跳转到家
            Intent intentHome = new Intent(context.getApplicationContext(), LauncherActivity.class);
            intentHome.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intentHome.putExtra("quickData", 0);
            intentHome.setComponent(new ComponentName(context, LauncherActivity.class));
            PendingIntent pendingIntentGoHome = PendingIntent.getActivity(context.getApplicationContext(), 1, intentHome, piFlag);
            remoteViews.setOnClickPendingIntent(R.id.tv_go_home, pendingIntentGoHome);
            //跳转到公司
            Intent intentCompany = new Intent(context.getApplicationContext(), LauncherActivity.class);
            intentCompany.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intentCompany.putExtra("quickData", 1);
            intentCompany.setComponent(new ComponentName(context, LauncherActivity.class));
            PendingIntent pendingIntentCompany = PendingIntent.getActivity(context.getApplicationContext(), 2, intentCompany, piFlag);
            remoteViews.setOnClickPendingIntent(R.id.tv_to_company, pendingIntentCompany);

            // Nothing reaches the widget until this call; the listeners set above exist only in
            // the local RemoteViews.
            appWidgetManager.updateAppWidget(widgetId, remoteViews);
        }
    }
}
