/*
 * Serves as the base for app activities. Each one inflates a shared layout, puts the subclass's
 * fragment in contentFrame, and holds a partial wake lock from onCreate until onDestroy. The
 * stored locale is applied twice: in attachBaseContext through a configuration context (API 26 and
 * up) and again in onCreate. The shared ClassicsHeader and ClassicsFooter texts are then reloaded
 * in that language. getFragment is called during onCreate, after setContentView.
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

import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.LanguageUtil;
import com.velritra.run.intelligence.model.util.StatusBarUtils;

import java.util.Locale;

/*
 * activity基类
 */

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Acquired in onCreate and released in onDestroy.
     */
    private PowerManager.WakeLock mWakeLock;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_base);

        // getFragment() is evaluated on every onCreate, but the fragment is only added when
        // contentFrame is empty. After a recreation the restored fragment is kept and the new one
        // is dropped.
        setupViewFragment(getFragment());

        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // The lock is acquired with no timeout and stays held until onDestroy releases it.
        this.mWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "BaseActivity");
        if (this.mWakeLock != null) {
            mWakeLock.acquire();
        }
        // The texts below are static fields of the com.scwang.smartrefresh classes, shared by all
        // their layouts and rewritten by each new activity. The com.scwang.smart headers set up in
        // VelritraApplication do not use them.
        languageWork();

        // 下拉刷新头
        ClassicsHeader.REFRESH_HEADER_REFRESHING = getString(R.string.REFRESH_HEADER_REFRESHING);
        // getString here resolves in the locale just applied by languageWork, so the refresh texts
        // follow the current language.
        ClassicsHeader.REFRESH_HEADER_LOADING = getString(R.string.REFRESH_HEADER_LOADING);
        ClassicsHeader.REFRESH_HEADER_RELEASE = getString(R.string.REFRESH_HEADER_RELEASE);
        ClassicsHeader.REFRESH_HEADER_FINISH = getString(R.string.REFRESH_HEADER_FINISH);
        ClassicsHeader.REFRESH_HEADER_FAILED = getString(R.string.REFRESH_HEADER_FAILED);

        // 上拉刷新底
        ClassicsFooter.REFRESH_FOOTER_RELEASE = getString(R.string.REFRESH_FOOTER_RELEASE);
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = getString(R.string.REFRESH_FOOTER_REFRESHING);
        ClassicsFooter.REFRESH_FOOTER_LOADING = getString(R.string.REFRESH_FOOTER_LOADING);
        ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.REFRESH_FOOTER_FINISH);
        ClassicsFooter.REFRESH_FOOTER_FAILED = getString(R.string.REFRESH_FOOTER_FAILED);
    }

    public abstract BaseFragment getFragment();

    public void statusDarkBar() {
        StatusBarUtils.setStatusFont(this, true);
    }

    public void statusLightBar() {
        StatusBarUtils.setStatusFont(this, false);
    }

    private void setupViewFragment(BaseFragment targetFragment) {
        // The cast expects any fragment already in contentFrame to be a BaseFragment; any other
        // type would throw ClassCastException here.
        BaseFragment baseFragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (baseFragment == null) {
            ActivityUtils.replaceFragmentInActivity(getSupportFragmentManager(),
                    targetFragment,
                    R.id.contentFrame);
        }
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped before super is called, so the activity's resources use the
        // stored locale from the start.
        super.attachBaseContext(languageWork(newBase));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the acquire in onCreate; mWakeLock is null only if newWakeLock returned null.
        if (mWakeLock != null) mWakeLock.release();
    }

    private Context languageWork(Context context) {
        // Below API 26 (O) the context is returned unchanged, so the locale is applied only by the
        // no-argument languageWork in onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return updateResources(context);
        }
        return context;
    }

    private Context updateResources(Context context) {
        Resources resources = context.getResources();
        Locale locale = LanguageUtil.getLocale(context);
        // With no stored locale the context is left as it is.
        if (locale == null) {
            return context;
        }

        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        // A single-entry LocaleList makes the stored locale the only one resources fall back
        // through.
        configuration.setLocales(new LocaleList(locale));

        // createConfigurationContext returns a new context whose resources use this configuration;
        // the caller passes it to super.attachBaseContext.
        context = context.createConfigurationContext(configuration);
        return context;
    }

    private void languageWork() {
        // Applies the stored locale to the activity itself once it exists; the refresh texts set
        // in onCreate depend on this.
        LanguageUtil.updateLocale(this, LanguageUtil.getLocale(this));
    }
}
