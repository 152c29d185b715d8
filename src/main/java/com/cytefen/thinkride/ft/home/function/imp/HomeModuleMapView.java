/*
 * Shows the home page's location map card when the SDK function options allow it. The constructor
 * wires the container. showModule inflates the card once, caches the placeholder image and address
 * text, and routes taps on the card and its listed children to onClickToMap(false). showMap
 * creates the map fragment once through the navigation manager, adds it to the page, sets its
 * options and listeners, and always hides the placeholder afterwards. hideMapPlaceholder,
 * showMapPlaceholder and onLocation dereference views assigned in showModule, so showModule must
 * have run first.
 */
package com.cytefen.thinkride.ft.home.function.imp;

import android.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnorex.thinkride.base.ModuleOrganizer;
import com.pelnorex.thinkride.base.PageBaseView;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.common.api.IMapFragment;
import com.lorrilin.map.common.api.SQMapOption;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.home.function.ability.IAbilityHomeMap;
import com.cytefen.thinkride.ft.home.function.views.IModuleMapView;
import com.cytefen.thinkride.sdk.SQSdk;

/**
 * 地图视图管理
 */
public class HomeModuleMapView extends ModuleOrganizer<IAbilityHomeMap> implements IModuleMapView, View.OnClickListener {
    public View mapContainerView;
    public ImageView placeholderImage;
    public TextView currentLocationText;
    /**
     * Created at most once, in showMap; volatile makes the assignment visible to other threads
     * that read it through getMapFragment.
     */
    public volatile IMapFragment mapFragment;

    public HomeModuleMapView(PageBaseView pageView, IAbilityHomeMap integratedAbility) {
        super(pageView, integratedAbility);

        mViewContainer = (ViewGroup) findViewById(R.id.fl_location_map);
        // The container is dereferenced without a null check, so the page layout must contain
        // fl_location_map.
        mViewContainer.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_home_location_map;
    }

    @Override
    public void hideMapPlaceholder() {
        // The bitmap is cleared before the image is hidden, so the view stops holding the old
        // image.
        placeholderImage.setImageBitmap(null);
        placeholderImage.setVisibility(View.GONE);
    }

    @Override
    public void hideModule() {
        if (mViewContainer != null) {
            mViewContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // A tap on the container, the placeholder or any of the listed child ids opens the map
        // with false; other views are ignored.
        if (mViewContainer == v || (v == placeholderImage || v.getId() == R.id.sq_over_view_1
            || v.getId() == R.id.sq_over_view_2 || v.getId() == R.id.tv_current_local
            || v.getId() == R.id.iv_local || v.getId() == R.id.tv_start_n)) {
            mAbility.onClickToMap(false);
        }
    }

    @Override
    public void onLocation(String address) {
        // currentLocationText is set in showModule; before that this call throws.
        currentLocationText.setText(address);
    }

    @Override
    public void showMapPlaceholder() {
        placeholderImage.setImageResource(R.drawable.ic_empty_map);
        placeholderImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void showModule() {
        // With the option off, the module is hidden and the card is never inflated.
        if (!SQSdk.getSQFunctionOptions().isModelIsShowMap()) {
            hideModule();
            return;
        }
        // mapContainerView marks the first show, so inflation and listener wiring happen only
        // once.
        if (mapContainerView == null) {
            mapContainerView = inflate(getLayoutId());
            placeholderImage = (ImageView) findViewById(R.id.iv_map_empty_touch);
            currentLocationText = (TextView) findViewById(R.id.tv_current_local);

            mapContainerView.setOnClickListener(this);
            placeholderImage.setOnClickListener(this);
            findViewById(R.id.sq_over_view_1).setOnClickListener(this);
            findViewById(R.id.sq_over_view_2).setOnClickListener(this);
            findViewById(R.id.tv_current_local).setOnClickListener(this);

            findViewById(R.id.iv_local).setOnClickListener(this);
            findViewById(R.id.tv_start_n).setOnClickListener(this);
        }
        if (mViewContainer != null) {
            mViewContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMap() {
        // Only the first call creates a fragment; later calls just log and hide the placeholder.
        if (mapFragment == null) {
            mapFragment = SQNavigationManage.getNavigation().makeMapFragment();
            if (mapFragment != null) {
                // The fragment is cast to the framework Fragment and committed synchronously, with
                // the commit allowed even after state has been saved, so the options below are
                // applied to an attached fragment.
                mPageView.getActivity().getFragmentManager().beginTransaction().add(R.id.fl_home_map_container, (Fragment) mapFragment).commitNowAllowingStateLoss();
                //设置地图参数
                mapFragment.setMapOption(new SQMapOption()
                    .setSetPointToCenter(true)
                    .setShowLocationInfoWindow(false)
                    .setZoomGesturesEnabled(false));
                // Taps on the map and on its marker both open the full map, exactly like taps on
                // the card.
                mapFragment.setMapOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAbility.onClickToMap(false);
                    }
                });
                mapFragment.setMapMarkerClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAbility.onClickToMap(false);
                    }
                });
            } else {
                // When the navigation manager returns no fragment, the failure is only logged and
                // the next call tries again.
                LogWrapper.e("TAG", "地图无法创建======");
            }
        } else {
            LogWrapper.e("TAG", "地图已存在======");
        }
        // Runs on every path, including a failed creation, so the placeholder is hidden even when
        // no map is shown.
        hideMapPlaceholder();
    }

    /**
     * Returns null until showMap has created a fragment.
     */
    public IMapFragment getMapFragment() {
        return mapFragment;
    }
}
