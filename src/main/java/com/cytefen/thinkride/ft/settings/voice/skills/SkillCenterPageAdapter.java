/*
 * Supplies the skill-center pager with one child fragment per page, built from the matching group
 * in pageData. The page count comes from the four-slot fragments array, not from pageData, so
 * pageData needs at least four groups.
 */
package com.cytefen.thinkride.ft.settings.voice.skills;

import androidx.fragment.app.FragmentManager;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.arch.QMUIFragmentPagerAdapter;

import java.util.List;

public class SkillCenterPageAdapter extends QMUIFragmentPagerAdapter {
    public QMUIFragment[] fragments = new QMUIFragment[4];

    public SkillCenterPageAdapter(FragmentManager fm, List<List<String[]>> data) {
        super(fm);
        pageData = data;
    }

    public List<List<String[]>> pageData;

    @Override
    public QMUIFragment createFragment(int position) {
        // Builds each page once and caches it, so the same position returns the same fragment
        // instance.
        if(fragments[position] == null) {
            fragments[position] = SkillChildFragment.newInstance(pageData.get(position));
        }
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.length;
    }
}
