/*
 * Builds the skill-center screen: four tab views above a ViewPager whose pages come from the
 * presenter's skill groups. Tapping a tab and swiping to a page both paint the active tab in the
 * divider colour and the rest white, keeping tab bar and pager in step. A tab's index in tabViews
 * doubles as its page index, so the list order must match the page order.
 */
package com.cytefen.thinkride.ft.settings.voice.skills;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.pelnorex.thinkride.base.BaseFragment;
import com.cytefen.thinkride.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.SkillsPresenter;

public class SkillsCenterFragment extends BaseFragment<SkillsPresenter> {
    public ViewPager viewPager;
    public View commonView;
    public View naviView;
    public View setView;
    public View queryView;
    public List<View> tabViews;

    @Override
    public int getLayout() {
        return R.layout.fragment_skills_center;
    }

    @Override
    public SkillsPresenter setPresenter() {
        return new SkillsPresenter();
    }

    @Override
    public void afterSetPresenter() {

    }

    @Override
    public void bindView(View view) {

    }

    @Override
    public void beforeInitView() {

    }

    @Override
    public void initView() {
        commonView = findViewById(R.id.ll_common);
        naviView = findViewById(R.id.ll_navi);
        setView = findViewById(R.id.ll_set);
        queryView = findViewById(R.id.ll_query);

        // Insertion order here defines which page each tab opens: common is page 0, navi 1, set 2,
        // query 3.
        tabViews = new ArrayList<>();
        tabViews.add(commonView);
        tabViews.add(naviView);
        tabViews.add(setView);
        tabViews.add(queryView);

        for (View view : tabViews) {
            view.setOnClickListener(this);
        }
        viewPager = findViewById(R.id.vp_skills);
        // The groups are built with the current context and passed whole to the adapter, which
        // takes one group per page.
        List<List<String[]>> data = mPresenter.buildSkillGroups(getContext());
        // The child fragment manager is used because the pages live inside this fragment.
        viewPager.setAdapter(new SkillCenterPageAdapter(getChildFragmentManager(), data));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Repeats the highlighting of onClick so a swipe updates the tab bar the same way
                // a tap does.
                for (int i = 0; i < tabViews.size(); i ++) {
                    tabViews.get(i).setBackgroundColor(i == position ?
                            ContextCompat.getColor(getActivity(), R.color.divider_color) :
                            ContextCompat.getColor(getActivity(), R.color.white)
                    );
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Selects the first tab and page at start; it must run after tabViews is filled and the
        // adapter is set, since onClick uses both.
        onClick(commonView);
    }

    @Override
    public void onClick(View v) {
        for (View view : tabViews) {
            view.setBackgroundColor(v == view ?
                    ContextCompat.getColor(getActivity(), R.color.divider_color) :
                    ContextCompat.getColor(getActivity(), R.color.white)
            );
        }
        // indexOf turns the tapped tab into its page index; false switches pages without the
        // scroll animation.
        viewPager.setCurrentItem(tabViews.indexOf(v), false);
    }
}
