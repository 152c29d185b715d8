package net.fennora.sytaren.navi.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.fennora.sytaren.common.base.BaseFragment;
import net.fennora.sytaren.navi.fragment.navi.NavigationView;

/**
 * The phone's navigation page: the NavigationView, with the back key going to its panels first.
 */
public class NavigationMapFragment extends BaseFragment {
    private NavigationView navigationView;

    @Override
    public String getSelfTag() {
        return "NavigationMapFragment";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        navigationView = new NavigationView(inflater.getContext());
        return navigationView;
    }

    @Override
    public boolean onBackPressed() {
        return navigationView != null && navigationView.onBackPressed();
    }
}
