package net.fennora.sytaren.navi.driver.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import in.srain.cube.views.ptr.PtrFrameLayout;

import net.fennora.sytaren.navi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextChatListViewTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aFullPullAtTheTopLoadsMoreOnceUntilComplete() {
        TextChatListView view = new TextChatListView(context);
        int[] loads = {0};
        view.setOnRefrashListener(new TextChatListView.OnActionListener() {
            @Override
            public void onLoadMore() {
                loads[0]++;
            }

            @Override
            public void moveToBottomByClick() {
            }
        });
        RecyclerView list = view.getListView();
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                TextView text = new TextView(context);
                text.setMinHeight(100);
                return new RecyclerView.ViewHolder(text) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("message " + position);
            }

            @Override
            public int getItemCount() {
                return 30;
            }
        });
        view.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 800, 1200);
        PtrFrameLayout frame = view.findViewById(R.id.rotate_header_list_view_frame);

        pull(frame, 50);
        assertEquals(0, loads[0]);
        pull(frame, 500);
        assertEquals(1, loads[0]);
        assertTrue(frame.isRefreshing());
        view.OnRefrashComplete();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(frame.isRefreshing());
    }

    private static void pull(PtrFrameLayout frame, int distance) {
        long time = 0;
        frame.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 400, 100, 0));
        for (int y = 100; y <= 100 + distance; y += 25) {
            frame.dispatchTouchEvent(MotionEvent.obtain(time, time += 10, MotionEvent.ACTION_MOVE, 400, y, 0));
        }
        frame.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1100, View.MeasureSpec.EXACTLY));
        frame.layout(0, 0, 800, 1100);
        frame.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, 400, 100 + distance, 0));
    }
}
