/*
 * Supplies a list of SceneFragment pages to a ViewPager through FragmentStatePagerAdapter, and
 * keeps the container passed to setPrimaryItem.
 */
package com.cytefen.thinkride.ft.home.function;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lorrilin.flexiblescreen.ui.scene.SceneFragment;

import java.util.List;

public class SceneFragmentPageAdapter extends FragmentStatePagerAdapter {

    public List<SceneFragment> fragments;
    public View primaryView;

    @Override
    public int getCount() {
        // A null list reports zero pages instead of failing.
        if (fragments == null) {
            return 0;
        }
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Indexes straight into fragments, so the list must be set before the pager asks for
        // pages.
        return fragments.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // Stores the pager container, not the page's own view, every time the primary page is set.
        this.primaryView = container;
    }

    protected SceneFragmentPageAdapter(FragmentManager fm) {
        super(fm);
    }
}
