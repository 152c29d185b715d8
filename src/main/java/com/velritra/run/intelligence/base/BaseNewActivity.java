/*
 * Base activity that applies the chosen language, the status bar style and a partial wake lock
 * held for its whole lifetime. attachBaseContext swaps in a locale-configured context on API 26
 * and later, and onCreate updates the locale again before copying translated texts into the
 * refresh header and footer statics and building the loading dialog. onStart calls the subclass
 * hooks init and setEventListener, and onDestroy dismisses the dialog and releases the wake lock.
 */
package com.velritra.run.intelligence.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.os.PowerManager;

import androidx.appcompat.app.AppCompatActivity;

import com.renlatec.util.StatusBarUtil;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.LanguageUtil;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.view.CustomDialog;

import java.util.Locale;

public abstract class BaseNewActivity extends AppCompatActivity {
    public CustomDialog mDialog;

    /**
     * 唤醒锁，锁屏时保持 CPU 运行
     */
    private PowerManager.WakeLock mWakeLock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置状态栏颜色与字体颜色
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.setStatusFont(this, false);

        //持有唤醒锁，锁屏时保持 CPU 运行
        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        // Acquired with no timeout, so the CPU stays awake until onDestroy releases it; one
        // acquire here and one release there keep the lock's count balanced.
        mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "BaseNewActivity");
        if (mWakeLock != null) {
            mWakeLock.acquire();
        }

        // Called before the getString calls below; those texts go into static header and footer
        // fields shared by every list, so each newly created activity rewrites them.
        languageWork();//更新选中的语言

        //语言设置
        ClassicsHeader.REFRESH_HEADER_REFRESHING = getString(R.string.REFRESH_HEADER_REFRESHING);
        ClassicsHeader.REFRESH_HEADER_LOADING = getString(R.string.REFRESH_HEADER_LOADING);
        ClassicsHeader.REFRESH_HEADER_RELEASE = getString(R.string.REFRESH_HEADER_RELEASE);
        ClassicsHeader.REFRESH_HEADER_FINISH = getString(R.string.REFRESH_HEADER_FINISH);
        ClassicsHeader.REFRESH_HEADER_FAILED = getString(R.string.REFRESH_HEADER_FAILED);
        ClassicsFooter.REFRESH_FOOTER_RELEASE = getString(R.string.REFRESH_FOOTER_RELEASE);
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = getString(R.string.REFRESH_FOOTER_REFRESHING);
        ClassicsFooter.REFRESH_FOOTER_LOADING = getString(R.string.REFRESH_FOOTER_LOADING);
        ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.REFRESH_FOOTER_FINISH);
        ClassicsFooter.REFRESH_FOOTER_FAILED = getString(R.string.REFRESH_FOOTER_FAILED);

        mDialog = new CustomDialog(this, R.style.CustomDialog);
    }

    @Override
    protected void onStart() {
        super.onStart();
        //调整顶部间距 沉浸式状态栏赋值
        StatusBarUtil.fitsSystemWindows(this);

        // onStart runs each time the activity becomes visible again, so subclasses get init and
        // setEventListener on every return, not only once.
        init();
        setEventListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public abstract void init();

    public abstract void setEventListener();


    public void showLoading() {
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
    }

    public void hideLoading() {
        // Skipped while finishing; onDestroy then closes the dialog.
        if (mDialog != null && mDialog.isShowing() && !isFinishing()) {
            mDialog.dismiss();
        }
    }

    /**
     * 实现状态栏图标和文字颜色为亮色
     */
    public void statusDarkBar() {
        StatusBarUtils.setStatusFont(this, true);
    }

    /**
     * 实现状态栏图标和文字颜色为暗色
     */
    public void statusLightBar() {
        StatusBarUtils.setStatusFont(this, false);
    }

    private void setupViewFragment(BaseFragment baseFragment) {

        // Adds the fragment only when the container is empty, so after recreation a restored
        // fragment is kept instead of doubled; a fragment in contentFrame that is not a
        // BaseFragment makes the cast throw.
        BaseFragment mFragment =
                (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (mFragment == null) {
            ActivityUtils.replaceFragmentInActivity(getSupportFragmentManager(), baseFragment, R.id.contentFrame);
        }
    }

    // set language work
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(languageWork(base));
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog window does not outlive the activity.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        super.onDestroy();
        if (mWakeLock != null) {
            mWakeLock.release();
        }
    }

    private Context languageWork(Context ctx) {
        // Below API 26 the base context is returned unchanged and only the locale update made in
        // onCreate applies.
        if (Build.VERSION.SDK_INT >= 26) {
            return updateResources(ctx);
        } else {
            return ctx;
        }
    }

    //按选中的语言生成配置后的上下文
    private Context updateResources(Context context) {
        Resources resources = context.getResources();
        Locale locale = LanguageUtil.getLocale(context);
        // When LanguageUtil gives no locale the context is returned as is; otherwise the locale is
        // set both as primary and as a one-item list, and createConfigurationContext returns a
        // context whose resources resolve in that language.
        if (locale == null) {
            return context;
        }
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        configuration.setLocales(new LocaleList(locale));
        return context.createConfigurationContext(configuration);
    }

    //更新选中的语言
    private void languageWork() {
        Locale targetLocale = LanguageUtil.getLocale(this);
        LanguageUtil.updateLocale(this, targetLocale);
    }
}
