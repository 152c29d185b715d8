/*
 * Shows one pager page per UserCarBean, each an EVBikeInfoFragment built from the shared
 * MyGarageViewModel and that bean. setViewBeans replaces the whole list and notifies the pager.
 * getItemPosition then reports every old page as gone, so all pages are rebuilt from the new
 * beans.
 */
package com.velritra.run.intelligence.model.control_my_garage.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.velritra.run.intelligence.model.control_my_garage.bean.UserCarBean;
import com.velritra.run.intelligence.model.control_my_garage.my_garage_fragment.EVBikeInfoFragment;
import com.velritra.run.intelligence.model.control_my_garage.viewmodel.MyGarageViewModel;

import java.util.ArrayList;
import java.util.List;

public class MyGarageViewPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * The adapter owns this list. Callers' lists are copied in, so later changes to a caller's
     * list do not reach the pager until setViewBeans is called again.
     */
    private List<UserCarBean> beans = new ArrayList<>();
    private MyGarageViewModel viewModel;

    public MyGarageViewPagerAdapter(FragmentManager fm, MyGarageViewModel viewModel) {
        super(fm);
        this.viewModel = viewModel;
    }

    /**
     * Clears before adding, so duplicates never pile up across calls. A null argument makes addAll
     * throw NullPointerException after the old beans are already cleared.
     */
    public void setViewBeans(List<UserCarBean> beans) {
        this.beans.clear();
        this.beans.addAll(beans);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        // Fragments for positions beyond getCount are never requested, so the index stays within
        // the list.
        return EVBikeInfoFragment.getInstance(viewModel,beans.get(i));
    }

    @NonNull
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
        return beans.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Returns the bean's selectNumber unchanged, which may be null.
        return beans.get(position).getSelectNumber();
    }


    // Forces every page to be recreated when the data set changes
    @Override
    public int getItemPosition(Object object) {
        // Otherwise FragmentStatePagerAdapter would keep showing fragments built from the previous
        // beans.
        return POSITION_NONE;
    }
}
