/*
 * Shows one scene: its description, an association link whose text depends on the scene type, a
 * screen-effect entry flagged in red when no key has a resource, and a three-column grid of its
 * key positions. The scene arrives serialized in the arguments under "mode" and is read in
 * bindView. updateData can swap it later, but refreshes the grid and texts only once the views
 * exist. Tapping the screen-effect entry or the association link opens settings for the device
 * selected at that moment.
 */
package com.lorrilin.flexiblescreen.ui.scene;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelnorex.thinkride.base.BaseFragment;
import com.pelnorex.thinkride.base.IBasePresenter;
import com.pelnorex.thinkride.util.LocaleUtils;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.data.db.IDbSqDevice;
import com.lorrilin.flexiblescreen.R;
import com.lorrilin.flexiblescreen.component.FlexScreenComponent;
import com.lorrilin.flexiblescreen.ui.screensetting.ScreenSettingActivity;
import com.lorrilin.flexiblescreen.widget.GridItemDecoration;

public class SceneFragment extends BaseFragment {
    public SceneDataAdapter adapter;
    public TextView associationView;
    public TextView describeView;
    /**
     * An index stored through setPosition and read only through getPosition.
     */
    public int position;
    public RecyclerView recyclerView;
    public TextView screenEffectView;
    public SceneData sceneData;

    /**
     * The key "mode" must match the key read back in bindView.
     */
    public static SceneFragment newInstance(SceneData sceneData2) {
        SceneFragment sceneFragment = new SceneFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("mode", sceneData2);
        sceneFragment.setArguments(bundle);
        return sceneFragment;
    }

    @Override
    public void bindView(View view) {
        if (getArguments() != null) {
            this.sceneData = (SceneData) getArguments().getSerializable("mode");
        }
        this.describeView = (TextView) view.findViewById(R.id.tv_describe);
        this.screenEffectView = (TextView) view.findViewById(R.id.tv_screen_effect);
        this.associationView = (TextView) view.findViewById(R.id.tv_association);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // The item decoration gets the same column count, 3, along with the sqdp_8 spacing.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        this.recyclerView.setLayoutManager(gridLayoutManager);
        this.recyclerView.addItemDecoration(new GridItemDecoration(3, getResources().getDimensionPixelSize(R.dimen.sqdp_8)));
        // Without a scene, the adapter starts empty with an empty view. updateViews is skipped
        // because updateViews reads sceneData.
        this.adapter = new SceneDataAdapter(this.sceneData == null ? null : this.sceneData.getDatas());
        if (this.sceneData == null) {
            this.adapter.setEmptyView(R.layout.flex_layout_data_empty);
        }
        this.adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // Tapping a key cell only logs the tapped item.
                LogWrapper.e(SceneFragment.this.TAG, "点击场景--->>>" + String.valueOf(SceneFragment.this.adapter.getItem(i)));
            }
        });
        this.recyclerView.setAdapter(this.adapter);
        // Each of the two entries gets half of the screen width left after subtracting sqdp_100.
        // For example, a 1080 px screen with sqdp_100 at 300 px gives (1080 − 300) / 2 = 390 px
        // each.
        int i = (getActivity().getResources().getDisplayMetrics().widthPixels - getResources().getDimensionPixelSize(R.dimen.sqdp_100)) / 2;
        this.associationView.getLayoutParams().width = i;
        View findViewById = findViewById(R.id.ll_screen_effect);
        findViewById.getLayoutParams().width = i;
        // Both views route to this fragment's onClick, which tells them apart by view id.
        findViewById.setOnClickListener(this);
        this.associationView.setOnClickListener(this);
        if (this.sceneData != null) {
            updateViews();
        }
    }

    @Override
    public void afterSetPresenter() {
    }

    @Override
    public void beforeInitView() {
    }

    @Override
    public int getLayout() {
        return R.layout.flex_fragment_scene_data;
    }

    public int getPosition() {
        return this.position;
    }

    public int getSceneId() {
        // Returns 0 when no scene was supplied.
        return this.sceneData == null ? 0 : this.sceneData.getId();
    }

    @Override
    public void initView() {
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_screen_effect) {
            // Both branches read the device selected in DataComponent at click time, not when the
            // fragment was built.
            IDbSqDevice currentDbSqDevice = DataComponent.getIDevice().getCurrentDbSqDevice();
            ScreenSettingActivity.start(getActivity(), currentDbSqDevice.getDeviceMac(), this.sceneData);
        } else if (id == R.id.tv_association) {
            IDbSqDevice currentDbSqDevice2 = DataComponent.getIDevice().getCurrentDbSqDevice();
            // Passes the device MAC, tuc, product name, cover and model, plus the constant 1.
            FlexScreenComponent.getPageAction().gotoSetting(getActivity(), currentDbSqDevice2.getDeviceMac(), currentDbSqDevice2.getDeviceTuc(), currentDbSqDevice2.getProductName(getActivity()), currentDbSqDevice2.getDeviceCover(), 1, currentDbSqDevice2.getDeviceModel());
        }
    }

    /**
     * Needs bindView to have run and sceneData to be non-null, because updateViews reads both.
     */
    public void refreshText() {
        updateViews();
    }

    @Override
    public IBasePresenter setPresenter() {
        return null;
    }

    public void setPosition(int i) {
        this.position = i;
    }

    public void updateData(SceneData sceneData2) {
        // Compares by reference, so an equal but newly deserialized object still triggers a
        // refresh.
        if (this.sceneData != sceneData2) {
            this.sceneData = sceneData2;
            // A non-null describeView means bindView has run and the adapter exists; before that,
            // only the field changes.
            if (this.describeView != null) {
                this.adapter.setNewInstance(sceneData2.getDatas());
                updateViews();
            }
        }
    }

    /**
     * Type 1 shows the vehicle association text, type 2 hides the link, type 3 shows the BSD
     * association text, and any other type hides it (8 is GONE, 0 is VISIBLE).
     */
    public final void updateViews() {
        this.describeView.setText(this.sceneData.getDescribe());
        if (this.sceneData.getType() == 1) {
            this.associationView.setVisibility(0);
            this.associationView.setText(LocaleUtils.getLocalizedResources(getContext()).getString(R.string.flex_associated_vehicle));
        } else if (this.sceneData.getType() == 2) {
            this.associationView.setVisibility(8);
        } else if (this.sceneData.getType() == 3) {
            this.associationView.setVisibility(0);
            this.associationView.setText(LocaleUtils.getLocalizedResources(getContext()).getString(R.string.flex_associated_bsd));
        } else {
            this.associationView.setVisibility(8);
            this.associationView.setVisibility(8);
        }
        // Each branch sets text, color and left drawable together, so a scene that switches state
        // keeps no stale styling.
        if (this.sceneData.hasResource()) {
            this.screenEffectView.setText(LocaleUtils.getLocalizedResources(getContext()).getString(R.string.flex_set_animation));
            this.screenEffectView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            this.screenEffectView.setTextColor(getContext().getResources().getColor(R.color.textColor));
            return;
        }
        this.screenEffectView.setTextColor(getContext().getResources().getColor(R.color.flex_red));
        this.screenEffectView.setText(LocaleUtils.getLocalizedResources(getContext()).getString(R.string.flex_set_animation_not));
        this.screenEffectView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.flex_point_red_unset_anim, 0, 0, 0);
    }
}
