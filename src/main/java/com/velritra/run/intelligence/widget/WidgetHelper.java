/*
 * Reports whether at least one instance of the app widget provider named by receiver is placed, by
 * asking AppWidgetManager for that provider's widget ids. Receiver is a class name resolved
 * against this context's package.
 */
package com.velritra.run.intelligence.widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

public class WidgetHelper {

   public static boolean isWidgetActive(Context context, String receiver) {
      AppWidgetManager mAppWidgetManager = AppWidgetManager.getInstance(context);
      ComponentName mComponentName = new ComponentName(context, receiver);
      int[] mAppWidgetIds = mAppWidgetManager.getAppWidgetIds(mComponentName);
      if (mAppWidgetIds.length > 0) {
         return true;
      } else {
         return false;
      }
   }
}
