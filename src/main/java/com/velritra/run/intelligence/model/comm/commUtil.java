/*
 * Runs a callback only while an activity is still usable. commTodo checks that the activity is
 * non-null and not destroyed, then passes it to ITodo as the context with the binding and payload;
 * otherwise it only logs.
 */
package com.velritra.run.intelligence.model.comm;

import android.app.Activity;
import android.content.Context;

import androidx.viewbinding.ViewBinding;

import com.renlatec.util.Util;

public class commUtil {


    public static void commTodo(Activity activity, ViewBinding binding, ITodo todo, Object o){
        if (checkActivity(activity)) {
            Util.showLogDebug("todo");
            todo.todo(activity, binding, o);
        } else {
            Util.showLogDebug("weakReference is null");
        }
    }

    public static boolean checkActivity(Activity activity){
        return activity != null && !activity.isDestroyed();
    }


    public interface ITodo{
        void todo(Context context, ViewBinding binding, Object o);
    }
}
