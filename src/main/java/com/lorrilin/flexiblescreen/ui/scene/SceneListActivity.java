/*
 * Lists the scenes the user created and lets them open one or create a new one, up to a limit of
 * two. The presenter's querySceneList fills the adapter through onSceneList, which also updates
 * the "created" label. When a detail or create screen returns RESULT_OK, the list is queried again
 * with pendingSync set. That next result is posted on EventBus as a SceneChangeEvent carrying the
 * list as JSON, or null when the list is empty.
 */
package com.lorrilin.flexiblescreen.ui.scene;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.util.ImageLoader;
import com.google.gson.Gson;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.lorrilin.flexiblescreen.R;
import com.lorrilin.flexiblescreen.data.SceneChangeEvent;
import com.lorrilin.flexiblescreen.ui.scene.create.SceneCreateActivity;
import com.lorrilin.flexiblescreen.ui.scene.detail.SceneDetailActivity;
import com.lorrilin.flexiblescreen.widget.DividerItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SceneListActivity extends BaseProActivity<SceneListPresenter> implements SceneListContract.View {
    public SceneListAdapter adapter;
    public TextView labelView;
    /**
     * Set only by a successful child result and cleared after any list delivery, so a failed query
     * leaves it set for the next one.
     */
    public boolean pendingSync;
    public RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.flex_activity_scene_list;
    }

    @Override
    public void initView(Bundle bundle) {
        setContainerBackgroundColor(R.color.pageColorWhite);
        setTitle(R.string.flex_new_scene);
        findViewById(R.id.bt_create).setOnClickListener(this);
        this.labelView = (TextView) findViewById(R.id.tv_scene_label);
        this.recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), 1, false);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.addItemDecoration(new DividerItemDecoration(1, 10));
        this.adapter = new SceneListAdapter(null);
        // A custom empty view with extra top padding and a no-scene image replaces the adapter's
        // default empty state.
        View inflate = getLayoutInflater().inflate(R.layout.flex_layout_data_empty_image, null);
        TextView textView = (TextView) inflate.findViewById(R.id.tv_tip);
        textView.setPadding(0, getResources().getDimensionPixelSize(R.dimen.sqdp_60), 0, 0);
        textView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_sence, 0, 0);
        textView.setText(getString(R.string.flex_no_scene));
        this.adapter.setEmptyView(inflate);
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // Only the scene id is passed; the detail screen uses request code 1, while
                // creation uses 0.
                SceneData item = SceneListActivity.this.adapter.getItem(i);
                Intent intent = new Intent(SceneListActivity.this, SceneDetailActivity.class);
                intent.putExtra("data", item.getId());
                SceneListActivity.this.startActivityForResult(intent, 1);
            }
        });
        ImageLoader.displayImage(this, Integer.valueOf(R.drawable.bg_new_sence), (ImageView) findViewById(R.id.iv_scene_poster));
        QMUITopBarLayout qMUITopBarLayout = (QMUITopBarLayout) findViewById(R.id.top_bar);
        qMUITopBarLayout.setBackgroundColor(0);
        qMUITopBarLayout.updateBottomDivider(0, 0, 0, 0);
        qMUITopBarLayout.setCenterView(makeTitleView());
        // needTitleBar returns false, so the title and back button are built on the layout's own
        // top bar.
        qMUITopBarLayout.addLeftImageButton(com.pelnorex.thinkride.R.drawable.sq_icon_back, QMUIViewHelper.generateViewId()).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SceneListActivity.this.onBack();
            }
        });
        // The request is asynchronous, so the label below shows the adapter's size before any
        // result arrives, normally zero; onSceneList rewrites it.
        this.mPresenter.querySceneList();
        // The format takes the current count and the fixed limit 2; for example, one scene gives
        // count 1 with limit 2.
        this.labelView.setText(getString(R.string.flex_scene_i_created, new Object[]{Integer.valueOf(this.adapter.getData().size()), 2}));
    }

    public final TextView makeTitleView() {
        TextView titleView = new TextView(this);
        // 17 is Gravity.CENTER; a single line with an end ellipsis keeps long titles inside the
        // bar.
        titleView.setGravity(17);
        titleView.setMaxLines(1);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setText(R.string.flex_new_scene);
        titleView.setPadding(getResources().getDimensionPixelSize(com.lorrilin.demins.R.dimen.sqdp_24), 0, getResources().getDimensionPixelSize(com.lorrilin.demins.R.dimen.sqdp_24), 0);
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the pixel dimension is applied as is.
        titleView.setTextSize(0, (float) getResources().getDimensionPixelSize(com.pelnorex.thinkride.R.dimen.font_toolbar_title));
        if (isLightStyle()) {
            titleView.setTextColor(getResources().getColor(com.pelnorex.thinkride.R.color.textColor));
        } else {
            // Dark styles get white text (-1 as a color int).
            titleView.setTextColor(-1);
        }
        return titleView;
    }

    @Override
    public boolean needTitleBar() {
        return false;
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Reacts to RESULT_OK regardless of request code, so both the create and detail screens
        // trigger a refresh.
        if (i2 == -1) {
            this.pendingSync = true;
            this.mPresenter.querySceneList();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.bt_create) {
            // Blocks creation once there are two items, the same limit shown in the label.
            if (this.adapter.getItemCount() == 2) {
                showToast(R.string.flex_the_scene_limit_has_been);
            } else {
                startActivityForResult(new Intent(this, SceneCreateActivity.class), 0);
            }
        }
    }

    @Override
    public void onSceneList(List<SceneData> list) {
        this.adapter.setNewInstance(list);
        this.labelView.setText(getString(R.string.flex_scene_i_created, new Object[]{Integer.valueOf(this.adapter.getData().size()), 2}));
        if (this.pendingSync) {
            // An empty or null list is posted as a null payload rather than as an empty JSON
            // array.
            if (list == null || list.size() == 0) {
                EventBus.getDefault().post(new SceneChangeEvent((String) null));
            } else {
                EventBus.getDefault().post(new SceneChangeEvent(new Gson().toJson(list)));
            }
        }
        // Reset on every delivery, so ordinary loads do not post an event.
        this.pendingSync = false;
    }

    @Override
    public SceneListPresenter setPresenter() {
        return new SceneListPresenter();
    }
}
