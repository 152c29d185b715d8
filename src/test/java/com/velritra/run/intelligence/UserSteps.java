package com.velritra.run.intelligence;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.velritra.run.intelligence.location.MyLocationService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * What a user does on the app's screens under Robolectric: taps (past the app's guard against a
 * second tap within a second), follows a tap to the screen it opens, and what the phone and the web
 * engine hand the app: a location fix, a page that has loaded and the page's calls into the bridge.
 */
public final class UserSteps {

    private UserSteps() {
    }

    /** Lets the main looper run for rounds of 10 ms while the backend answers. */
    public static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    private static long lastTap;

    public static void tap(View view) throws InterruptedException {
        // the app's guard reads the wall clock
        Thread.sleep(Math.max(0, lastTap + 1100 - System.currentTimeMillis()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        view.performClick();
        lastTap = System.currentTimeMillis();
        idle(30);
    }

    /** The screen a tap started, created as the system would; earlier starts already handled are passed over. */
    public static <T extends Activity> T opened(Class<T> expected) throws InterruptedException {
        Intent intent = null;
        for (int i = 0; i < 100 && intent == null; i++) {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (expected.getName().equals(next.getComponent().getClassName())) {
                    intent = next;
                    break;
                }
            }
            if (intent == null) {
                idle(10);
            }
        }
        if (intent == null) {
            throw new AssertionError(expected.getSimpleName() + " did not open");
        }
        T screen = Robolectric.buildActivity(expected, intent).setup().get();
        idle(50);
        return screen;
    }

    /** Switches the home screen to a tab and gives the tab's fragment. */
    public static <T extends Fragment> T tab(FragmentActivity home, int radio, Class<T> type) throws InterruptedException {
        ((RadioButton) home.findViewById(radio)).setChecked(true);
        idle(50);
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && !f.isHidden()) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /** The views of a type on the screen, in layout order. */
    public static <T extends View> List<T> views(Activity screen, Class<T> type) {
        return views(screen.getWindow().getDecorView(), type);
    }

    public static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(root, type, found);
        return found;
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    /** The binding of the layout a screen set as its content. */
    public static <T extends ViewDataBinding> T binding(Activity screen) {
        return DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** The row a list shows for this position, bound as when scrolled to it. */
    @SuppressWarnings("unchecked")
    public static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The shown text view with exactly this text, the screen's lists scrolled to it as a user would. */
    public static TextView withText(Activity screen, String text) throws InterruptedException {
        TextView found = shownWithText(screen, text);
        for (RecyclerView list : views(screen, RecyclerView.class)) {
            for (int position = 0; found == null && position < list.getAdapter().getItemCount(); position++) {
                list.scrollToPosition(position);
                idle(2);
                found = shownWithText(screen, text);
            }
        }
        if (found == null) {
            throw new AssertionError("no \"" + text + "\" on " + screen.getClass().getSimpleName());
        }
        return found;
    }

    private static TextView shownWithText(Activity screen, String text) {
        for (TextView view : views(screen, TextView.class)) {
            if (view.isShown() && text.contentEquals(view.getText())) {
                return view;
            }
        }
        return null;
    }

    /** The text of the toast shown last, whether plain or on its own view. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        StringBuilder text = new StringBuilder();
        for (View view : views(toast.getView(), View.class)) {
            if (view instanceof TextView) {
                text.append(((TextView) view).getText());
            }
        }
        return text.toString();
    }

    /** The dialog shown last that is still showing. */
    public static Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        throw new AssertionError("no dialog showing");
    }

    /** A fix from the phone's location, as the location client hands it to MyLocationService. */
    public static void locate(double latitude, double longitude, String city) throws Exception {
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setCity(city);
        fix.setErrorCode(0);
        Field listener = MyLocationService.class.getDeclaredField("mMapLocationListener");
        listener.setAccessible(true);
        ((AMapLocationListener) listener.get(MyLocationService.getInstant())).onLocationChanged(fix);
        idle(50);
    }

    /** The engine's view inside the screen's web view. */
    public static WebView webView(Activity screen) {
        return views(screen, WebView.class).get(0);
    }

    /** The engine reports the address the web view was given as loading and loaded. */
    public static String pageLoaded(WebView web) {
        String url = shadowOf(web).getLastLoadedUrl();
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        return url;
    }

    /** The page calls the app's bridge, as its script would. */
    public static Object bridge(WebView web, String method, Object... args) throws Exception {
        Object bridge = shadowOf(web).getJavascriptInterface("velritraAppJsInterface");
        for (Method m : bridge.getClass().getDeclaredMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                m.setAccessible(true);
                Object result = m.invoke(bridge, args);
                idle(30);
                return result;
            }
        }
        throw new AssertionError("no bridge call " + method);
    }
}
