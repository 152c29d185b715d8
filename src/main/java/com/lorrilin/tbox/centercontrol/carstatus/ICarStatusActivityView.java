/*
 * Page view contract for the car status activity, exposing its tab layout and non-swiping pager.
 */
package com.lorrilin.tbox.centercontrol.carstatus;

import com.pelnorex.thinkride.base.IPageBaseView;
import com.pelnorex.thinkride.widget.NoSwipeViewPager;
import com.google.android.material.tabs.TabLayout;

public interface ICarStatusActivityView extends IPageBaseView {
	TabLayout tabLayout();
	NoSwipeViewPager viewPager();
}
