/*
 * Drives a ViewPager with fixed fragment pages, where the number of pages shown equals the number
 * of titles given to setViewTitle. getItem maps positions 0, 1 and 2 to the bike info, insurance
 * info and flow info fragments, and getPageTitle reads the title at the same index, so titles must
 * be supplied in that page order. Because getItemPosition always reports POSITION_NONE, each
 * setViewTitle call makes the pager drop and rebuild its pages.
 */
package com.velritra.run.intelligence.model.control_evbike_info.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.velritra.run.intelligence.model.control_evbike_info.control_garage_fragment.EVBikeInfoEVBikeInfoFragment;
import com.velritra.run.intelligence.model.control_evbike_info.control_garage_fragment.EVBikeInfoFlowInfoFragment;
import com.velritra.run.intelligence.model.control_evbike_info.control_garage_fragment.EVBikeInfoInsuranceInfoFragment;

import java.util.ArrayList;
import java.util.List;

public class EVBikeInfoViewPagerAdapter extends FragmentStatePagerAdapter {

    private List<String> titles = new ArrayList<>();

    public EVBikeInfoViewPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public void setViewTitle(List<String> strings) {
        // Copies into the adapter's own list, so later changes to the caller's list do not change
        // the page count.
        titles.clear();
        titles.addAll(strings);
        // Together with POSITION_NONE, this makes the pager recreate every page fragment.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment instance is built for each call.
        switch (position) {
            case 0:
                return new EVBikeInfoEVBikeInfoFragment();
            case 1:
                return new EVBikeInfoInsuranceInfoFragment();
            case 2:
                return new EVBikeInfoFlowInfoFragment();
        }
        return null;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }


    @Override
    public int getCount() {
        return titles.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A position past the end of titles throws IndexOutOfBoundsException.
        return titles.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Marks every existing page as gone on each data change, so the pager never keeps an old
        // fragment at a position after setViewTitle.
        return POSITION_NONE;
    }
}
