package com.cytefen.thinkride.ft.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytefen.thinkride.R;
import com.cytefen.thinkride.api.imp.SQThemeOperation;
import com.cytefen.thinkride.ft.screensaver.ScreenSaverActivity;
import com.cytefen.thinkride.ft.theme.ui.MyThemeActivity;
import com.cytefen.thinkride.ft.theme.ui.ThemeDetailActivity;
import com.cytefen.thinkride.ft.theme.ui.adapter.ThemeRecommendAdapter;
import com.cytefen.thinkride.ft.theme.ui.ThemeMallActivity;
import com.cytefen.thinkride.ft.wallpaper.WallpaperListActivity;
import com.cytefen.thinkride.ft.wallpaper.WallpaperListFragment;
import com.cytefen.thinkride.ft.wallpaper.WallpaperPreviewActivity;
import com.cytefen.thinkride.ft.wallpaper.WallpaperTransferActivity;
import com.cytefen.thinkride.sdk.SQSdk;
import com.cytefen.thinkride.sdk.data.SQDeviceModel;
import com.cytefen.thinkride.sdk.data.SQTheme;
import com.cytefen.thinkride.sdk.data.SQWallpaper;
import com.cytefen.thinkride.sdk.imp.SQAuthListener;
import com.cytefen.thinkride.sdk.imp.theme.SQRequestThemeDataCallback;
import com.cytefen.thinkride.sdk.imp.wallpaper.SQRequestWallpaperDataCallback;
import com.cytefen.thinkride.sdk.login.SQLoginListener;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stubs.thinkride.ThinkRideBackend;
import unnamed.ConnectHelper;
import unnamed.LoginUtil;

@RunWith(RobolectricTestRunner.class)
public class ThemeWallpaperJobTest {

    static final String TUC = "TUC0000000000001";
    static final String MAC = "AA:BB:CC:DD:EE:01";

    private static ThinkRideBackend backend;
    private Application app;

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Before the application starts, since it runs SQSdk.init itself. */
    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new ThinkRideBackend(0);
        System.setProperty("thinkride.baseUrl", backend.baseUrl());
        System.setProperty("thinkride.gatewayUrl", backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AtomicInteger refused = new AtomicInteger(-1);
        SQSdk.init(app, new SQAuthListener() {
            @Override
            public void authFailed(int code, String msg) {
                refused.set(code);
            }

            @Override
            public void authSuccessful() {
                refused.set(100);
            }
        });
        waitFor(() -> refused.get() >= 0);
        assertEquals(0, refused.get());

        // what SQSdk.login reaches once the licence passes; here it starts behind the check
        AtomicBoolean loggedIn = new AtomicBoolean();
        LoginUtil.clearAccount();
        LoginUtil.login("13800000001", "rider", new SQLoginListener() {
            @Override
            public void onSuccess() {
                loggedIn.set(true);
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
        waitFor(loggedIn::get);
        assertTrue(loggedIn.get());

        // the dashboard reports its versions when it connects
        AtomicBoolean saved = new AtomicBoolean();
        ConnectHelper.getInstance().saveDevice(1, 0, "V1", MAC, null, null, null, null, null, null, null,
                null, null, TUC, null, null, null, null, null, null, "A1_0",
                1, null, "dash", null, -1, () -> saved.set(true));
        waitFor(saved::get);
        ConnectHelper.getInstance().setDefaultDevice(ConnectHelper.getInstance().getDeviceByTuc(TUC));

        backend.putTheme(1, "V1", "free", "0", "A1_1", backend.baseUrl() + "files/t1.zip", 10);
        backend.putTheme(2, "V1", "paid", "9.9", "A1_2", backend.baseUrl() + "files/t2.zip", 10);
    }

    List<SQTheme> allThemes(SQDeviceModel model) throws InterruptedException {
        AtomicReference<List<SQTheme>> got = new AtomicReference<>();
        SQSdk.getSQThemeOperator().getTheDeviceAllThemes(model, 1, 20, "", new SQRequestThemeDataCallback() {
            @Override
            public void onResponse(List<SQTheme> list, int page, int count) {
                got.set(list);
            }

            @Override
            public void onError(int code) {
            }
        });
        waitFor(() -> got.get() != null);
        return got.get();
    }

    @Test
    public void themesOpenAndAPaidThemeStaysUnbought() throws Exception {
        SQDeviceModel model = SQSdk.getSQDataOperator().getCurrentDeviceModel();
        assertEquals(TUC, model.getDeviceTuc());
        List<SQTheme> themes = allThemes(model);
        assertEquals(2, themes.size());
        assertTrue(themes.get(0).isPurchased());
        assertFalse(themes.get(1).isPurchased());

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SQSdk.getSQThemeOperator().toPageMyAllTheme(host, TUC);
        Intent mall = shadowOf(host).getNextStartedActivity();
        assertEquals("V1", mall.getStringExtra("version"));
        ThemeMallActivity mallPage = Robolectric.buildActivity(ThemeMallActivity.class, mall).setup().get();
        settle();
        RecyclerView recommended = mallPage.findViewById(R.id.recycler_view_recommend);
        assertEquals(2, ((ThemeRecommendAdapter) recommended.getAdapter()).getData().size());

        // buying goes to the host's mall, which answers unpaid: the paid theme stays unbought
        SQSdk.getSQThemeOperator().toPageThemeDetail(host, model, themes.get(1));
        ThemeDetailActivity paid = Robolectric.buildActivity(ThemeDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        settle();
        paid.findViewById(R.id.bt_purchase_install).performClick();
        settle();
        assertFalse(allThemes(model).get(1).isPurchased());

        // a free theme installs: the backend hands out its upgrade task
        SQSdk.getSQThemeOperator().toPageThemeDetail(host, model, themes.get(0));
        ThemeDetailActivity free = Robolectric.buildActivity(ThemeDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        settle();
        free.findViewById(R.id.bt_purchase_install).performClick();
        waitFor(() -> free.upgradeTask != null);
        assertNotNull(free.upgradeTask);
        MyThemeActivity.start(host);
        Robolectric.buildActivity(MyThemeActivity.class, shadowOf(host).getNextStartedActivity()).setup();

        // the harmless mistake: no device model
        AtomicInteger error = new AtomicInteger();
        SQSdk.getSQThemeOperator().getTheDeviceAllThemes(null, 1, 20, "", new SQRequestThemeDataCallback() {
            @Override
            public void onResponse(List<SQTheme> list, int page, int count) {
            }

            @Override
            public void onError(int code) {
                error.set(code);
            }
        });
        assertEquals(5, error.get());
    }

    /** The mall's "no more data" footer stays hidden while a page remains and shows once the last is in. */
    @Test
    public void mallFooterSaysNoMoreDataOnlyOnceTheLastPageIsIn() throws Exception {
        // eleven themes for a second device version, so the V1 lists the other tests count stay at two
        for (int id = 101; id <= 111; id++) {
            backend.putTheme(id, "V2", "t" + id, "0", "B1_" + id, backend.baseUrl() + "files/t" + id + ".zip", 10);
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ThemeMallActivity.start(host, TUC, "V2");
        ThemeMallActivity mallPage = Robolectric.buildActivity(ThemeMallActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView recommended = mallPage.findViewById(R.id.recycler_view_recommend);
        ThemeRecommendAdapter adapter = (ThemeRecommendAdapter) recommended.getAdapter();
        waitFor(() -> adapter.getData().size() == 10);
        settle();
        assertEquals(View.INVISIBLE, adapter.footerView.getVisibility());

        // scrolled to the end of the list, the mall loads the last page
        recommended.measure(0, 0);
        recommended.layout(0, 0, 1080, 20000);
        recommended.smoothScrollBy(0, 1);
        recommended.stopScroll();
        waitFor(() -> adapter.getData().size() == 11);
        settle();
        assertEquals(11, adapter.getData().size());
        assertEquals(View.VISIBLE, adapter.footerView.getVisibility());
        assertEquals(app.getString(R.string.theme_no_more_data),
                ((TextView) adapter.footerView.findViewById(R.id.tv_load)).getText().toString());
    }

    @Test
    public void aThemeCountsInstalledWhenItsVersionPrefixMatchesTheDevice() {
        assertTrue(SQThemeOperation.isSameThemePrefix("A1_2", "A1_5"));
        assertTrue(SQThemeOperation.isSameThemePrefix("A1", "A1_3"));
        assertFalse(SQThemeOperation.isSameThemePrefix("A1_2", "B1_2"));
        assertFalse(SQThemeOperation.isSameThemePrefix("", "A1_2"));
        assertFalse(SQThemeOperation.isSameThemePrefix("__", "__"));
    }

    @Test
    public void wallpaperListAskTheHostToBuyAndItAnswersUnpaid() throws Exception {
        backend.putWallpaper("W1", "static", "V1", "A1_1", "free", "0", backend.baseUrl() + "files/w1.ini",
                backend.baseUrl() + "files/w1.pkg", 100);
        backend.putWallpaper("W2", "static", "V1", "A1_1", "paid", "5", backend.baseUrl() + "files/w2.ini",
                backend.baseUrl() + "files/w2.pkg", 100);
        AtomicReference<String> asked = new AtomicReference<>();
        SQSdk.getSQWallpaperOperator().setSQWallpaperAuthentication((activity, order, callback) -> {
            asked.set(order.getOderNo());
            callback.onPaymentFail("unpaid");
        });
        SQDeviceModel model = SQSdk.getSQDataOperator().getCurrentDeviceModel();
        SQTheme theme = allThemes(model).get(0);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SQSdk.getSQThemeOperator().toPageWallpaperList(host, model, theme);
        WallpaperListActivity page = Robolectric.buildActivity(WallpaperListActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        WallpaperListFragment list = (WallpaperListFragment) page.fragments.get(0);
        waitFor(() -> list.adapter.getData().size() == 2);
        assertEquals("notPurchased", list.adapter.getData().get(1).getBuyStatus());
        // a page that fails to load, as the presenter reports it, leaves the list as it was
        list.onDataLoaded(2, 0, null, false);
        assertEquals(2, list.adapter.getData().size());

        list.recyclerView.measure(0, 0);
        list.recyclerView.layout(0, 0, 1000, 2000);
        list.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> asked.get() != null);
        assertEquals("static", asked.get());

        AtomicReference<List<SQWallpaper>> mine = new AtomicReference<>();
        SQSdk.getSQWallpaperOperator().getTheDeviceAllWallpapers(model, 1, 20, "", new SQRequestWallpaperDataCallback() {
            @Override
            public void onResponse(List<SQWallpaper> wallpapers, int p, int count) {
                mine.set(wallpapers);
            }

            @Override
            public void onError(int code) {
            }
        });
        waitFor(() -> mine.get() != null);
        assertFalse(mine.get().get(1).isPurchased());

        // a free wallpaper previews, then goes to the transfer page
        list.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        WallpaperPreviewActivity preview = Robolectric.buildActivity(WallpaperPreviewActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        waitFor(() -> preview.wallpaperInfo != null);
        assertEquals("W1", preview.wallpaperInfo.getWallpaperCode());
        WallpaperTransferActivity.launch(preview, preview.wallpaperInfo, "A1_1");
        Robolectric.buildActivity(WallpaperTransferActivity.class, shadowOf(preview).getNextStartedActivity()).setup();
        ScreenSaverActivity.launch(host);
        Robolectric.buildActivity(ScreenSaverActivity.class, shadowOf(host).getNextStartedActivity()).setup();
    }
}
