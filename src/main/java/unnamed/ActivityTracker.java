/*
 * Records the app's activities through the platform lifecycle callbacks and uses that record for
 * event tracking, for closing groups of screens and for handling clipboard share links.
 * onActivityCreated pushes each new activity to the front of activities, starts the event tracking
 * library on the first one and logs page views. onActivityResumed and onActivityPaused keep
 * runningActivity and resumedTime up to date and measure how long a page stayed. A main-looper
 * Handler runs checkClipboard one second after a resume unless that activity pauses first. The
 * finish methods walk activities newest first, and onActivityDestroyed removes entries again.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.util.ClipboardChangeListener;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.eventtracking.EventTracking;
import com.lorrilin.eventtracking.EventtrackingHelper;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.auth.login.LoginActivity;
import com.cytefen.thinkride.ft.dvr.home.DvrHomeActivity;
import com.cytefen.thinkride.ft.dvr.playing.DvrPlayingActivity;
import com.cytefen.thinkride.ft.frame.SQFrameActivity;
import com.cytefen.thinkride.ft.imageviewer.ImageOnlineActivity;
import com.cytefen.thinkride.ft.imageviewer.ImageViewerActivity;
import com.cytefen.thinkride.ft.imageviewer.PhotoListActivity;
import com.cytefen.thinkride.ft.process.wifi.dvr.shortcut.DvrShortcutDownloadActivity;
import com.cytefen.thinkride.ft.theme.ui.ThemeDetailActivity;
import com.cytefen.thinkride.ft.wifiap.DvrScanQRCodeActivity;
import com.cytefen.thinkride.manager.PreferencesManager;
import com.cytefen.thinkride.util.AppUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    public static final String TAG = "kc";
    /**
     * 首页Activity(SQFrameActivity)
     */
    public SQFrameActivity homeActivity;
    /**
     * onResume的时间
     */
    public long resumedTime;
    /**
     * 正在运行的Activity
     */
    public Activity runningActivity = null;
    /**
     * 已创建的Activity列表，最新的在最前面
     */
    public List<Activity> activities = new ArrayList<>();

    /**
     * Created lazily by getHandler on the main looper, so it stays null until getHandler is first
     * called; go through that method rather than reading this field.
     */
    public Handler handler = null;

    @Override
    public void onActivityCreated(final Activity activity, Bundle savedInstanceState) {
        // Only the first tracked activity starts the tracking library, and only when the privacy
        // agreement is stored or isSdkOrWeb is false, and AppUtil.isAppProcess accepts it;
        // otherwise control falls to the plain page-view branch below.
        if (activities.isEmpty() && (PreferencesManager.getPrivacyAgreed() || !PackageChecker.isSdkOrWeb())
                && AppUtil.isAppProcess(activity)) {
            // Captured before init so the first page view can be logged from the callback once the
            // library is ready; this branch skips isTrackingExcluded, so the first page is logged
            // even when it is an excluded type.
            final String pageName = activity.getClass().getSimpleName();
            EventtrackingHelper.init(ThinkRideApp.getApplication(), UrlConfig.getCommonUrl(),
                    "web", "3.6.0", String.valueOf(PreferencesManager.getUserUid()), ThinkRideApp.getInstance().getFlavorCode(), new EventTracking.InitListener() {
                        @Override
                        public void onCompleted() { // 初始化成功后执行
                            EventtrackingHelper.addAPPEventStart();

                            // An empty stored value reports an install with "", any other
                            // differing value is passed as the previous version, and the current
                            // version is then saved so later launches skip this block.
                            String version = PreferencesManager.getAppVersion();
                            if (!"3.6.0".equals(version)) { // 安装或升级APP
                                if (TextUtils.isEmpty(version)) {
                                    EventtrackingHelper.addAPPEventInstall(""); // 第一次安装
                                } else {
                                    EventtrackingHelper.addAPPEventInstall(version); // 上一次的版本号
                                }
                                PreferencesManager.setAppVersion("3.6.0");
                            }

                            // The first activity's page view is sent only from this callback, so
                            // if init never completes that page is not logged.
                            EventtrackingHelper.cancelInitListener();

                            EventtrackingHelper.addPageViewEvent(pageName);
                        }
                    });
        } else if (!isTrackingExcluded(activity)) {
            EventtrackingHelper.addPageViewEvent(activity.getClass().getSimpleName());
        }

        // While a LoginActivity is running and pendingFlag is set, a new LoginActivity is
        // finished before it is added to activities. Resetting the flag suppresses only one
        // duplicate.
        if (runningActivity != null
                && runningActivity.getClass() == LoginActivity.class
                && activity.getClass() == LoginActivity.class
                && ThinkRideApp.pendingFlag) {
            // 如果当前LoginActivity已经在运行了，后续的登录都属于重复登录，直接finish
            ThinkRideApp.pendingFlag = false;
            // Returning here keeps the duplicate out of activities and homeActivity, so
            // onActivityDestroyed later finds no entry to remove for it.
            activity.finish();
            return;
        }

        // homeActivity ends up pointing at the most recently created SQFrameActivity, subclasses
        // included; checkClipboard does nothing while it is null.
        if (activity instanceof SQFrameActivity) {
            homeActivity = (SQFrameActivity) activity;
        }

        // Index 0 holds the newest activity; finishActivitiesAbove and trimThemeDetailActivities
        // depend on this newest-first order.
        activities.add(0, activity);

        // Trimming right after the insert makes the new theme detail page count first, so the
        // older ones are the ones closed.
        trimThemeDetailActivities();
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(final Activity activity) {
        // runningActivity is the last resumed activity and is not cleared on pause, so it can
        // still refer to a paused or stopped activity.
        runningActivity = activity;
        ThinkRideApp.setCurrentActivity(activity);
        // resumedTime is one shared value, so a pause measures the time since the latest resume of
        // any activity.
        resumedTime = System.currentTimeMillis();
        // 延迟1秒检查剪切板内容
        if (PackageChecker.isSdkOrWeb()) {
            // onActivityPaused removes this message when the running activity pauses, so the check
            // only runs if that activity stays resumed for the full delay.
            getHandler().sendEmptyMessageDelayed(MSG_CLIPBOARD_CHECK, 1000);
        }

    }

    public static final int MSG_CLIPBOARD_CHECK = 0x0f;

    /**
     * Reuses one handler bound to the main looper, so checkClipboard runs on the main thread
     * wherever the message was sent from.
     */
    public final Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);

                    // The message carries no activity; the check uses whatever runningActivity is
                    // when the message is delivered.
                    if (msg.what == MSG_CLIPBOARD_CHECK) { // 检查导航地址
                        LogWrapper.e(TAG,"检查剪切板::"+runningActivity);
                        if (runningActivity != null) { // 正在运行的Activity不为空时
                            checkClipboard(runningActivity);
                        }
                    }
                }
            };
        }

        return handler;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Only a pause of the activity that scheduled the check cancels it; pauses of other
        // activities leave it queued.
        if (PackageChecker.isSdkOrWeb() && activity.equals(runningActivity)){
            getHandler().removeMessages(MSG_CLIPBOARD_CHECK);
        }

        // Example: resumed at 10000 ms and paused at 13500 ms gives a stay time of 3500 ms.
        long stayTime = System.currentTimeMillis() - resumedTime;

        // 排除的Activity不统计停留时长
        if (!isTrackingExcluded(activity)) {
            EventtrackingHelper.addPageStayEvent(activity.getClass().getSimpleName(), stayTime);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // SpeechDialogManager.closeIfTargetClass is called only when the activity is finishing,
        // not when it merely moves to the background.
        if (activity.isFinishing()) {
            SpeechDialogManager.closeIfTargetClass(activity.getClass());
        }

        InstallHelper.checkMiWifi(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Compares by identity so destroying an older home instance does not clear the reference
        // to a newer one.
        if (activity instanceof SQFrameActivity && activity == homeActivity) {
            homeActivity = null;
        }
        // Activities finished early as duplicate logins were never added, so the entry may be
        // absent.
        if (activities.contains(activity)) {
            activities.remove(activity);
        }
    }


    /**
     * 最多保留5个ThemeDetailActivity
     */
    public final void trimThemeDetailActivities() {
        // Detail pages accepted by isProtectedActivity are kept but still counted, so more than
        // five can remain; e.g. with seven detail pages and the sixth protected, only the seventh
        // (oldest) is finished.
        if (activities == null || activities.size() == 0) {
            return;
        }

        int detailCount = 0;
        Iterator<Activity> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity instanceof ThemeDetailActivity) {
                detailCount++;
                if (detailCount > 5) {
                    if (!ThinkRideApp.isProtectedActivity(activity.toString())) {
                        activity.finish();
                        // Removing through the iterator keeps the loop from throwing
                        // ConcurrentModificationException and drops the entry at once instead of
                        // waiting for onActivityDestroyed.
                        iterator.remove();
                    }
                }
            }
        }
    }

    /**
     * instanceof means subclasses of these screens are excluded too; excluded activities get no
     * stay event and no page view outside the first-activity path.
     */
    public final boolean isTrackingExcluded(Activity activity) {

        return (activity instanceof DvrHomeActivity
                || activity instanceof ImageOnlineActivity
                || activity instanceof DvrPlayingActivity
                || activity instanceof ImageViewerActivity
                || activity instanceof DvrScanQRCodeActivity
                || activity instanceof PhotoListActivity
                || activity instanceof DvrShortcutDownloadActivity);
    }

    public List<Activity> getActivities() {
        return activities;
    }

    public SQFrameActivity getHomeActivity() {
        return homeActivity;
    }

    public Activity getRunningActivity() {
        return runningActivity;
    }

    /**
     * finish only requests closing; entries stay in activities until onActivityDestroyed removes
     * them.
     */
    public void finishAllActivities() {
        if (activities == null) {
            return;
        }

        for (Activity activity : activities) {
            if (activity == null) {
                continue;
            }

            activity.finish();
        }
    }

    /**
     * Walks newest first and finishes every activity until it meets one whose class is exactly
     * clazz; that one and all older stay open, and with no match all are finished. E.g. [C, B, A,
     * Home] with Home finishes C, B and A.
     */
    public void finishActivitiesAbove(Class clazz) {
        if (activities == null) {
            return;
        }

        for (Activity activity : activities) {
            if (activity == null) {
                continue;
            }

            if (activity.getClass() == clazz) {
                break;
            }

            activity.finish();
        }
    }

    /**
     * Class equality is exact, so subclasses of clazz are finished here and skipped by
     * finishActivitiesOf.
     */
    public void finishActivitiesNotOf(Class clazz) {
        if (activities == null) {
            return;
        }

        for (Activity activity : activities) {
            if (activity == null || activity.getClass() == clazz) {
                continue;
            }

            activity.finish();
        }
    }

    public void finishActivitiesOf(Class clazz) {
        if (activities == null) {
            return;
        }

        for (Activity activity : activities) {
            if (activity == null || activity.getClass() != clazz) {
                continue;
            }

            activity.finish();
        }
    }

    /**
     * Needs both runningActivity and homeActivity; the activity argument supplies the clipboard,
     * strings and launch context, while the login redirect goes through runningActivity.
     */
    public final void checkClipboard(Activity activity) {
        if (runningActivity == null) {
            LogWrapper.e(TAG, "running is null");
            return;
        }

        if (homeActivity == null) {
            LogWrapper.e(TAG, "home is null");
            return;
        }

        try {
            // 剪贴板复制内容
            String text = AppUtil.getClipboardText(activity);

            if (TextUtils.isEmpty(text)) {
                LogWrapper.e(TAG,"Clipboard is empty");
                return;
            }

            // Both prefixes are resource strings formatted with the cached app name; text that
            // starts with neither is ignored and left in the clipboard.
            String startWithText = activity.getString(R.string.nave_share_check_start, ThinkRideApp.getAppNameCached());
            String startWithCarText = activity.getString(R.string.nave_share_car_check_start, ThinkRideApp.getAppNameCached());

            if (!text.startsWith(startWithText) && !text.startsWith(startWithCarText)) {
                LogWrapper.e(TAG,"Start text mismatch");
                return;
            }

            // Text equal to ClipboardChangeListener.clipboardText is skipped, so the same share is
            // not handled twice.
            if (TextUtils.equals(text, ClipboardChangeListener.clipboardText)) {
                LogWrapper.e(TAG,"Clipboard content is the same as last time");
                return;
            }

            // 清除剪切板内容
            AppUtil.clearClipboard(activity);
            // The share text is consumed before the login check, so a logged-out user loses it and
            // is only redirected to login.
            ClipboardChangeListener.setClipboardText("");

            if (!LoginUtil.isLoggedIn()) { // 跳转登录界面
                ThinkRideApp.toLogin(runningActivity);
                return;
            }

            // The bracketed part is split on a literal '|' (escaped because split takes a regex);
            // two parts give a share id, three an address with coordinates, any other count does
            // nothing.
            String content = AppUtil.extractBracketContent(text);
            LogWrapper.e(TAG,"exec::"+content+" - "+text);

            if (TextUtils.isEmpty(content)) {
                return;
            }

            String[] array = content.split("\\|");
            if (array.length == 2) {
                // 分享ID
                int userShareId = Integer.parseInt(array[1]);
                // A non-numeric id throws NumberFormatException before the toast and lands in the
                // catch after the clipboard is already cleared. E.g. "x|123" opens SQFrameActivity
                // with bundle_key_share_id 123.
                Toasty.show(activity, activity.getString(R.string.navi_share_check_success));

                Intent intent = new Intent(activity, SQFrameActivity.class);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.setAction(Intent.ACTION_MAIN);
                Bundle bundle = new Bundle();
                bundle.putInt("bundle_key_share_id", userShareId);
                intent.putExtras(bundle);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                activity.startActivity(intent);
            } else if (array.length == 3) {
                // 导航地址分享
                String text2 = array[0];
                // E.g. "Home|31.2|121.5" gives address Home, lat 31.2 and lng 121.5; if either is
                // zero, both are left out of the bundle below.
                double lat = 0, lng = 0;
                if (array.length > 1) {
                    lat = Double.parseDouble(array[1]);
                    lng = Double.parseDouble(array[2]);
                }
                Toasty.show(activity, activity.getString(R.string.navi_share_check_success));

                // The target comes from getGlobalProvider().getHomeClass(), not SQFrameActivity as
                // in the share-id branch.
                Intent intent = new Intent(activity, ThinkRideApp.getGlobalProvider().getHomeClass());
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.setAction(Intent.ACTION_MAIN);
                Bundle bundle = new Bundle();
                bundle.putString("bundle_key_dest_address", text2);
                if (lat != 0 && lng != 0) {
                    bundle.putDouble("lat", lat);
                    bundle.putDouble("lng", lng);
                }
                bundle.putBoolean("bundle_key_clipboard_navi", true);
                bundle.putInt("end_navi_type", 0);
                intent.putExtras(bundle);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                activity.startActivity(intent);
            }
        } catch (Exception e) {
            // Any parse or launch failure ends here and is only printed.
            e.printStackTrace();
        }
    }

    public static String getTag() {
        return TAG;
    }
}
