package net.fennora.sytaren.system.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import net.fennora.sytaren.common.base.BaseActivity;
import net.fennora.sytaren.system.R;
import net.fennora.sytaren.system.holder.FragmentSystemPersonalDetailsItemHolder;
import net.fennora.sytaren.theme.ThemeManager;
import net.fennora.sytaren.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PersonalDetailsAdapterTest {

    public static class PageActivity extends BaseActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat);
            super.onCreate(savedInstanceState);
        }
    }

    /** The motorcycle build without the car's map: ten rows less three, taps reported by their index in the full list. */
    @Test
    public void tapsReportTheRowsIndexInTheFullList() {
        PageActivity activity = Robolectric.buildActivity(PageActivity.class).setup().get();
        ThemeManager.get().init(activity, null);
        SpUtil.put(activity, "nick_name", "Rider");
        StringBuilder taps = new StringBuilder();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new PersonalDetailsAdapter(activity, index -> taps.append(index).append(',')));
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 3000);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(7, list.getChildCount());
        TextView nickname = (TextView) ((FragmentSystemPersonalDetailsItemHolder) list.getChildAt(1)).getChildAt(1);
        assertEquals("Rider", nickname.getText().toString());
        for (int i = 0; i < list.getChildCount(); i++) {
            list.getChildAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        list.getChildAt(5).findViewById(R.id.btn_destroy_account).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        list.getChildAt(6).findViewById(R.id.btn_login_out).performClick();
        assertEquals("0,1,2,6,7,8,9,", taps.toString());
    }
}
