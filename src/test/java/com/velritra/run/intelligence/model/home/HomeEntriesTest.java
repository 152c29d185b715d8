package com.velritra.run.intelligence.model.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.databinding.ActivityMineEditPersonalInfoBinding;
import com.velritra.run.intelligence.databinding.ActivityMessageNotificationBinding;
import com.velritra.run.intelligence.databinding.ActivitySettingRevisionBinding;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.model.home.fragment.MineFragment;
import com.velritra.run.intelligence.model.mine_message_notification.activity.MessageNotificationActivity;
import com.velritra.run.intelligence.model.mine_personal_info.activity.MineEditPersonalInfoActivity;
import com.velritra.run.intelligence.model.mine_setting.activity.SettingRevisionActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.velritra.VelritraBackendStandIn;

/**
 * The Mine tab's entries open their screens, and each screen inflates the layout its binding
 * class reads.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeEntriesTest {

    private static VelritraBackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    private static MineFragment mineTab(FragmentActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment && f.isAdded() && !f.isHidden()) {
                return (MineFragment) f;
            }
        }
        return null;
    }

    /** Clicks the view, opens the screen it starts and returns the binding of what it shows. */
    private static ViewDataBinding open(Activity from, View entry, Class<? extends Activity> expected) throws Exception {
        entry.performClick();
        AppBackend.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing opened from " + entry.getResources().getResourceEntryName(entry.getId()), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        FragmentActivity screen = (FragmentActivity) Robolectric.buildActivity(expected, intent).setup().get();
        Fragment content = screen.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        View root = content != null ? content.getView() : screen.findViewById(android.R.id.content);
        ViewDataBinding binding = DataBindingUtil.getBinding(root);
        if (binding == null) {
            binding = DataBindingUtil.getBinding(((android.view.ViewGroup) root).getChildAt(0));
        }
        assertNotNull(expected.getSimpleName() + " shows no bound layout", binding);
        return binding;
    }

    @Test
    public void mineEntriesOpenTheirScreens() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((RadioButton) home.findViewById(R.id.rb_mine)).setChecked(true);
        AppBackend.idleUntil(() -> mineTab(home) != null);
        View mine = mineTab(home).getView();

        assertEquals(ActivitySettingRevisionBinding.class, open(home, mine.findViewById(R.id.iv_settings),
                SettingRevisionActivity.class).getClass().getSuperclass());
        assertEquals(ActivityMessageNotificationBinding.class, open(home, mine.findViewById(R.id.iv_bell),
                MessageNotificationActivity.class).getClass().getSuperclass());
        assertEquals(ActivityMineEditPersonalInfoBinding.class, open(home, mine.findViewById(R.id.iv_header),
                MineEditPersonalInfoActivity.class).getClass().getSuperclass());
    }
}
