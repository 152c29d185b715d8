package com.velritra.run.intelligence.model.guide;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.AppBackend.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.guide.activity.GuideActivity;
import com.velritra.run.intelligence.model.login.activity.LoginOnActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import stubs.velritra.VelritraBackendStandIn;

/**
 * A2: the guide's pages, and from the last one the login landing page. The splash never routes a
 * start here (its first-start flag is always off), so the guide opens by its intent.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    private static VelritraBackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    /** The guide page showing in the pager */
    private static View page(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() == pager.getScrollX()) {
                return child;
            }
        }
        return null;
    }

    @Test
    public void guidePagesLeadToTheLoginLandingPage() throws Exception {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.vp_guide);
        assertEquals(3, pager.getAdapter().getCount());
        // the first pages have no way on
        assertEquals(View.GONE, page(pager).findViewById(R.id.tv_guide_page).getVisibility());
        pager.setCurrentItem(1, false);
        idleUntil(() -> pager.getCurrentItem() == 1);
        assertEquals(View.GONE, page(pager).findViewById(R.id.tv_guide_page).getVisibility());
        assertNull(shadowOf(guide).getNextStartedActivity());

        pager.setCurrentItem(2, false);
        idleUntil(() -> page(pager) != null && page(pager).findViewById(R.id.tv_guide_page).getVisibility() == View.VISIBLE);
        page(pager).findViewById(R.id.tv_guide_page).performClick();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        LoginOnActivity landing = next(guide, LoginOnActivity.class);
        assertTrue(guide.isFinishing());
        assertTrue(landing.findViewById(R.id.tv_login).isShown());
    }
}
