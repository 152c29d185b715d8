/*
 * Screen-saver list view that shows entries in one sideways-scrolling row and reports user actions
 * to a ScreenSaverPageListener. initView finds the views and wires the adapter and clicks, so it
 * must run before the show methods, which would otherwise meet null fields. showLoading switches
 * the connect text between a disabled busy state and a clickable one.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelnorex.thinkride.base.IPageActionListener;
import com.pelnorex.thinkride.base.PageBaseView;
import com.pelnorex.thinkride.base.SQBaseAdapter;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.screensaver.entity.ScreenSaverListEntity;

import java.util.List;

/**
 * @Description 屏保列表UI层
 */
public class ScreenSaverPage extends PageBaseView<ScreenSaverPage.ScreenSaverPageListener>
        implements ScreenSaverView {
    public RecyclerView recyclerView;
    public SQBaseAdapter adapter;
    public TextView tvConnect;

    public ScreenSaverPage(FragmentActivity activity, ScreenSaverPageListener listener) {
        super(activity, listener);
    }

    @Override
    public void initView(Bundle savedInstanceState, View parent) {
        super.initView(savedInstanceState, parent);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // One span with horizontal orientation gives a single row that scrolls sideways.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1, GridLayoutManager.HORIZONTAL, false));
        adapter = new SQBaseAdapter(new ScreenSaverAdapter());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The item is cast to ScreenSaverListEntity, so the adapter must hold only that
                // type.
                mListener.onItemSelected((ScreenSaverListEntity) adapter.getItem(position));
            }
        });
        // Clicks on the select card come back to this page's onClick.
        findViewById(R.id.cv_select).setOnClickListener(this);
        tvConnect = (TextView) findViewById(R.id.tv_connect);
    }

    @Override
    public void showLoading(boolean isLoading) {
        // While loading, the text shows the connected string, has no listener and is disabled.
        // Afterwards it is re-enabled with a new listener that calls onConnectClicked.
        if (isLoading) {
            tvConnect.setText(getString(R.string.bluetooth_connected));
            tvConnect.setOnClickListener(null);
            tvConnect.setEnabled(false);
        } else {
            tvConnect.setEnabled(true);
            tvConnect.setText(getString(R.string.ble_connect_title));
            tvConnect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onConnectClicked();
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screensaver_new;
    }

    @Override
    public void onClick(View view) {
        // The base class sees the click first; only the select card is handled here.
        super.onClick(view);
        if (view.getId() == R.id.cv_select) {
            mListener.onSelectClicked();
        }
    }

    @Override
    public void showScreenSaverList(List<ScreenSaverListEntity> list) {
        // Replaces the adapter's data with the given list.
        adapter.setNewInstance(list);
    }

    @Override
    public void showEmpty() {
        // Only redraws the adapter with the data it already holds.
        adapter.notifyDataSetChanged();
    }

    public interface ScreenSaverPageListener extends IPageActionListener {

        void onItemSelected(ScreenSaverListEntity item);

        void onConnectClicked();

        void onSelectClicked();
    }
}
