/*
 * Hosts a single fragment, supplied by getFragment, in the contentFrame of a shared layout. It
 * applies the stored language the same way as the other base activity and localizes the refresh
 * header and footer strings. A partial wake lock is held from onCreate until onDestroy, keeping
 * the CPU running while this screen exists. getFragment is called on every onCreate, but its
 * result is added only when contentFrame is empty, so a fragment restored after recreation is
 * kept.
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

public abstract class BaseActivityNewFragment extends AppCompatActivity {

    private PowerManager.WakeLock mWakeLock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before setupViewFragment, which looks up R.id.contentFrame in it.
        setContentView(R.layout.activity_base);

        // getFragment is evaluated even when setupViewFragment discards its result.
        setupViewFragment(getFragment());
        PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
        mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "BaseActivityNewFragment");
        if (mWakeLock != null) {
            // Acquired without a timeout, so it stays held until the release in onDestroy.
            mWakeLock.acquire();
        }
        // The locale is applied before the getString calls below read the refresh labels.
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

    }

    public void statusDarkBar(){
        StatusBarUtils.setStatusFont(this, true);
    }

    public void statusLightBar() {
        StatusBarUtils.setStatusFont(this, false);
    }

    public abstract BaseFragmentNew getFragment();

    private void setupViewFragment(BaseFragmentNew fragment) {

        // After recreation the framework restores the previous fragment into contentFrame, and
        // skipping replace then avoids a second copy. The cast throws ClassCastException if a
        // fragment of another type occupies that container.
        BaseFragmentNew baseFragment =
                (BaseFragmentNew) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (baseFragment == null) {
            ActivityUtils.replaceFragmentInActivity(
                    getSupportFragmentManager(),
                    fragment,
                    R.id.contentFrame);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before onCreate. On API 26 and above the base context is swapped for one built with
        // the stored locale; otherwise it is passed through.
        Context context = languageWork(newBase);

        super.attachBaseContext(context);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the acquire in onCreate so the lock does not outlive this activity.
        if (mWakeLock != null) {
            mWakeLock.release();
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
     * Returns the input context when no locale is stored. Otherwise it sets the locale (and a
     * one-entry list on API 24 and above) on the resources' configuration and returns a context
     * built from it.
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

    private void languageWork() {
        LanguageUtil.updateLocale(this, LanguageUtil.getLocale(this));
    }
}
