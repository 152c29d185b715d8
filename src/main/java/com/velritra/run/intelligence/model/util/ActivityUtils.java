/*
 * Keeps a process-wide list of registered activities behind a lazily created singleton so they can
 * be finished together, plus static helpers for fragment transactions, launching activities with
 * an optional IntentMsg extra and checking the top activity of the current task. Activities enter
 * through addActivity and leave through removeAc or clear; finishAc and exit finish every non-null
 * entry, and exit then ends the process.
 */
package com.velritra.run.intelligence.model.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velritra.run.intelligence.model.bean.IntentMsg;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理所有的activity和fragment
 */
public class ActivityUtils {

    public static ActivityUtils mInstance;

    /**
     * Null until the first addActivity or clear creates it; finishAc and removeAc check for that.
     */
    private List<Activity> activityList;

    private ActivityUtils() {
    }

    /**
     * Synchronized so that two threads calling at once cannot create separate instances.
     */
    public synchronized static ActivityUtils getInstance() {
        if (mInstance == null) {
            mInstance = new ActivityUtils();
        }
        return mInstance;
    }

    public void addActivity(Activity ac) {
        if (this.activityList == null) {
            this.activityList = new ArrayList<>();
        }
        this.activityList.add(ac);
    }

    /**
     * Finishes every registered activity but does not empty the list; clear does that.
     */
    public void finishAc() {
        if (activityList != null) {
            for (Activity act : activityList) {
                if (act != null) {
                    act.finish();
                }
            }
        }
    }

    /**
     * 清除List中activity数据
     */
    public void clear() {
        // Also creates the list when absent, so later calls see a non-null list.
        if (this.activityList == null) {
            this.activityList = new ArrayList<>();
        }
        this.activityList.clear();
    }

    public void removeAc(Activity act) {
        if (act != null && activityList != null) {
            if (activityList.contains(act)) {
                activityList.remove(act);
            }
        }
    }


    /**
     * System.exit(0) sits in finally, so the process ends with status 0 even if finishing an
     * activity throws; such exceptions are only printed.
     */
    public void exit() {
        try {
            for (Activity activity : activityList) {
                if (activity != null) {
                    activity.finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            System.exit(0);
        }
    }

    /*
     *执行替换fragment的操作
     * */
    public static void replaceFragmentInActivity(FragmentManager fragmentManager,
                                                 Fragment fragment,
                                                 int frameId) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes the fragments held in frameId and adds this one; commit schedules the
        // transaction rather than running it at once.
        transaction.replace(frameId, fragment);
        transaction.commit();
    }

    /*
     *执行添加fragment的操作
     * */
    public static void replaceFragmentInActivity(FragmentManager fragmentManager,
                                                 Fragment fragment,
                                                 String tag) {
        // This overload adds rather than replaces: the fragment gets a tag but no container id, so
        // it is not placed in any view.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(fragment, tag);
        transaction.commit();
    }

    /**
     * 启动新的activity---统一方式
     *
     * @param context      上下文
     * @param ac           activity.class
     * @param intentMsg 携带数据的模型bean--携带数据 没有就传null
     */
    public static void launchActivity(Context context, Class<? extends Activity> ac, IntentMsg intentMsg) {
        // A null context returns silently without launching anything.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ac);
        if (intentMsg != null) {
            intent.putExtra("IntentMsg",intentMsg);
        }
        context.startActivity(intent);
    }

    /**
     * 判断指定的界面是否在当前界面
     *
     * @param context       上下文
     * @param activityClass 界面类名  例如  MainActivity
     * @return
     */
    public static boolean isForeground(Context context, String activityClass) {
        if (context == null || TextUtils.isEmpty(activityClass))
            return false;
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Only the most recent task is checked, and the match uses contains on the short class
        // name, so "MainActivity" matches ".ui.MainActivity" as well as any longer name containing
        // it.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        for (ActivityManager.RunningTaskInfo taskInfo : list) {
            if (taskInfo.topActivity.getShortClassName().contains(activityClass)) { // 说明它已经启动了
                return true;
            }
        }
        return false;
    }

}
