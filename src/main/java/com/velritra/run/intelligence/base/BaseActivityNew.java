/*
 * Serves as the base for app screens. It styles the status bar, applies the stored app language to
 * the base context and to the activity, localizes the pull-to-refresh strings, and builds two
 * separate loading dialogs. It registers with the default EventBus in onCreate and unregisters in
 * onDestroy, so SubscribeBase can react on the main thread to BaseEvent tags posted from anywhere:
 * it shows or hides loading, shows a toast, or prompts about an invalid token. Subclasses supply
 * setEventListener and init, which onCreate calls in that order once the view model and dialogs
 * exist. The dialog and toast helpers return early after the weak reference is cleared.
 */
package com.velritra.run.intelligence.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import cn.jpush.android.api.JPushInterface;

import com.renlatec.util.DialogIng;
import com.renlatec.util.DialogUtil;
import com.renlatec.util.StatusBarUtil;
import com.renlatec.util.Util;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.login.activity.LoginOnActivity;
import com.velritra.run.intelligence.model.mine_battery_information.activity.ReplaceBatteryActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.activity.FunctionSettingsActivity;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.LanguageUtil;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.view.CustomDialog;
import com.velritra.run.intelligence.view.dialog.AppCommDialog;

import java.lang.ref.WeakReference;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivityNew extends AppCompatActivity {

    /**
     * Kept across calls so that repeated hintJumpToBatteryAffirm calls reuse one dialog, and its
     * isAdded check can stop a second copy from being shown.
     */
    private AppCommDialog mBatteryAffirmDialog = null;
    /**
     * 等待数据加载动画提示框
     */
    private CustomDialog mDialog;

    private DialogIng dialogIng;

    protected Activity mActivity = this;

    /**
     * Cleared in onDestroy. After that, every helper that checks get() == null returns without
     * touching dialogs or toasts.
     */
    protected WeakReference<FragmentActivity> activityWeakReference = new WeakReference<>(this);

    private BaseViewModel baseViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.setStatusFont(this, true);
        // Applies the stored locale through LanguageUtil before the getString calls below, so the
        // refresh labels are read in that language.
        languageWork();

        //静态国际化
        ClassicsHeader.REFRESH_HEADER_REFRESHING = getString(R.string.REFRESH_HEADER_REFRESHING);
        ClassicsHeader.REFRESH_HEADER_LOADING  = getString(R.string.REFRESH_HEADER_LOADING);
        ClassicsHeader.REFRESH_HEADER_RELEASE = getString(R.string.REFRESH_HEADER_RELEASE);
        ClassicsHeader.REFRESH_HEADER_FINISH = getString(R.string.REFRESH_HEADER_FINISH);
        ClassicsHeader.REFRESH_HEADER_FAILED = getString(R.string.REFRESH_HEADER_FAILED);

        ClassicsFooter.REFRESH_FOOTER_RELEASE = getString(R.string.REFRESH_FOOTER_RELEASE);
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = getString(R.string.REFRESH_FOOTER_REFRESHING);
        ClassicsFooter.REFRESH_FOOTER_LOADING = getString(R.string.REFRESH_FOOTER_LOADING);
        ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.REFRESH_FOOTER_FINISH);
        ClassicsFooter.REFRESH_FOOTER_FAILED = getString(R.string.REFRESH_FOOTER_FAILED);

        // mDialog backs showLoading and hideLoading. dialogIng below backs the Style2 pair, and
        // the two dialogs are shown and dismissed independently.
        mDialog = new CustomDialog(this, R.style.CustomDialog);

        // Inside onCreate the weak reference still holds this activity, so get() is non-null here.
        dialogIng = DialogUtil.getIngWaitDialog(activityWeakReference.get());

        //注册观察者
        EventBus.getDefault().register(this);
        // Scoped to this activity. SubscribeBase reads its showMessageEvent when handling tag 98.
        baseViewModel = new ViewModelProvider(this).get(BaseViewModel.class);
        // setEventListener runs before init, so listeners are already in place when init starts
        // its work.
        setEventListener();
        init();
    }

    /**
     * Every live instance registered with the default bus receives each posted BaseEvent, so one
     * post reaches all open screens that extend this class.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SubscribeBase(BaseEvent baseEvent) {
        switch (baseEvent.getTag()) {
            case 96:
                showLoading();
                break;
            case 97:
                hideLoading();
                break;
            case 98: {
                // For tag 98 the view model's message takes priority, and the event's own object
                // is used only when showMessageEvent holds null. If both are null, nothing is
                // shown. Example: when showMessageEvent is null and the object is a String, that
                // string is toasted.
                if(baseViewModel.showMessageEvent.get() == null){
                    if(baseEvent.getObject() != null){
                        toast(baseEvent.getObject().toString());
                    }
                }else{
                    toast(baseViewModel.showMessageEvent.get().getContentIfNotHandled());
                }
            }
            break;
            case 73: {
                // Tag 73 opens the token-invalid dialog. Tags other than 96, 97, 98 and 73 are
                // ignored.
                hintTokenInvalid();
            }

        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // fitsSystemWindows is applied only when the running activity name is non-null and ends
        // with none of the listed class names. Example: a name ending in ".HomeActivity" matches,
        // so that screen is left untouched.
        String activityName = Util.getRunningActivityName(this);
        if (activityName != null && !(activityName.endsWith(".LoginOnActivity")
                || activityName.endsWith(".SplashActivity")
                || activityName.endsWith(".HomeActivity")
                || activityName.endsWith(".MineEditPersonalInfoActivity")
                || activityName.endsWith(".ElectricFenceActivity")
                || activityName.endsWith(".SecurityLocationActivity")

                || activityName.endsWith(".BleMapLocationActivity")
                || activityName.endsWith(".OwnerTransferDetailActivity")
                || activityName.endsWith(".MineHistoricalTrackActivity")
                || activityName.endsWith(".TrackDetailActivity")

                || activityName.endsWith(".NfcMethodActivity")
                || activityName.endsWith(".SqManagerActivity")
                || activityName.endsWith(".TransparentDialogActivity")

                || activityName.endsWith(".BatteryInfoTlvActivity")
                || activityName.endsWith(".ChangeBatteryActivity")
                || activityName.endsWith(".SalesOutletsActivity")


        )) {

            StatusBarUtil.fitsSystemWindows(this);
        }
    }

    protected abstract void init();

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before onCreate. On API 26 and above the base context is replaced by one configured
        // with the stored locale; below that it is passed through unchanged.
        Context context = languageWork(newBase);
        super.attachBaseContext(context);
    }

    @Override
    protected void onDestroy() {
        super .onDestroy();
        // Both dialogs are dismissed here so that neither stays attached to a window that is being
        // torn down.
        if (mDialog != null) {
            mDialog.dismiss();
        }
        if (dialogIng != null && dialogIng.isShowing()) {
            dialogIng.dismiss();
        }
        // Balances the register call in onCreate. Without it the bus would keep a reference to
        // this destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);

        if (activityWeakReference != null) {
            activityWeakReference.clear();
        }

    }

    private Context languageWork(Context context) {
        // Android 8.0
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            return updateResources(context);
        } else {
            return context;
        }
    }

    /**
     * Returns the given context untouched when no locale is stored. Otherwise it sets the locale
     * on the resources' configuration and, on API 24 and above, a one-entry locale list, then
     * builds a new context from that configuration.
     */
    private Context updateResources(Context context) {
        Resources resources = context.getResources();
        Locale locale = LanguageUtil.getLocale(context);
        if (locale == null) {
            return context;
        }
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);

        if(Build.VERSION.SDK_INT >= 24){
            configuration.setLocales(new LocaleList(locale));
        }
        context = context.createConfigurationContext(configuration);
        return context;
    }

    protected void languageWork() {
        LanguageUtil.updateLocale(this, LanguageUtil.getLocale(this));
    }

    public void showLoading() {

        // Returns once onDestroy has cleared the reference.
        if(activityWeakReference.get() == null){
            return;
        }

        // Shows only if the dialog is not already up and the activity is not finishing, so
        // repeated calls do nothing while it is visible.
        if (mDialog != null && !mDialog.isShowing() ) {
            if (!activityWeakReference.get().isFinishing()) {
                mDialog.show();
            }
        }
    }

    public void hideLoading() {

        if(activityWeakReference.get() == null){
            return;
        }

        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * This uses dialogIng, which is separate from mDialog, so hideLoading() does not close it.
     * onDestroy dismisses it.
     */
    public void showLoadingStyle2() {

        if(activityWeakReference.get() == null){
            return;
        }

        if (dialogIng != null && !dialogIng.isShowing() ) {
            if (!activityWeakReference.get().isFinishing()) {
                dialogIng.show();

                Util.showLogDebug("activity activityName:"+ Util.getRunningActivityName(mActivity));
            }
        }
    }

    public void hideLoadingStyle2() {

        Util.showLogDebug("activity hideLoadingStyle2");

        if(activityWeakReference.get() == null){
            return;
        }

        if(dialogIng != null && dialogIng.isShowing()){
            dialogIng.dismiss();
        }
    }

    public void toast(String message) {

        // Uses the weak reference, so a toast requested after onDestroy is dropped.
        if(activityWeakReference.get() == null){
            return;
        }

        VelritraToast.show(activityWeakReference.get(), message);
    }

    /**
     * 重启应用
     */
    public void restartApp() {

        // Steps run in this order: post tag 257 to all subscribers, clear stored preferences,
        // finish this activity, delete the push alias, finish the activities tracked by
        // ActivityUtils, then start the login screen with CLEAR_TOP. startActivity still works
        // after finish() because finish only schedules destruction.
        if (isFinishing() || activityWeakReference.get() == null) {
            return;
        }

        EventBus.getDefault().post(new BaseEvent(257));

        PrefsUtil.clear();
        finish();
        //清除别名
        JPushInterface.deleteAlias(this, 1);
        ActivityUtils.getInstance().finishAc();
        Intent restartIntent = new Intent(this, LoginOnActivity.class);
        restartIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(restartIntent);
    }

    public void hintTokenInvalid() {

        if (isFinishing() || activityWeakReference.get() == null) return;

        // The only button calls restartApp, which sends the user back to the login screen.
        AppCommDialog dialog = new AppCommDialog(true, false);
        dialog.setTitle(getString(R.string.tv_hint));
        dialog.setContent(getString(R.string.dialog_token_invalid_content));
        dialog.setPositiveText(getString(R.string.tv_i_know));
        dialog.setPositiveBttnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                restartApp();
            }
        });
        dialog.show(getSupportFragmentManager(), null);
    }


    /**
     * 跳转到电池校准
     */
    public void hintJumpToBatteryAffirm() {

        if (isFinishing() || activityWeakReference.get() == null) return;

        // Built once and reused. Its button opens the battery replacement screen and then
        // dismisses the dialog.
        if (mBatteryAffirmDialog == null) {
            mBatteryAffirmDialog = new AppCommDialog(true, false);
            mBatteryAffirmDialog.setTitle(getString(R.string.tv_hint));
            mBatteryAffirmDialog.setContent(getString(R.string.dialog_battery_affirm_hint));
            mBatteryAffirmDialog.setPositiveText(getString(R.string.tv_i_know));
            mBatteryAffirmDialog.setPositiveBttnListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtils.launchActivity(BaseActivityNew.this, ReplaceBatteryActivity.class, null);
                    mBatteryAffirmDialog.dismiss();
                }
            });
        }


        // This skips show() while the dialog is already added, so a repeated call does not add a
        // second copy.
        if (!mBatteryAffirmDialog.isAdded()) {
            mBatteryAffirmDialog.show(getSupportFragmentManager(), null);
            // Commits the show transaction at once, so isAdded is already true when this method
            // returns and an immediate second call sees it.
            getSupportFragmentManager().executePendingTransactions();
        }
    }
    /*跳转到功能设置页面*/
    public void showJumpToFunctionSettingPage(String msg) {

        if (isFinishing() || activityWeakReference.get() == null) return;

        // Builds a new dialog on each call, using the caller's message as content. "Yes" opens
        // function settings; "no" only dismisses.
        AppCommDialog dialog = new AppCommDialog(false, true);
        dialog.setTitle(getString(R.string.tv_hint));
        dialog.setContent(msg);
        dialog.setNegativeText(getString(R.string.tv_no));
        dialog.setPositiveText(getString(R.string.tv_yes));
        dialog.setNegativeBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveBttnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.launchActivity(BaseActivityNew.this, FunctionSettingsActivity.class, null);
                dialog.dismiss();
            }
        });

        dialog.show(getSupportFragmentManager(), null);
    }

    /**设置监听器*/
    protected abstract void setEventListener();


}
