/*
 * Supplies the pages of the bind-help ViewPager: position 0 shows the scan-code fragment and any
 * later position the hand-write fragment, both built with the same BindHelpShowViewModel so they
 * share its state. The page count and tab titles come from setViewTitle, which replaces the titles
 * and asks the pager to rebuild.
 */
package com.velritra.run.intelligence.model.bind_car.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.velritra.run.intelligence.model.bind_car.help_show_fragment.BindHelpHandWriteFragment;
import com.velritra.run.intelligence.model.bind_car.help_show_fragment.BindHelpScanCodeFragment;
import com.velritra.run.intelligence.model.bind_car.viewmodel.BindHelpShowViewModel;

import java.util.ArrayList;
import java.util.List;

public class BindHelpViewPagerAdapter extends FragmentStatePagerAdapter {
    private BindHelpShowViewModel viewModel;
    private List<String> titles = new ArrayList<>();

    public BindHelpViewPagerAdapter(@NonNull FragmentManager fm, BindHelpShowViewModel viewModel) {
        super(fm);
        this.viewModel = viewModel;
    }

    public void setViewTitle(List<String> listTitle) {
        titles.clear();
        titles.addAll(listTitle);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Only position 0 is special: with three titles, positions 1 and 2 would both get a
        // hand-write fragment.
        if (position == 0) {
            return BindHelpScanCodeFragment.getInstance(viewModel);
        } else {
            return BindHelpHandWriteFragment.getInstance(viewModel);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // The count follows the titles list, which starts empty, so the pager shows no pages until
        // setViewTitle runs.
        return titles.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE marks every page as changed, so each notifyDataSetChanged from
        // setViewTitle destroys and recreates the fragments instead of keeping the old ones.
        return POSITION_NONE;
    }
}
